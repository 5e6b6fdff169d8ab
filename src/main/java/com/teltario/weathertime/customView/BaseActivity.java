/*
 * Below Lollipop (SDK 21), setContentView wraps the inflated layout in a vertical
 * ColorfulLinearLayout beneath a status-bar-height coloured strip and an action-bar-height
 * transparent strip; from 21 on the call passes straight through. The wrapper and both strips are
 * built once and reused, and relayoutContent clears and refills the wrapper on every call, so
 * calling setContentView again swaps only the content view.
 */
package com.teltario.weathertime.customView;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltario.weathertime.R;
import com.teltario.weathertime.WeatherStaticMethod;

public class BaseActivity extends Activity {
	private ColorfulLinearLayout mLinearLayout;
	private TextView mStatusbarView;
	private TextView mActionbarView;

	@Override
	public void setContentView(int layoutResID) {
		if (isColorfulTextViewNeeded()) {
			createColorfulLayoutIfNeeded();
			// The wrapper is passed as parent so the XML root gets LinearLayout layout params, but
			// attachToRoot is false because relayoutContent adds it after the strips.
			View view = getLayoutInflater().inflate(layoutResID, mLinearLayout, false);
			super.setContentView(relayoutContent(view));
		} else {
			super.setContentView(layoutResID);
		}
	}

	private void createColorfulLayoutIfNeeded() {
		if (mLinearLayout == null) {
			mLinearLayout = new ColorfulLinearLayout(this);
			mLinearLayout.setOrientation(LinearLayout.VERTICAL);
			mLinearLayout.setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		}
	}

	private ViewGroup relayoutContent(View view) {
		// Needed because the strips are reused: adding a view that still has a parent throws
		// IllegalStateException.
		mLinearLayout.removeAllViews();

		// Add colorful view on statusbar
		if (mStatusbarView == null) {
			int color = getResources().getColor(R.color.blue_statusbar2);

			mStatusbarView = new TextView(this);
			int statusH = WeatherStaticMethod.getStatusBarHeight(this);
			mStatusbarView.setHeight(statusH);
			mStatusbarView.setBackgroundColor(color);
		}

		// Add background view on actionbar
		if (mActionbarView == null) {
			// The strip is invisible but reserves the action bar's height, so the content starts
			// below the action bar.
			int color = getResources().getColor(R.color.transparent);

			mActionbarView = new TextView(this);
			int actionbarH = WeatherStaticMethod.getActionBarHeight(this);
			mActionbarView.setHeight(actionbarH);
			mActionbarView.setBackgroundColor(color);
		}

		mLinearLayout.addView(mStatusbarView);
		mLinearLayout.addView(mActionbarView);
		mLinearLayout.addView(view);
		return mLinearLayout;
	}

	private boolean isColorfulTextViewNeeded() {
		return Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP;
	}
}
