/*
 * Forwards a click on whatever view it is attached to into WeatherPageView.onAlertClick, ignoring
 * the clicked view.
 */
package com.teltario.weathertime;

import android.view.View;

final class DailyButtonClickListener implements View.OnClickListener {
    final WeatherPageView pageView;

    DailyButtonClickListener(WeatherPageView weatherPageView) {
        pageView = weatherPageView;
    }

    public final void onClick(View view) {
        pageView.onAlertClick();
    }
}
