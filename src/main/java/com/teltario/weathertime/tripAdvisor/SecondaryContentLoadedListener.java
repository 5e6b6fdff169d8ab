/*
 * Handles a loaded secondary content ad: it sets the loaded flag, keeps the ad on the activity and
 * fills the secondary content view that the adapter shows in that slot.
 */
package com.teltario.weathertime.tripAdvisor;

import com.google.android.gms.ads.formats.NativeContentAd;

final class SecondaryContentLoadedListener
        implements NativeContentAd.OnContentAdLoadedListener {

    final CityAttractionsActivity activity;

    SecondaryContentLoadedListener(CityAttractionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContentAdLoaded(NativeContentAd contentAd) {
        activity.setSecondaryContentAdLoaded(true);
        activity.secondaryContentAd = contentAd;
        activity.populateContentAdView(activity.secondaryContentAd, activity.secondaryContentAdView);
    }
}
