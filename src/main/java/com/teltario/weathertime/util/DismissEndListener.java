/*
 * When the dismiss animation ends, reports dismissedView to host.callback.onChildDismissed, then
 * sets animView back to LAYER_TYPE_NONE. The reported view and the animated view are held
 * separately and may differ.
 */
package com.teltario.weathertime.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class DismissEndListener extends AnimatorListenerAdapter {
    final DismissHost host;
    final View dismissedView;
    final View animView;

    DismissEndListener(DismissHost self, View view, View view2) {
        this.host = self;
        this.dismissedView = view;
        this.animView = view2;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        this.host.callback.onChildDismissed(this.dismissedView);
        this.animView.setLayerType(View.LAYER_TYPE_NONE, null);
    }
}
