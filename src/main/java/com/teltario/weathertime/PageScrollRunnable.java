/*
 * Scrolls a weather page's ScrollView to a point measured up from the bottom of its content. The
 * offset depends on whether the page has a context, whether a page switch is in progress, and
 * whether the screen is a phone. Section heights come from measured views under the page's
 * rootView, so they are meaningful only after measurement.
 */
package com.teltario.weathertime;

import android.util.Log;
import android.view.View;
import android.widget.ScrollView;

final class PageScrollRunnable implements Runnable {
    final WeatherPageView pageView;
    final ScrollView scrollView;

    PageScrollRunnable(WeatherPageView pageView, ScrollView scrollView) {
        this.pageView = pageView;
        this.scrollView = scrollView;
    }

    @Override
    public void run() {
        try {
            if (scrollView != null) {
                int scrollHeight = scrollView.getChildAt(0).getMeasuredHeight() - scrollView.getHeight();

                // Stays 0 when mContext is null, so the view scrolls to the very bottom.
                int yOffset = 0;
                if (pageView.mContext != null) {
                    // During a page switch the scroll_uv_y offset and the AQI height are left out,
                    // but the realfeel height is still added below.
                    if (!pageView.pageSwitching) {
                        yOffset = pageView.mContext.getResources().getInteger(R.integer.scroll_uv_y);
                        if (!WeatherStaticMethod.isPhoneScreen(pageView.mContext)) {
                            View aqiLayout = pageView.rootView.findViewById(R.id.aqi_layout);
                            if (aqiLayout != null && aqiLayout.getVisibility() == View.VISIBLE) {
                                yOffset += aqiLayout.getMeasuredHeight();
                            }
                        }
                    }
                    if (!WeatherStaticMethod.isPhoneScreen(pageView.mContext)) {
                        View extraLayout = pageView.rootView.findViewById(R.id.realfeel_layout);
                        if (extraLayout != null) {
                            yOffset += extraLayout.getMeasuredHeight();
                        }
                    }
                }
                // E.g. non-phone, not switching: 1200 − (60 + 150 AQI + 200 realfeel) = 790; a
                // phone gives 1200 − 60 = 1140.
                scrollView.scrollTo(0, scrollHeight - yOffset);
            }
        } catch (Exception e) {
            // Any failure is logged and the scroll is skipped.
            Log.v("WeatherPageView", "scroll page error!");
        }
    }
}
