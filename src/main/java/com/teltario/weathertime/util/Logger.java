package com.teltario.weathertime.util;

import android.util.Log;

/**
 * Log wrapper of the services, providers and preferences (also the one meant by the missing
 * m.Logger of LauncherBoundService and AsusSwitchPreference).
 */
public final class Logger {

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void error(String tag, Throwable e, String message) {
        Log.e(tag, message, e);
    }
}
