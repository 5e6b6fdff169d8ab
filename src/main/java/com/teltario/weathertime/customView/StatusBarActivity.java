/*
 * Activity base whose setContentView(int) emulates a coloured status bar on pre-21 devices whose
 * theme sets the platform windowTranslucentStatus attribute. In that case the inflated layout is
 * stacked in a vertical InsetsLinearLayout below a blue_statusbar2 spacer of status-bar height and
 * a transparent spacer of action-bar height. Otherwise the normal setContentView runs. The wrapper
 * and both spacers are created once and kept in fields, so later calls rebuild the stack from the
 * same views.
 */
package com.teltario.weathertime.customView;

import android.app.Activity;
import android.os.Build;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltario.weathertime.R;
import com.teltario.weathertime.WeatherStaticMethod;

public class StatusBarActivity extends Activity {

    private InsetsLinearLayout statusBarLayout;

    private TextView navigationBarView;
    private TextView statusBarView;

    @Override
    public void setContentView(int layoutResID) {

        // getIdentifier returns 0 when the platform lacks this attribute, which leaves the flag
        // false.
        int translucentStatusId = getResources().getIdentifier("windowTranslucentStatus", "attr", "android");
        boolean isTranslucentStatus = false;
        if (translucentStatusId > 0) {
            TypedValue translucentStatusValue = new TypedValue();
            this.getTheme().resolveAttribute(translucentStatusId, translucentStatusValue, true);
            // A resolved boolean attribute carries non-zero data when it is true.
            isTranslucentStatus = translucentStatusValue.data != 0;
        }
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
            // Inflating against the wrapper with attachToRoot false gives the layout LinearLayout
            // params from its XML without adding it yet.
            View layout = inflater.inflate(layoutResID, statusBarLayout, false);

            // The cached spacers would otherwise still have a parent on a later call, and addView
            // throws IllegalStateException for such a child.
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

            statusBarLayout.addView(statusBarView);
            statusBarLayout.addView(navigationBarView);
            statusBarLayout.addView(layout);
            super.setContentView(statusBarLayout);
        } else {
            super.setContentView(layoutResID);
        }
    }

}
