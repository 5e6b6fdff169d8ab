/*
 * Records in isAnimating whether the settings animation is running. When it ends, the listener
 * replays page refreshes queued in pendingNumberIds: each id gets refreshPage and then
 * updateWeatherInfo on the pager adapter, and the queue is emptied afterwards.
 */
package com.teltario.weathertime;

import android.util.Log;
import android.view.animation.Animation;

final class SettingsAnimationListener implements Animation.AnimationListener {
    final WeatherTimeSettings settings;

    SettingsAnimationListener(WeatherTimeSettings settings) {
        this.settings = settings;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        Log.v("WeatherTimeSettings", "onAnimationEnd");
        this.settings.isAnimating = false;
        // A null queue leaves count at 0, so both the loop and the clear below are skipped.
        int count = 0;
        if(this.settings.pendingNumberIds != null) {
            count = this.settings.pendingNumberIds.size();
        }

        for(int i = 0; i < count; ++i) {
            // Without an adapter the ids are still cleared below, so those queued refreshes are
            // dropped rather than kept for later.
            if(this.settings.pagerAdapter != null) {
                int numberId = this.settings.pendingNumberIds.get(i).intValue();
                Log.v("WeatherTimeSettings", "onAnimationEnd update numberId = " + numberId);
                this.settings.pagerAdapter.refreshPage(numberId);
                this.settings.pagerAdapter.updateWeatherInfo(numberId);
            }
        }

        if(this.settings.pendingNumberIds != null) {
            this.settings.pendingNumberIds.clear();
        }

    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        Log.v("WeatherTimeSettings", "onAnimationStart");
        this.settings.isAnimating = true;
    }
}
