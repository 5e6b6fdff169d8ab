/*
 * Forwards a click on whatever view it is attached to into WeatherPageView.onUvClick, ignoring the
 * clicked view.
 */
package com.teltario.weathertime;

import android.view.View;

final class HourlyButtonClickListener implements View.OnClickListener {
    final WeatherPageView pageView;

    HourlyButtonClickListener(WeatherPageView weatherPageView) {
        pageView = weatherPageView;
    }

    public final void onClick(View view) {
        pageView.onUvClick();
    }
}
