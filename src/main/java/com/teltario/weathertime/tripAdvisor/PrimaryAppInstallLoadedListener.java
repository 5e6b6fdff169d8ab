/*
 * Handles a loaded primary app-install ad: it marks the ad as loaded on the activity, keeps the ad
 * there and fills the activity's primary app-install view, which the adapter then shows in that
 * slot.
 */
package com.teltario.weathertime.tripAdvisor;

import com.google.android.gms.ads.formats.NativeAppInstallAd;

final class PrimaryAppInstallLoadedListener
        implements NativeAppInstallAd.OnAppInstallAdLoadedListener {

    final CityAttractionsActivity activity;

    PrimaryAppInstallLoadedListener(CityAttractionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAppInstallAdLoaded(NativeAppInstallAd appInstallAd) {
        activity.setPrimaryAppInstallAdLoaded(true);
        activity.primaryAppInstallAd = appInstallAd;
        activity.populateAppInstallAdView(activity.primaryAppInstallAd, activity.primaryAppInstallAdView);
    }
}
