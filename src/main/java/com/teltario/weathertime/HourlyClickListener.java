package com.teltario.weathertime;

import android.view.View;

/**
 * Click handler that forwards to WeatherPageView.onUvClick with no arguments.
 */
final class HourlyClickListener implements View.OnClickListener {
    final WeatherPageView pageView;

    HourlyClickListener(WeatherPageView weatherPageView) {
        pageView = weatherPageView;
    }

    public final void onClick(View view) {
        pageView.onUvClick();
    }
}
