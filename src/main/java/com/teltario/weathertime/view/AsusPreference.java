/*
 * Themes a settings row. onBindView finds the title, summary and go-icon views in each bound row
 * and calls applyTheme. Only when ThemeManager reports mode 2 does applyTheme recolour both texts
 * and tint the icon background; in any other mode the layout's own colours stay.
 */
package com.teltario.weathertime.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltario.weathertime.R;
import com.teltario.weathertime.l.ThemeManager;
import com.teltario.weathertime.m.ViewUtils;

public class AsusPreference extends Preference{

    private TextView titleView;
    private TextView summaryView;
    private ImageView iconView;

    private Context context;
    private ThemeManager themeManager;

    public AsusPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        themeManager = ThemeManager.getInstance(context);

    }

    private void applyTheme () {
        int themeMode = themeManager.getThemeMode();
        if (themeMode != 2) {
            return;
        }

        if (titleView != null) {
            ViewUtils.applyTextColor(titleView, themeManager.getTitleColor(), themeManager.getTitleAlpha());
        }

        if (summaryView != null) {
            ViewUtils.applyTextColor(summaryView, themeManager.getSummaryColor(), themeManager.getSummaryAlpha());
        }

        if (iconView != null) {
            // mutate gives the icon its own drawable state, so the tint does not spread to other
            // views sharing that background. The tint is the summary colour at 0.3 alpha.
            Drawable bg = iconView.getBackground().mutate();
            bg.setTint(ViewUtils.withAlpha(themeManager.getSummaryColor(), 0.3f));
            iconView.setBackground(bg);
        }
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);

        // The views are looked up again on every bind, since each call may hand over a different
        // row view.
        titleView = view.findViewById(android.R.id.title);
        summaryView = view.findViewById(android.R.id.summary);
        iconView = view.findViewById(R.id.icon_go);

        applyTheme();
    }
}
