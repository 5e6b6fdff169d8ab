package com.teltario.abcdatasdk.util;

import android.content.Context;
import android.os.Build;

public final class DeviceUtil {
    private DeviceUtil() {
    }

    /** JobScheduler exists from Lollipop on; older devices start the service directly. */
    public static boolean shouldUseJobService(Context context) {
        return context != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}
