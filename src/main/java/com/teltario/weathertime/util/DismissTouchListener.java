/*
 * Abstract touch listener that reports a press through onTouchDown and a tap through onTap,
 * leaving both to subclasses. The down position is kept in downX and downY and compared on release
 * against the scaled system touch slop.
 */
package com.teltario.weathertime.util;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public abstract class DismissTouchListener implements View.OnTouchListener {

    private final int touchSlop;
    private float downX;
    private float downY;

    abstract public void onTap();

    abstract public void onTouchDown(MotionEvent motionEvent);

    public DismissTouchListener(Context ctx) {
        ViewConfiguration viewConfiguration = ViewConfiguration.get(ctx);
        touchSlop = viewConfiguration.getScaledTouchSlop();
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        boolean result = false;
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                downX = motionEvent.getX();
                downY = motionEvent.getY();
                // The copy passed to onTouchDown adds view.getY(), the view's Y position in its
                // parent, to the touch Y, while X stays relative to the view.
                onTouchDown(MotionEvent.obtain(motionEvent.getDownTime(),
                        motionEvent.getEventTime(), motionEvent.getAction(),
                        motionEvent.getX(), motionEvent.getY() + view.getY(),
                        motionEvent.getMetaState()));
                // Only ACTION_DOWN returns true, which claims the gesture so that its ACTION_UP
                // reaches this listener.
                result = true;
                break;
            }
            case MotionEvent.ACTION_UP: {
                float deltaX = Math.abs(downX - motionEvent.getX());
                float deltaY = Math.abs(downY - motionEvent.getY());
                // With a slop of 16, a release 10 px across and 20 px down is not a tap.
                if (deltaX < touchSlop
                        && deltaY < touchSlop) {
                    onTap();
                }
                break;
            }
        }
        return result;
    }

}
