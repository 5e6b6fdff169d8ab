package com.teltario.weathertime.menu;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.view.ContextThemeWrapper;

import com.teltario.weathertime.WeatherStaticMethod;

/**
 * The settings' values in "PREF_WEATHERTIME", where the widgets and the update alarms read them.
 */
public final class WeatherSettingsPrefs {
    /** Whole hours; 1000 is manual, and 0 stands for the half-hour option. */
    public static final String KEY_UPDATE_FREQUENCY = "updatefreq";
    public static final String KEY_BACKGROUND_ALPHA = "bgalpha";
    /** The city id chosen by hand as the current location; the widgets' manual update reads it. */
    public static final String KEY_SELECTED_LOCATION_CITY = "Manual_location";

    private WeatherSettingsPrefs() {
    }

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("PREF_WEATHERTIME", Context.MODE_MULTI_PROCESS);
    }

    /** The update interval in hours: 0.5, 1, 2, 4, 8, 12, or 1000 for manual updates. */
    public static float getUpdateFrequency(Context context) {
        int hours = WeatherStaticMethod.getUpdateFrequency(context);
        return hours == 0 ? 0.5f : hours;
    }

    public static void setUpdateFrequency(float hours, Context context) {
        getPreferences(context).edit().putInt(KEY_UPDATE_FREQUENCY, (int) hours).apply();
    }

    public static void setBackgroundAlpha(Context context, int alpha) {
        getPreferences(context).edit().putInt(KEY_BACKGROUND_ALPHA, alpha).apply();
    }

    /** The chosen current-location city's id, "" when none is chosen. */
    public static String getSelectedLocationCityId(Context context) {
        return getPreferences(context).getString(KEY_SELECTED_LOCATION_CITY, "");
    }

    public static void setSelectedLocationCityId(Context context, String cityId) {
        getPreferences(context).edit().putString(KEY_SELECTED_LOCATION_CITY, cityId).apply();
    }

    /** A colour attribute as the given theme resolves it (0 when it has none). */
    public static int resolveThemeColor(Context context, int themeResId, int attr) {
        TypedArray a = new ContextThemeWrapper(context, themeResId).obtainStyledAttributes(new int[]{attr});
        try {
            return a.getColor(0, 0);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            a.recycle();
        }
    }
}
