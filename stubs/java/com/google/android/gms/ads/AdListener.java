// Stand-in for the Mobile Ads SDK (com.google.android.gms.ads): there is no ad service, so every ad
// request fails with ERROR_CODE_NO_FILL and the app's fail path shows. Only the members the app calls.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
