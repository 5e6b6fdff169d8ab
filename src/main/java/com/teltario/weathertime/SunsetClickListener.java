/*
 * Turns a click into the same onAccuLinkClick(true, "Accu_Sunset") call as
 * SunsetButtonClickListener, ignoring which view was clicked.
 */
package com.teltario.weathertime;

import android.view.View;

final class SunsetClickListener implements View.OnClickListener {
    final WeatherPageView pageView;

    SunsetClickListener(WeatherPageView weatherPageView) {
        pageView = weatherPageView;
    }

    public final void onClick(View view) {
        pageView.onAccuLinkClick(true, "Accu_Sunset");
    }
}
