package com.teltario.weathertime.util;

import android.util.Log;

import java.util.Arrays;

/**
 * Log wrapper of the job services and image views; error codes go to the log with their exception.
 */
public final class LogHelper {

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void log(String tag, String message, int value) {
        Log.d(tag, message + value);
    }

    public static void logInfo(String tag, String message) {
        Log.i(tag, message);
    }

    public static void logError(String tag, String message) {
        Log.e(tag, message);
    }

    public static void reportErrorCode(String tag, Exception e, Object... codes) {
        Log.e(tag, Arrays.toString(codes), e);
    }
}
