/*
 * Copies every touch on the attached view to the page's mSyncProgressTracker.
 */
package com.teltario.weathertime;

import android.view.MotionEvent;
import android.view.View;

final class TouchDispatchListener implements View.OnTouchListener {
    final WeatherPageView pageView;

    TouchDispatchListener(WeatherPageView weatherPageView) {
        pageView = weatherPageView;
    }

    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        pageView.mSyncProgressTracker.dispatchTouchEvent(motionEvent);
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
