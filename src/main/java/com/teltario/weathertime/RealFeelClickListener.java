/*
 * Turns a click into WeatherPageView.onAccuLinkClick with false and the tag "Accu_Realfeel",
 * ignoring which view was clicked.
 */
package com.teltario.weathertime;

import android.view.View;

final class RealFeelClickListener implements View.OnClickListener {
    final WeatherPageView pageView;

    RealFeelClickListener(WeatherPageView weatherPageView) {
        pageView = weatherPageView;
    }

    public final void onClick(View view) {
        pageView.onAccuLinkClick(false, "Accu_Realfeel");
    }
}
