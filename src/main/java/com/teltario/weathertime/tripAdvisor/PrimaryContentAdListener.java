/*
 * Logs primary native content ad load failures and, when the ad is opened, reports a click event
 * labelled Content_Ad_01 using the activity's application context.
 */
package com.teltario.weathertime.tripAdvisor;

import android.util.Log;

import com.teltario.weathertime.analytics.AnalyticsTracker;
import com.google.android.gms.ads.AdListener;

final class PrimaryContentAdListener extends AdListener {

    final CityAttractionsActivity activity;

    PrimaryContentAdListener(CityAttractionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // This listener does not touch the loaded flag, so after a failure the adapter keeps the
        // empty placeholder for this slot.
        Log.v("CityAttractionsActivity", "Content errorCode = " + errorCode);
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
        Log.v("CityAttractionsActivity", "onAdOpened");
        AnalyticsTracker.sendEvent(activity.getApplicationContext(),
                "Native_Ad",
                "Native_Ad_Click",
                "Content_Ad_01",
                null,
                "Weathertime_TripAdvisor");
    }

}
