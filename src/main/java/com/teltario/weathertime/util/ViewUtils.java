package com.teltario.weathertime.util;

import android.app.Activity;
import android.view.Window;

public final class ViewUtils {

    private ViewUtils() {
    }

    /** Paints the activity's status bar and navigation bar with the given colours. */
    public static void setSystemBarColors(Activity activity, int statusBarColor, int navigationBarColor) {
        Window window = activity.getWindow();
        window.setStatusBarColor(statusBarColor);
        window.setNavigationBarColor(navigationBarColor);
    }
}
