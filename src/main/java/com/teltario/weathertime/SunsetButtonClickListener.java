/*
 * Turns a click into WeatherPageView.onAccuLinkClick with true and the tag "Accu_Sunset", ignoring
 * which view was clicked.
 */
package com.teltario.weathertime;

import android.view.View;

final class SunsetButtonClickListener implements View.OnClickListener {
    final WeatherPageView pageView;

    SunsetButtonClickListener(WeatherPageView weatherPageView) {
        pageView = weatherPageView;
    }

    public final void onClick(View view) {
        pageView.onAccuLinkClick(true, "Accu_Sunset");
    }
}
