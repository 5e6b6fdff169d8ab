/*
 * Builds the blurred background for a WeatherPageView. It decodes the background at reduced size,
 * blurs it with radius 15, writes it to bgPath when that path is set, and finally posts the page's
 * blurUpdater through the page handler. The page fields blurBitmap, bgPath and handler carry the
 * result between these steps.
 */
package com.teltario.weathertime;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.teltario.weathertime.util.BitmapBlur;

import java.io.File;

final class BlurLoader implements Runnable {
    final WeatherPageView pageView;

    BlurLoader(WeatherPageView view) {
        this.pageView = view;
    }

    @Override
    public final void run() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Sample size 2 halves both width and height, so a 1080x1920 background decodes as
        // 540x960, a quarter of the pixels to blur.
        options.inSampleSize = 2;
        Bitmap bitmap = null;
        // A below-zero pending temperature on the sunny background swaps in the snow background
        // before blurring.
        if(this.pageView.pendingTemp < 0 && WeatherTimeConstants.backgrounds[this.pageView.bgIndex] == R.drawable.asus_bg_sunny) {
            bitmap = BitmapFactory.decodeStream(WeatherPageView.openBackgroundStream(this.pageView, R.drawable.asus_bg_snow), null, options);
        } else {
            bitmap = BitmapFactory.decodeStream(pageView.mContext.getResources().openRawResource(WeatherTimeConstants.backgrounds[pageView.bgIndex]), null, options);
        }

        try {
            pageView.blurBitmap = BitmapBlur.blur(this.pageView.mContext, bitmap, 15);
        } catch (OutOfMemoryError e) {
            Log.e("WeatherPageView", "Blur picture out of memory");
            this.pageView.blurBitmap = null;
        }

        if(this.pageView.blurBitmap != null && this.pageView.bgPath != null) {
            WeatherPageView.saveBitmap(this.pageView, this.pageView.blurBitmap, new File(this.pageView.bgPath));
        }

        this.pageView.handler.post(this.pageView.blurUpdater);
    }
}
