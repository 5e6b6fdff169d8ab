/*
 * Saves and reads strings by key in the "PREF_WEATHERTIME" shared preferences, opened with
 * MODE_MULTI_PROCESS so that other processes can read them. Neither method throws: each catches
 * and ignores any exception.
 */
package com.teltario.weathertime.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public final class WidgetPrefs {

    public static void saveWidgetLocation(final Context context, final String name, final String key) {
        if (context != null && name != null) {
            try {
                SharedPreferences sharedPreference = context.getSharedPreferences("PREF_WEATHERTIME", Context.MODE_MULTI_PROCESS);
                SharedPreferences.Editor editPrefs = sharedPreference.edit();
                editPrefs.putString(key, name);
                // commit writes synchronously before the log line runs. A null context or name
                // skips the whole write.
                editPrefs.commit();
                Log.v("WidgetDefaultCity", "widget location set "+ key + " value:" + name);
            }catch (Exception e){

            }
        }
    }

    public static String getWidgetLocation(final Context context, final String key) {
        String city = "";
        if (context != null) {
            try {
                SharedPreferences getPrefs = context.getSharedPreferences("PREF_WEATHERTIME", Context.MODE_MULTI_PROCESS);
                if (getPrefs != null) {
                    // A missing key, a null context or any caught failure leaves the result as the
                    // empty string.
                    city = getPrefs.getString(key, "");
                }
                Log.v("WidgetDefaultCity", "widget location get "+ key + " value:" + city);
            } catch (Exception e) {

            }
        }
        return city;
    }
}
