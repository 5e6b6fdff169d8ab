/*
 * Applies the bottom system-window inset as a bottom margin, only when the layout-stable UI flag
 * is set.
 */
package com.teltario.weathertime.customView;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class ColorfulLinearLayout extends LinearLayout {
	/**
	 * Last applied bottom margin, compared on each call to avoid needless relayouts.
	 */
	private int mInsetsBottom;

	public ColorfulLinearLayout(Context context) {
		super(context);
	}

	@Override
	protected boolean fitSystemWindows(Rect insets) {
		int vis = getWindowSystemUiVisibility();
		boolean stable = (vis & View.SYSTEM_UI_FLAG_LAYOUT_STABLE) != 0;

		int lastInsetsBottom = mInsetsBottom;
		if (!stable) {
			mInsetsBottom = 0;
		} else {
			mInsetsBottom = insets.bottom;
		}

		// Example: stable with insets.bottom 96 sets margin 96; later unstable resets to 0, each
		// change triggering requestLayout.
		if (mInsetsBottom != lastInsetsBottom) {
			ViewGroup.MarginLayoutParams lp =
					(ViewGroup.MarginLayoutParams) getLayoutParams();
			lp.bottomMargin = mInsetsBottom;
			requestLayout();
		}

		return stable;
	}
}
