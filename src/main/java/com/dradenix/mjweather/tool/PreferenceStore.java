package com.dradenix.mjweather.tool;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the SDK's preference files. A process-safe access reloads the file from disk
 * (MODE_MULTI_PROCESS) and commits at once.
 */
public class PreferenceStore {

    private static SharedPreferences prefs(Context context, String file, int mode, boolean processSafe) {
        return context.getSharedPreferences(file, processSafe ? mode | Context.MODE_MULTI_PROCESS : mode);
    }

    private static void save(SharedPreferences.Editor editor, boolean processSafe) {
        if (processSafe) {
            editor.commit();
        } else {
            editor.apply();
        }
    }

    public static String getString(Context context, String file, int mode, String key, String defValue) {
        return prefs(context, file, mode, false).getString(key, defValue);
    }

    public static void putString(Context context, String file, int mode, String key, String value, boolean processSafe) {
        save(prefs(context, file, mode, processSafe).edit().putString(key, value), processSafe);
    }

    public static int getInt(Context context, String file, int mode, String key, int defValue, boolean processSafe) {
        return prefs(context, file, mode, processSafe).getInt(key, defValue);
    }

    public static void putInt(Context context, String file, int mode, String key, int value, boolean processSafe) {
        save(prefs(context, file, mode, processSafe).edit().putInt(key, value), processSafe);
    }

    public static long getLong(Context context, String file, int mode, String key, long defValue, boolean processSafe) {
        return prefs(context, file, mode, processSafe).getLong(key, defValue);
    }

    public static void putLong(Context context, String file, int mode, String key, long value, boolean processSafe) {
        save(prefs(context, file, mode, processSafe).edit().putLong(key, value), processSafe);
    }
}
