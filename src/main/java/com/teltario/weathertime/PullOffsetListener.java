/*
 * Maps the pull offset onto two visuals. The blur image's alpha ramps up over half the root
 * height, while the mask darkens over the full height. The offset is also stored in scrollOffset
 * for PageSyncListener.
 */
package com.teltario.weathertime;

import android.graphics.Color;

import com.teltario.weathertime.customView.ValueListener;

final class PullOffsetListener implements ValueListener {
    final WeatherPageView pageView;

    PullOffsetListener(WeatherPageView view) {
        this.pageView = view;
    }

    @Override
    public final void onValueChanged(float offset) {
        // The height is halved in integer arithmetic before the division. With a 1000 px root and
        // an offset of 250, alpha is 250/500 = 0.5, and it caps at 1 from 500 px up.
        float alpha = offset / (float)(this.pageView.rootView.getHeight() / 2);
        this.pageView.scrollOffset = offset;
        if(alpha > 1.0F) {
            alpha = 1.0F;
        }

        float ratio = 1.0F;
        if(offset > 0.0F) {
            ratio = offset / (float)this.pageView.rootView.getHeight();
            if(ratio > 1.0F) {
                ratio = 1.0F;
            }

            // Mask alpha runs from 0.1 to 0.36 of 255. With an offset of 250 of 1000, the ratio is
            // 0.25, giving (0.065 + 0.1) * 255 = 42.
            int color = Color.argb((int)((ratio * 0.26 + 0.1) * 255.0D), 0, 0, 0);
            this.pageView.maskImage.setBackgroundColor(color);
        } else {
            // A zero or negative offset uses the fixed settings_mask_10 color instead of the
            // computed shade.
            this.pageView.maskImage.setBackgroundColor(this.pageView.mContext.getResources().getColor(R.color.settings_mask_10));
        }

        this.pageView.blurImage.setAlpha(alpha);
    }
}
