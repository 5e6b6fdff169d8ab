/*
 * Gives a preference screen coloured bars on devices older than Lollipop: setContentView inflates
 * the requested layout and stacks it under a strip as tall as the status bar, filled with
 * blue_statusbar2, and a transparent strip as tall as the action bar, all inside a vertical
 * ColorfulLinearLayout. On SDK 21 and newer the layout is set directly. The wrapper and strips are
 * created lazily once and kept in fields, and each call rebuilds the child list in the order
 * status strip, action strip, content.
 */
package com.teltario.weathertime.customView;

import android.os.Build;
import android.preference.PreferenceActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltario.weathertime.R;
import com.teltario.weathertime.WeatherStaticMethod;

public class BasePreferenceActivity extends PreferenceActivity {
	private ColorfulLinearLayout mLinearLayout;
	private TextView mStatusbarView;
	private TextView mActionbarView;

	@Override
	public void setContentView(int layoutResID) {
		if (isColorfulTextViewNeeded()) {
			createColorfulLayoutIfNeeded();
			// attachToRoot false keeps the content detached while still giving it LinearLayout
			// params from the wrapper.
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
		// Clearing first lets the cached strips be added again without the parent-already-set
		// exception.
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
