package com.teltario.weathertime;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * DailyForecast in landscape: the list keeps clear of the action bar above and of a navigation bar at either
 * side or below.
 */
final class AlternateInsetsListener implements OnApplyWindowInsetsListener {
    AlternateInsetsListener(DailyForecast dailyForecast) {
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        view.setPadding(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
        return insets;
    }
}
