package com.teltario.weathertime;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * DailyForecast in portrait: the list stays below the action bar and above the navigation bar it is drawn behind.
 */
final class NormalInsetsListener implements OnApplyWindowInsetsListener {
    NormalInsetsListener(DailyForecast dailyForecast) {
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        view.setPadding(0, insets.getSystemWindowInsetTop(), 0, insets.getSystemWindowInsetBottom());
        return insets;
    }
}
