package com.teltario.weathertime.util;

import android.view.View;

/**
 * Defines callbacks to take action on dismissal of one or more views.
 */
public interface DismissCallback {
    /**
     * Called when a view has been dismissed.
     *
     * @param dismissedView   the item to be dismissed
     */
    void onChildDismissed(View dismissedView);

    /**
     * Returns the view whose content is moved during a swipe for the given child.
     */
    public View getChildContentView(View view);

    void onBeginDrag(View dismissedView);

    void onDragCancelled(View view);
}
