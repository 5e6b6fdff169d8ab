/*
 * Logs native app-install ad load failures and, when the ad is opened, reports a click event to
 * analytics with the App_Ad_02 label, using the owning screen's application context.
 */
package com.teltario.weathertime.tripAdvisor;

import android.util.Log;

import com.teltario.weathertime.analytics.AnalyticsTracker;
import com.google.android.gms.ads.AdListener;

final class AppInstallAdListener extends AdListener {

    final CityAttractionsActivity activity;

    AppInstallAdListener(CityAttractionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.v("CityAttractionsActivity", "Install errorCode = " + errorCode);
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
        Log.v("CityAttractionsActivity", "onAdOpened");
        // Only an opened ad is counted as a click; a load failure is just logged at verbose level
        // and is not reported.
        AnalyticsTracker.sendEvent(activity.getApplicationContext(),
                "Native_Ad",
                "Native_Ad_Click",
                "App_Ad_02",
                null,
                "Weathertime_TripAdvisor");
    }
}
