/*
 * Redraws the weather widgets through WeatherTimeService.updateWidget whenever the observed time
 * or date format content changes, and does nothing while the owning service's context is null.
 */
package com.teltario.weathertime.service;

import android.database.ContentObserver;
import android.os.Handler;
import android.util.Log;

final class TimeFormatObserver extends ContentObserver {
    final WeatherTimeService service;

    TimeFormatObserver(WeatherTimeService srv, Handler paramHandler) {
        super(paramHandler);
        this.service = srv;
    }

    @Override
    public final void onChange(boolean selfChange) {
        Log.i("WeatherTimeService", "Alarm time state or date format changed");
        if (this.service.context != null)
            WeatherTimeService.updateWidget(this.service.context);

    }
}
