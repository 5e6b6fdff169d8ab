package com.teltario.weathertime;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

/**
 * Action-bar and window helpers of the screens that draw behind the system bars (DailyForecast).
 */
public final class WeatherUtils {

    private WeatherUtils() {
    }

    /** A plain action bar: the screen's title and no custom view. */
    public static void initActionBar(Activity activity) {
        ActionBar actionBar = activity.getActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowCustomEnabled(false);
            actionBar.setDisplayShowTitleEnabled(true);
        }
    }

    /** Keeps the window laid out behind the status and navigation bars, light-bar flags kept. */
    public static void updateSystemUi(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    /** In landscape the navigation bar can stand at a side, so the sides are padded too. */
    public static boolean useAlternateInsets(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
