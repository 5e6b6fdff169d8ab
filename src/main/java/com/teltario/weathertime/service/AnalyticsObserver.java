/*
 * Keeps the Google Analytics app-level opt-out in step with the app's analytics setting each time
 * the watched content changes. The owning WeatherTimeService supplies the context, and the Handler
 * given to the constructor decides which thread onChange runs on.
 */
package com.teltario.weathertime.service;

import android.database.ContentObserver;
import android.os.Handler;
import android.util.Log;

import com.teltario.weathertime.WeatherStaticMethod;
import com.teltario.weathertime.util.AnalyticsSettings;
import com.google.android.gms.analytics.GoogleAnalytics;

final class AnalyticsObserver extends ContentObserver {
    final WeatherTimeService service;

    AnalyticsObserver(WeatherTimeService srv, Handler paramHandler) {
        super(paramHandler);
        this.service = srv;
    }

    @Override
    public final void onChange(boolean selfChange) {
        Log.v("WeatherTimeService", "Asus analytics enable changed");

        // When WeatherStaticMethod.isVzwProduct() is true nothing is touched; otherwise opt-out is
        // set to the inverse of the setting.
        if(!WeatherStaticMethod.isVzwProduct()) {
            if (!AnalyticsSettings.isAnalyticsEnabled(service.context))
                GoogleAnalytics.getInstance(service.context).setAppOptOut(true);
            else
                GoogleAnalytics.getInstance(service.context).setAppOptOut(false);
        }
    }
}
