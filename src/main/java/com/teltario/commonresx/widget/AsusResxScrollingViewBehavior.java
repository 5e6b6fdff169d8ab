/*
 * Scrolling behavior that never accepts a nested scroll for its child, and that also turns off
 * nested scrolling on the target when WeatherLog.isLogEnabled is false for the stored context.
 */
package com.teltario.commonresx.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.ref.WeakReference;

import weatherutil.WeatherLog;

public class AsusResxScrollingViewBehavior extends AppBarLayout.ScrollingViewBehavior {

    public final Context context;

    public AsusResxScrollingViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /*=============================== PART: Instance Method ===============================*/
    @Override
    public final boolean onStartNestedScroll(
            CoordinatorLayout coordinatorLayout,
            View child,
            View directTargetChild,
            View target,
            int nestedScrollAxes,
            int type
    ) {
        // Checked at each scroll start; nothing here re-enables a target once it has been
        // disabled.
        if (!WeatherLog.isLogEnabled(new WeakReference<>(context))) {
            target.setNestedScrollingEnabled(false);
        }
        return false;
    }
}
