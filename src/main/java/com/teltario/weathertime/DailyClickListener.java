package com.teltario.weathertime;

import android.view.View;

/**
 * Click handler that forwards to WeatherPageView.onAlertClick with no arguments.
 */
final class DailyClickListener implements View.OnClickListener {
    final WeatherPageView pageView;

    DailyClickListener(WeatherPageView weatherPageView) {
        pageView = weatherPageView;
    }

    public final void onClick(View view) {
        pageView.onAlertClick();
    }
}
