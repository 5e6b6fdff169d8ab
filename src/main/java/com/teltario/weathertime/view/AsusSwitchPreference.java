/*
 * A switch preference that, on every bind, finds its title, summary and switch views. It recolours
 * them through ThemeManager when the theme mode is 2 and resynchronises the switch with the stored
 * checked state. Every constructor goes through init, so context and themeManager are set before
 * any bind.
 */
package com.teltario.weathertime.view;

import android.content.Context;
import android.preference.SwitchPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.teltario.weathertime.R;
import com.teltario.weathertime.l.ThemeManager;
import com.teltario.weathertime.m.Logger;
import com.teltario.weathertime.m.ViewUtils;

@SuppressWarnings("ConstantConditions")
public class AsusSwitchPreference extends SwitchPreference {

    private TextView titleView;

    private TextView summaryView;

    private Switch switchWidget;

    private Context context;

    private ThemeManager themeManager;

    /**
     * Log tag for the warnings below.
     */
    private String TAG = AsusSwitchPreference.class.getSimpleName();

    public AsusSwitchPreference(Context context) {
        super(context);
        init(context);
    }

    public AsusSwitchPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AsusSwitchPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public AsusSwitchPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        themeManager = ThemeManager.getInstance(context);
    }

    public void applyTheme() {

        // applyTheme is public, but it does nothing until onBindView has found all three views. It
        // also does nothing if the layout lacks any of them, so the null checks further down
        // always pass.
        if (null == titleView || null == summaryView || null == switchWidget) {
            Logger.warn(TAG, "view is null");
            return;
        }

        // The mode is read from a fresh getInstance call, while the colours come from the stored
        // themeManager.
        int themeMode = ThemeManager.getInstance(context).getThemeMode();
        if (themeMode != 2) {
            return;
        }

        if (titleView != null) {
            ViewUtils.applyTextColor(titleView, themeManager.getTitleColor(), themeManager.getTitleAlpha());
        }

        if (summaryView != null) {
            ViewUtils.applyTextColor(summaryView, themeManager.getSummaryColor(), themeManager.getSummaryAlpha());
        }

        // Six colours go to styleSwitch: thumb, track and ripple, each in an unchecked and a
        // checked variant.
        int swThumbColor = themeManager.getSwitchThumbColor();
        int swThumbCheckedColor = themeManager.getSwitchThumbCheckedColor();
        int swTrackColor = themeManager.getSwitchTrackColor();
        int swTrackCheckedColor = themeManager.getSwitchTrackCheckedColor();
        int rippleColor = themeManager.getSwitchRippleColor();
        int rippleCheckColor = themeManager.getSwitchRippleCheckedColor();
        ViewUtils.styleSwitch(switchWidget, swThumbColor, swThumbCheckedColor, swTrackColor, swTrackCheckedColor, rippleColor, rippleCheckColor);
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        Logger.warn(TAG, "onBindView");

        titleView = view.findViewById(android.R.id.title);
        summaryView = view.findViewById(android.R.id.summary);
        // The switch uses the app's own id, not the platform one. A layout without it gets neither
        // theming nor the listener.
        switchWidget = view.findViewById(R.id.switchWidget);

        applyTheme();

        if (null != switchWidget) {
            // The listener is removed before setChecked, so restoring the saved state does not
            // fire a previous listener. A new CheckedChangeListener bound to this preference is
            // attached afterwards to handle user toggles.
            switchWidget.setOnCheckedChangeListener(null);
            switchWidget.setChecked(isChecked());
            switchWidget.setOnCheckedChangeListener(new CheckedChangeListener(this));
        }
    }
}
