/*
 * A checkbox preference whose row text can wrap: after the row is bound, every TextView in it is
 * made multi-line with no ellipsis.
 */
package com.teltario.weathertime.customView;

import android.content.Context;
import android.preference.CheckBoxPreference;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class MulTilineCheckBoxPreference extends CheckBoxPreference {

    public MulTilineCheckBoxPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        enableMultiLineText(view);
    }

    /**
     * Walks the row's view tree depth-first; groups are only recursed into, and leaves that are
     * not text views are left unchanged.
     */
    private void enableMultiLineText(View view) {
        if (view instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) view;
            for (int i = 0; i < vg.getChildCount(); i++) {
                View child = vg.getChildAt(i);
                enableMultiLineText(child);
            }
            return;
        }
        if (!(view instanceof TextView)) {
            return;
        }
        TextView tv = (TextView) view;
        tv.setSingleLine(false);
        tv.setEllipsize(null);
    }
}
