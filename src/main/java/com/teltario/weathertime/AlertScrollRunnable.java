/*
 * Scrolls a weather page's ScrollView so that the bottom of its content sits a computed distance
 * above the bottom of the viewport. On phone screens only the scroll_uv_y resource offset is
 * subtracted. On other screens the heights of the alert section, the AQI section (when visible)
 * and the realfeel section are subtracted as well. All heights come from measured views under the
 * page's rootView, so the result is only meaningful once those views have been measured.
 */
package com.teltario.weathertime;

import android.util.Log;
import android.view.View;
import android.widget.ScrollView;

final class AlertScrollRunnable implements Runnable {
    final WeatherPageView pageView;
    final ScrollView scrollView;

    AlertScrollRunnable(WeatherPageView pageView, ScrollView scrollView) {
        this.pageView = pageView;
        this.scrollView = scrollView;
    }

    @Override
    public void run() {
        try {
            if (scrollView != null) {
                // This is the maximum scroll position: content height minus viewport height, e.g.
                // 2000 − 800 = 1200.
                int scrollHeight = scrollView.getChildAt(0).getMeasuredHeight() - scrollView.getHeight();

                View alertLayout = pageView.rootView.findViewById(R.id.alert_layout);
                int scrollOffset = 0;
                if (alertLayout != null) {
                    scrollOffset = alertLayout.getMeasuredHeight();
                }

                int yOffset = 0;
                if (pageView.mContext != null) {
                    if (WeatherStaticMethod.isPhoneScreen(pageView.mContext)) {
                        // On phones the alert height read above is dropped, so only yOffset is
                        // subtracted.
                        scrollOffset = 0;
                    } else {
                        View aqiLayout = pageView.rootView.findViewById(R.id.aqi_layout);
                        if (aqiLayout != null && aqiLayout.getVisibility() == View.VISIBLE) {
                            scrollOffset += aqiLayout.getMeasuredHeight();
                        }
                        View extraLayout = pageView.rootView.findViewById(R.id.realfeel_layout);
                        if (extraLayout != null) {
                            scrollOffset += extraLayout.getMeasuredHeight();
                        }

                    }
                    yOffset = pageView.mContext.getResources().getInteger(R.integer.scroll_uv_y);
                }
                // E.g. on a non-phone screen: 1200 − 50 (yOffset) − (100 alert + 150 AQI + 200
                // realfeel) = 700. When mContext is null, only the alert height is subtracted.
                scrollView.scrollTo(0, scrollHeight - yOffset - scrollOffset);
            }
        } catch (Exception e) {
            // Any failure, such as a ScrollView with no child, is logged and the scroll is
            // skipped.
            Log.v("WeatherPageView", "scroll page error!");
        }
    }
}
