/*
 * Message handler for a WeatherPageView, driving the settings scroll view by message code. Code 0
 * scrolls with true, 1 scrolls with false, and 2 selects that page. Any other code falls back to
 * the same call as 0.
 */
package com.teltario.weathertime;

import android.os.Handler;
import android.os.Message;

final class PageHandler extends Handler {
    final WeatherPageView pageView;

    PageHandler(WeatherPageView view) {
        this.pageView = view;
    }

    @Override
    public final void handleMessage(Message message) {
        switch(message.what) {
        case 0:
            this.pageView.scrollToPage(this.pageView.settingsScrollView, true);
            break;
        case 1:
            this.pageView.scrollToPage(this.pageView.settingsScrollView, false);
            break;
        case 2:
            this.pageView.onPageSelected(this.pageView.settingsScrollView);
            break;
        default:
            this.pageView.scrollToPage(this.pageView.settingsScrollView, true);
        }

    }
}
