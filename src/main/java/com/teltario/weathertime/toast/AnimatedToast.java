/*
 * Shows a long toast filled with an inflated layout on a translucent black background and animates
 * the circle image inside it. run builds and shows the toast, then starts an AnimationSet that
 * fades and shrinks the image into place and slides it vertically. The stopped flag is shared with
 * ToastAnimationListener, which restarts the set once when it ends and then sets the flag.
 */
package com.teltario.weathertime.toast;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.Toast;

import com.teltario.weathertime.R;

public final class AnimatedToast implements Runnable {
    private Context context;
    /**
     * Package-visible so ToastAnimationListener can read and set it; false means the one replay is
     * still allowed.
     */
    boolean stopped;

    public AnimatedToast(Context context1) {
        stopped = false;
        context = context1;
    }

    public final void run() {
        // Inflated with a null parent, so the layout root's own layout parameters are not applied
        // against any parent.
        ViewGroup toast = (ViewGroup) LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.animation_toast, null);
        // Alpha 80 out of 255 gives black at about 31% opacity.
        toast.setBackgroundColor(Color.argb(80, 0, 0, 0));
        Toast toast1 = new Toast(context);
        toast1.setDuration(Toast.LENGTH_LONG);
        toast1.setView(toast);
        // Gravity.FILL stretches the toast across the screen, shifted down by a y offset of 100
        // pixels.
        toast1.setGravity(Gravity.FILL, 0, 100);
        toast1.show();
        ImageView imageView = (ImageView) toast.findViewById(R.id.circle);
        AnimationSet animationSet = new AnimationSet(true);
        // The end y value is a resource integer taken as a multiple of the image's own height; a
        // value of 2 would move it down two heights.
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F,
                Animation.RELATIVE_TO_SELF, 0.0F,
                Animation.RELATIVE_TO_SELF, 0.0F,
                Animation.RELATIVE_TO_SELF, context.getResources().getInteger(R.integer.scroll_toast_translate_y));
        // Starts at 480 ms and ends at 1780 ms, so the slide begins 20 ms before the 500 ms fade
        // and scale finish.
        animation.setDuration(1300L);
        animation.setStartOffset(480L);
        animation.setFillAfter(true);
        Animation animation1 = new AlphaAnimation(0.0F, 1.0F);
        animation1.setDuration(500L);
        animation1.setStartOffset(0L);
        // Shrinks from 1.5 times to normal size around the image's centre.
        Animation animation2 = new ScaleAnimation(1.5F, 1.0F, 1.5F, 1.0F,
                Animation.RELATIVE_TO_SELF, 0.5F,
                Animation.RELATIVE_TO_SELF, 0.5F);
        animation2.setDuration(500L);
        animation2.setStartOffset(0L);
        animationSet.addAnimation(animation);
        animationSet.addAnimation(animation1);
        animationSet.addAnimation(animation2);
        // Reset on every run so each showing gets its one replay.
        stopped = false;
        animationSet.setAnimationListener(new ToastAnimationListener(this));
        imageView.startAnimation(animationSet);
    }
}
