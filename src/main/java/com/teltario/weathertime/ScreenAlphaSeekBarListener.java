/*
 * Ties a seek bar to an image's transparency through the activity's alpha field, on a 0–255 scale.
 * On each progress change, and again when tracking stops, the image takes the alpha stored so far
 * divided by 255. Then 255 minus the seek bar progress is stored as the new alpha.
 */
package com.teltario.weathertime;

import android.widget.ImageView;
import android.widget.SeekBar;

final class ScreenAlphaSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    final WeatherCityEditActivity activity;
    final ImageView imageView;

    ScreenAlphaSeekBarListener(WeatherCityEditActivity activity, ImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
        int alphaMax = activity.alphaMax;
        imageView.setAlpha((float) (activity.alpha / 255.0));
        // Progress runs opposite to opacity: progress 55 stores alpha 200, which the next call
        // applies as about 0.78.
        activity.alpha = 255 - progress;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        int progress = seekBar.getProgress();
        int alphaMax = activity.alphaMax;
        imageView
                .setAlpha((float) (activity.alpha / 255.0));
        activity.alpha = 255 - progress;
    }
}
