package com.teltario.weathertime.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.teltario.weathertime.utils.GerSharePerferencesInfo;

/**
 * The app's settings in the "PREF_WEATHERTIME" preferences file. The PSI/UV notify, animated-icon
 * and alert UV settings are read through utils/GerSharePerferencesInfo, which holds them.
 */
public final class WeatherPreferences {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("PREF_WEATHERTIME", Context.MODE_MULTI_PROCESS);
    }

    public static boolean isFollowMyLocation(Context context) {
        return prefs(context).getBoolean("is_follow_my_location", true);
    }

    public static boolean isGpsOnly(Context context) {
        return prefs(context).getBoolean("gps_only", false);
    }

    public static void setGpsOnly(Context context, boolean gpsOnly) {
        prefs(context).edit().putBoolean("gps_only", gpsOnly).commit();
    }

    public static String getGpsLocationFailedTime(Context context) {
        return prefs(context).getString("gps_location_failed_time", "0");
    }

    public static void setGpsLocationFailedTime(Context context, String time) {
        prefs(context).edit().putString("gps_location_failed_time", time).commit();
    }

    public static int getAlertUvIndex(Context context) {
        return GerSharePerferencesInfo.getAlertUVIndex(context);
    }

    public static boolean isNotifyPsi(Context context) {
        return GerSharePerferencesInfo.getNotifyPSI(context);
    }

    public static boolean isNotifyUv(Context context) {
        return GerSharePerferencesInfo.getNotifyUV(context);
    }

    public static boolean isNotifyWeather(Context context) {
        return prefs(context).getBoolean("notifyweather", true);
    }

    public static boolean isAnimatedAppIcon(Context context) {
        return GerSharePerferencesInfo.getAnimatedAppIcon(context);
    }

    public static boolean isEncourageNewFeature(Context context) {
        return prefs(context).getBoolean("encourage_new_feature", false);
    }

    /**
     * The language of the last attractions download, or defaultLanguage when none is stored.
     */
    public static String getTripadvisorLanguage(Context context, String defaultLanguage) {
        return prefs(context).getString("tripadvisor_language", defaultLanguage);
    }

    public static void setTripadvisorLanguage(Context context, String language) {
        prefs(context).edit().putString("tripadvisor_language", language).commit();
    }
}
