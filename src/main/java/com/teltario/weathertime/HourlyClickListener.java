package com.teltario.weathertime;

import android.view.View;

/**
 * Click handler that forwards to WeatherPageView.showHourlyForecast with no arguments.
 */
final class HourlyClickListener implements View.OnClickListener {
    final WeatherPageView pageView;

    HourlyClickListener(WeatherPageView weatherPageView) {
        pageView = weatherPageView;
    }

    public final void onClick(View view) {
        pageView.showHourlyForecast();
    }
}
