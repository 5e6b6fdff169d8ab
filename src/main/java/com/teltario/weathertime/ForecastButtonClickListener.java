/*
 * Forwards a click on whatever view it is attached to into WeatherPageView.onPsiClick, ignoring
 * the clicked view.
 */
package com.teltario.weathertime;

import android.view.View;

final class ForecastButtonClickListener implements View.OnClickListener {
    final WeatherPageView pageView;

    ForecastButtonClickListener(WeatherPageView weatherPageView) {
        pageView = weatherPageView;
    }

    public final void onClick(View view) {
        pageView.onPsiClick();
    }
}
