// Stand-in for the MIIT/MSA device-identifier SDK (com.bun.miitmdid), which is outside code that
// cannot be had here. No device identifier service exists here, so InitSdk answers the SDK's
// "device maker not supported" code and never calls the listener.
package com.bun.miitmdid.core;

import android.content.Context;

public class MdidSdk {
    public static final int INIT_ERROR_MANUFACTURER_NOSUPPORT = 1008611;

    public int InitSdk(Context context, IIdentifierListener listener) {
        return INIT_ERROR_MANUFACTURER_NOSUPPORT;
    }
}
