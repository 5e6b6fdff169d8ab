/*
 * PreferenceActivity base with the same setContentView(int) logic as StatusBarActivity. On API
 * levels below 21, with windowTranslucentStatus set in the theme, the inflated layout is placed in
 * a vertical InsetsLinearLayout under a blue_statusbar2 spacer of status-bar height and a
 * transparent spacer of action-bar height. Otherwise the platform setContentView runs unchanged.
 * All three views are cached in fields and reused on later calls.
 */
package com.teltario.weathertime.customView;

import android.os.Build;
import android.preference.PreferenceActivity;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltario.weathertime.R;
import com.teltario.weathertime.WeatherStaticMethod;

public class StatusBarPreferenceActivity extends PreferenceActivity {

    private InsetsLinearLayout statusBarLayout;

    private TextView navigationBarView;
    private TextView statusBarView;

    @Override
    public void setContentView(int layoutResID) {

        int translucentStatusId = getResources().getIdentifier("windowTranslucentStatus", "attr", "android");
        boolean isTranslucentStatus = false;
        if (translucentStatusId > 0) {
            TypedValue translucentStatusValue = new TypedValue();
            this.getTheme().resolveAttribute(translucentStatusId, translucentStatusValue, true);
            isTranslucentStatus = translucentStatusValue.data != 0;
        }
        // Both conditions are needed; on 21 and above, or without translucent status, no spacers
        // are added.
        boolean isUsingCompat = Build.VERSION.SDK_INT < 21 && isTranslucentStatus;

        if (isUsingCompat) {
            if (statusBarLayout == null) {
                statusBarLayout = new InsetsLinearLayout(this);
                statusBarLayout.setOrientation(LinearLayout.VERTICAL);
                statusBarLayout.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }

            // Add user's layout
            LayoutInflater inflater = getLayoutInflater();
            // With attachToRoot false, the wrapper supplies LinearLayout params for the layout's
            // root while leaving it detached until addView below.
            View layout = inflater.inflate(layoutResID, statusBarLayout, false);

            // Old children are removed so the cached spacers have no parent when re-added, since
            // adding a view that still has one throws IllegalStateException.
            statusBarLayout.removeAllViews();

            if (statusBarView == null) {
                int statusBarColor = getResources().getColor(R.color.blue_statusbar2);
                statusBarView = new TextView(this);
                statusBarView.setHeight(WeatherStaticMethod.getStatusBarHeight(this));
                statusBarView.setBackgroundColor(statusBarColor);
            }

            if (navigationBarView == null) {
                int navigationBarColor = getResources().getColor(R.color.transparent);
                navigationBarView= new TextView(this);
                navigationBarView.setHeight(WeatherStaticMethod.getActionBarHeight(this));
                navigationBarView.setBackgroundColor(navigationBarColor);
            }

            // The add order fixes the vertical stack: status spacer on top, the action-bar-height
            // spacer next, then the content.
            statusBarLayout.addView(statusBarView);
            statusBarLayout.addView(navigationBarView);
            statusBarLayout.addView(layout);
            super.setContentView(statusBarLayout);
        } else {
            super.setContentView(layoutResID);
        }
    }

}
