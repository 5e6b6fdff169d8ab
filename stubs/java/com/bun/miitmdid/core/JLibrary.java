// Stand-in for the MIIT/MSA device-identifier SDK (com.bun.miitmdid), which is outside code that
// cannot be had here. A device's identifier service is not rebuilt: there is nothing to load.
package com.bun.miitmdid.core;

import android.content.Context;

public class JLibrary {
    public static void InitEntry(Context context) {
    }
}
