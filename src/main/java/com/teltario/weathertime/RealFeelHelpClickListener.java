/*
 * Turns a click into the same onAccuLinkClick(false, "Accu_Realfeel") call as
 * RealFeelClickListener, so both listeners behave identically.
 */
package com.teltario.weathertime;

import android.view.View;

final class RealFeelHelpClickListener implements View.OnClickListener {
    final WeatherPageView pageView;

    RealFeelHelpClickListener(WeatherPageView weatherPageView) {
        pageView = weatherPageView;
    }

    public final void onClick(View view) {
        pageView.onAccuLinkClick(false, "Accu_Realfeel");
    }
}
