/*
 * Shows a horizontal, non-overscrolling list backed by its own HourlyAdapter. The view also passes
 * every touch event to an optional external listener before the normal RecyclerView handling.
 */
package com.teltario.weathertime.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ui.HourlyAdapter;

public class HourlyRecyclerView extends RecyclerView {
    /**
     * This is an observer only: its onTouch return value is ignored, so it can never consume or
     * block scrolling.
     */
    public View.OnTouchListener touchListener = null;
    public final HourlyAdapter adapter;

    public void setTouchListener(View.OnTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    public HourlyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Initial RecyclerView
        setOverScrollMode(View.OVER_SCROLL_NEVER);
        setHasFixedSize(true); // Better performance.
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        HourlyAdapter adapter = new HourlyAdapter();
        // The adapter gets the view's context before it is attached.
        adapter.context = context;
        this.adapter = adapter;
        setAdapter(this.adapter);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        if (touchListener != null) {
            // An event can reach the listener twice, once while interception is being checked and
            // again in onTouchEvent.
            touchListener.onTouch(this, motionEvent);
        }

        return super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        if (touchListener != null) {
            touchListener.onTouch(this, motionEvent);
        }

        return super.onTouchEvent(motionEvent);
    }
}
