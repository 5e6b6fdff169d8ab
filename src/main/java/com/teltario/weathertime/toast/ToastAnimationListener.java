/*
 * Listens to the toast's animation set, logs its start and end, and replays it once.
 */
package com.teltario.weathertime.toast;

import android.util.Log;
import android.view.animation.Animation;

final class ToastAnimationListener implements Animation.AnimationListener {
    final AnimatedToast animatedToast;

    ToastAnimationListener(AnimatedToast animatedToast1) {
        animatedToast = animatedToast1;
    }

    public final void onAnimationEnd(Animation animation) {
        Log.d("xxx", "onAnimationEnd");
        // The first end restarts the set and sets stopped, so the second end finds it true and
        // lets the animation finish.
        if (!animatedToast.stopped) {
            animation.start();
            animatedToast.stopped = true;
        }
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationStart(Animation animation) {
        Log.d("xxx", "onAnimationStart");
    }
}
