/*
 * Overrides the touch-down and tap hooks of DismissTouchListener for a weather page. A touch-down
 * is forwarded to the page's sync progress tracker when one exists, and a tap runs the page's
 * onAccuLogoClick.
 */
package com.teltario.weathertime;

import android.content.Context;
import android.view.MotionEvent;

import com.teltario.weathertime.util.DismissTouchListener;

final class PageTouchListener extends DismissTouchListener {

    final WeatherPageView pageView;

    PageTouchListener(WeatherPageView pageView, Context context) {
        super(context);
        this.pageView = pageView;
    }

    @Override
    public void onTouchDown(MotionEvent event) {
        if (pageView.mSyncProgressTracker != null) {
            pageView.mSyncProgressTracker.dispatchTouchEvent(event);
        }
    }

    @Override
    public void onTap() {
        pageView.onAccuLogoClick();
    }
}
