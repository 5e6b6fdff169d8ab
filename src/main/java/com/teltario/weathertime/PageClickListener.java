/*
 * One click listener shared by several views of a WeatherPageView, choosing the page action by
 * view id. Ids not listed fall through the switch and do nothing.
 */
package com.teltario.weathertime;

import android.view.View;

final class PageClickListener implements View.OnClickListener {
    final WeatherPageView pageView;

    PageClickListener(WeatherPageView view) {
        this.pageView = view;
    }

    @Override
    public final void onClick(View view) {
        switch(view.getId()) {
        case R.id.detail_extended_forecast:
            this.pageView.onAccuLinkClick(false, "Accu_Detail");
            break;
        case R.id.alert_description_view:
            // The alert description only selects the settings scroll view page, and skips that
            // while the view is null.
            if(this.pageView.settingsScrollView != null) {
                this.pageView.onPageSelected(this.pageView.settingsScrollView);
            }
            break;
        case R.id.settings_btn:
            WeatherPageView.openAppSettings(this.pageView, this.pageView.mContext);
            break;
        case R.id.accuweather_img:
            this.pageView.onAccuLogoClick();
            break;
        case R.id.hourly_text:
            this.pageView.onHourlyClick();
            break;
        // Both the weather text layout and the logo lead to the same onAccuLogoClick handler.
        case R.id.weather_text_layout:
            this.pageView.onAccuLogoClick();
            break;
        }

    }
}
