/*
 * On each animation frame, sets animView's alpha to host.getAlphaForOffset(animView) when
 * canAnimViewBeDismissed is true. It then always passes the view to
 * DismissHost.invalidateGlobalRegion, whatever that flag is.
 */
package com.teltario.weathertime.util;

import android.animation.ValueAnimator;
import android.view.View;

final class DismissAlphaUpdater implements ValueAnimator.AnimatorUpdateListener {
    final DismissHost host;
    final boolean canAnimViewBeDismissed;
    final View animView;

    DismissAlphaUpdater(DismissHost host, boolean canBeDismissed, View view) {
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
