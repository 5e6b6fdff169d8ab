/*
 * Per-frame listener with the same behaviour as DismissAlphaUpdater. Alpha follows
 * host.getAlphaForOffset(animView) only for a view that can be dismissed, and
 * DismissHost.invalidateGlobalRegion(animView) runs on every update.
 */
package com.teltario.weathertime.util;

import android.animation.ValueAnimator;
import android.view.View;

final class DismissAlphaUpdaterAlt implements ValueAnimator.AnimatorUpdateListener {
    final DismissHost host;
    final boolean canAnimViewBeDismissed;
    final View animView;

    DismissAlphaUpdaterAlt(DismissHost host, boolean canBeDismissed, View view) {
        this.host = host;
        this.canAnimViewBeDismissed = canBeDismissed;
        this.animView = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        if (this.canAnimViewBeDismissed) {
            this.animView.setAlpha(this.host.getAlphaForOffset(this.animView));
        }
        DismissHost.invalidateGlobalRegion(this.animView);
    }
}
