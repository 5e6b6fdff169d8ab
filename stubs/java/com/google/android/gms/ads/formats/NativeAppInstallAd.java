// Stand-in for the Mobile Ads SDK's app-install native ad (see AdListener); no ad ever loads.
package com.google.android.gms.ads.formats;

public abstract class NativeAppInstallAd {

    public abstract CharSequence getHeadline();

    public abstract CharSequence getBody();

    public interface OnAppInstallAdLoadedListener {
        void onAppInstallAdLoaded(NativeAppInstallAd ad);
    }
}
