/*
 * Logs secondary content ad load failures and reports an opened ad as a click event labelled
 * Content_Ad_02.
 */
package com.teltario.weathertime.tripAdvisor;

import android.util.Log;

import com.teltario.weathertime.analytics.AnalyticsTracker;
import com.google.android.gms.ads.AdListener;

final class SecondaryContentAdListener extends AdListener {

    final CityAttractionsActivity activity;

    SecondaryContentAdListener(CityAttractionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // This log text is the same as the primary content listener's, so the two ads' failures
        // cannot be told apart from the log alone.
        Log.v("CityAttractionsActivity", "Content errorCode = " + errorCode);
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
        Log.v("CityAttractionsActivity", "onAdOpened");
        AnalyticsTracker.sendEvent(activity.getApplicationContext(),
                "Native_Ad", "Native_Ad_Click",
                "Content_Ad_02", null,
                "Weathertime_TripAdvisor");
    }
}
