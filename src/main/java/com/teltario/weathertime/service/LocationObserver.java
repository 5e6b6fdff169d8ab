/*
 * Reacts to a change in location access either by asking the app's weather receiver to fetch
 * weather again or by just redrawing the widgets. It reads and resets two static flags on
 * WeatherWidgetProviderPhone, so any other code that sets locationSettingsOpened also decides
 * which branch runs here.
 */
package com.teltario.weathertime.service;

import android.content.Intent;
import android.database.ContentObserver;
import android.os.Handler;
import android.util.Log;

import com.teltario.weathertime.WeatherStaticMethod;
import com.teltario.weathertime.WeatherWidgetProviderPhone;
import com.teltario.weathertime.utils.GetLocationInfo;

final class LocationObserver extends ContentObserver {
    final WeatherTimeService service;

    LocationObserver(WeatherTimeService srv, Handler paramHandler) {
        super(paramHandler);
        this.service = srv;
    }

    @Override
    public final void onChange(boolean selfChange) {
        Log.i("WeatherTimeService", "Location access is changed " + selfChange);
        // With no saved city id and Wi-Fi on, the refetch branch is forced even if the flag was
        // not already set.
        if (!WeatherStaticMethod.hasCityId(this.service.context) && GetLocationInfo.isWiFiEnabled(this.service.context))
            WeatherWidgetProviderPhone.locationSettingsOpened = true;

        if(WeatherWidgetProviderPhone.locationSettingsOpened) {

            Intent intent = new Intent("com.teltario.weathertime.weatherIntentAction");
            intent.putExtra("CONTENT", 1);
            intent.putExtra("CHECKNETWORK", false);
            // Both flags are cleared after the request, so a later change falls back to a plain
            // widget update unless something sets the flag again.
            service.context.sendBroadcast(intent);

            WeatherWidgetProviderPhone.locationSettingsOpened = false;
            WeatherWidgetProviderPhone.locationFailed = false;
        }else
            WeatherTimeService.updateWidget(service.context);
    }
}
