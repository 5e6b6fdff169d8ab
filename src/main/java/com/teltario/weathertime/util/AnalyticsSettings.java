package com.teltario.weathertime.util;

import android.content.Context;
import android.database.ContentObserver;
import android.provider.Settings;

/**
 * The device's analytics opt-in, the system setting "asus_analytics" that the data SDK's SyncGate
 * also reads. Off unless the setting is present and 1.
 */
public final class AnalyticsSettings {
    private static final String SETTING = "asus_analytics";

    public static boolean isAnalyticsEnabled(Context context) {
        return Settings.System.getInt(context.getContentResolver(), SETTING, 0) == 1;
    }

    public static void registerObserver(Context context, ContentObserver observer) {
        context.getContentResolver().registerContentObserver(
                Settings.System.getUriFor(SETTING), false, observer);
    }

    public static void unregisterObserver(Context context, ContentObserver observer) {
        context.getContentResolver().unregisterContentObserver(observer);
    }
}
