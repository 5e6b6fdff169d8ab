package com.teltario.weathertime;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.teltario.weathertime.util.BitmapBlur;

import java.io.File;

/**
 * Runs off the UI thread: decodes the background, blurs it, caches it to disk, then posts the
 * image update.
 */
final class BlurLoader implements Runnable {
    final WeatherPageView pageView;

    BlurLoader(WeatherPageView view) {
        this.pageView = view;
    }

    @Override
    public final void run() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes at half width and height, a quarter of the pixels, to keep blur cost and memory
        // down.
        options.inSampleSize = 2;
        Bitmap bitmap = null;
        // A negative condition code with the sunny background blurs the snow image instead.
        if(this.pageView.conditionCode < 0 && WeatherIconRes.backgrounds[this.pageView.backgroundIndex] == R.drawable.asus_bg_sunny) {
            bitmap = BitmapFactory.decodeStream(this.pageView.getBackgroundStream(R.drawable.asus_bg_snow), null, options);
        } else {
            bitmap = BitmapFactory.decodeStream(pageView.mContext.getResources().openRawResource(WeatherIconRes.backgrounds[pageView.backgroundIndex]), null, options);
        }

        try {
            pageView.blurredBitmap = BitmapBlur.blur(this.pageView.mContext, bitmap, 15);
        } catch (OutOfMemoryError e) {
            Log.e("WeatherPageView", "Blur picture out of memory");
            this.pageView.blurredBitmap = null;
        }

        if(this.pageView.blurredBitmap != null && this.pageView.imagePath != null) {
            this.pageView.saveBlurredBitmap(this.pageView.blurredBitmap, new File(this.pageView.imagePath));
        }

        // Posted even when the blur failed; the updater checks for null.
        this.pageView.uiHandler.post(this.pageView.updateRunnable);
    }
}
