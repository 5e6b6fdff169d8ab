package com.teltario.weathertime;

import android.view.View;

/**
 * Click handler that forwards to WeatherPageView.onPsiClick with no arguments.
 */
final class ForecastClickListener implements View.OnClickListener {
    final WeatherPageView pageView;

    ForecastClickListener(WeatherPageView weatherPageView) {
        pageView = weatherPageView;
    }

    public final void onClick(View view) {
        pageView.onPsiClick();
    }
}
