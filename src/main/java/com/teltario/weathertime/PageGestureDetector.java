/*
 * Feeds touch-downs to the page's mSyncProgressTracker and turns a tap into onAccuLinkClick(false,
 * "Accu_Detail") on the WeatherPageView it holds.
 */
package com.teltario.weathertime;

import android.content.Context;
import android.view.MotionEvent;

import com.teltario.weathertime.util.DismissTouchListener;

final class PageGestureDetector extends DismissTouchListener {
    final WeatherPageView pageView;

    PageGestureDetector(WeatherPageView weatherPageView, Context context) {
        super(context);
        pageView = weatherPageView;
    }

    @Override
    public final void onTouchDown(final MotionEvent motionEvent) {
        // While the tracker field is null, the touch-down is silently dropped instead of throwing.
        if (pageView.mSyncProgressTracker != null) {
            pageView.mSyncProgressTracker.dispatchTouchEvent(motionEvent);
        }
    }

    @Override
    public final void onTap() {
        pageView.onAccuLinkClick(false, "Accu_Detail");
    }
}
