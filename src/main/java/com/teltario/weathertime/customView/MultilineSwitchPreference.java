package com.teltario.weathertime.customView;

import android.content.Context;
import android.preference.SwitchPreference;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Switch preference whose title and summary wrap instead of being cut off.
 */
public class MultilineSwitchPreference extends SwitchPreference {

    public MultilineSwitchPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Recurses through the bound row and clears single-line and ellipsis on every TextView.
     */
    protected void applyMultiline(View v) {
        if (v instanceof ViewGroup) {
            ViewGroup vg = ((ViewGroup) v);
            for (int i = 0; i < vg.getChildCount(); ++i) {
                applyMultiline(vg.getChildAt(i));
            }
        } else if (v instanceof TextView){
            TextView tv = (TextView) v;
            tv.setSingleLine(false);
            tv.setEllipsize(null);
        }
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        // Runs after super so it overrides what the default binding set.
        applyMultiline(view);
    }
}
