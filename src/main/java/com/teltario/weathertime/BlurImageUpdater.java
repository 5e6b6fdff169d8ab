/*
 * Runnable that puts the page's blurred background into blurImage, but only once blurBitmap has
 * been built; BlurLoader posts it to the page handler.
 */
package com.teltario.weathertime;

final class BlurImageUpdater implements Runnable {
    final WeatherPageView pageView;

    BlurImageUpdater(WeatherPageView view) {
        this.pageView = view;
    }

    @Override
    public final void run() {
        if(this.pageView.blurBitmap != null) {
            this.pageView.blurImage.setImageBitmap(this.pageView.blurBitmap);
        }

    }
}
