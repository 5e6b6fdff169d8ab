/*
 * Handles a loaded secondary app-install ad by marking it loaded, keeping it on the activity and
 * filling the secondary app-install view, which the adapter then shows in that ad's slot.
 */
package com.teltario.weathertime.tripAdvisor;

import com.google.android.gms.ads.formats.NativeAppInstallAd;

final class SecondaryAppInstallLoadedListener
        implements NativeAppInstallAd.OnAppInstallAdLoadedListener {

    final CityAttractionsActivity activity;

    SecondaryAppInstallLoadedListener(CityAttractionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAppInstallAdLoaded(NativeAppInstallAd appInstallAd) {
        activity.setSecondaryAppInstallAdLoaded(true);
        activity.secondaryAppInstallAd = appInstallAd;
        activity.populateAppInstallAdView(activity.secondaryAppInstallAd, activity.secondaryAppInstallAdView);
    }
}
