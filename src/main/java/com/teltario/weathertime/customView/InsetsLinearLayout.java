/*
 * A LinearLayout whose bottom margin follows the window's bottom system inset; the status-bar
 * activities use it as the wrapper for their compat layout.
 */
package com.teltario.weathertime.customView;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public final class InsetsLinearLayout extends LinearLayout {

    private int mInsetsBottom;

    public InsetsLinearLayout(Context context) {
        super(context);
    }

    @Override
    protected final boolean fitSystemWindows(Rect insets) {
        // The margin tracks insets.bottom only while SYSTEM_UI_FLAG_LAYOUT_STABLE is set and is 0
        // otherwise. Relayout is requested only on change, and the cast requires margin layout
        // params from the parent.
        boolean statusBarShouldBeVisible = (getWindowSystemUiVisibility() & View.SYSTEM_UI_FLAG_LAYOUT_STABLE) != 0;
        int lastInsetsBottom = mInsetsBottom;
        if (!statusBarShouldBeVisible) {
            mInsetsBottom = 0;
        } else {
            mInsetsBottom = insets.bottom;
        }
        if (mInsetsBottom != lastInsetsBottom) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) getLayoutParams();
            lp.bottomMargin = mInsetsBottom;
            requestLayout();
        }
        return statusBarShouldBeVisible;
    }

}
