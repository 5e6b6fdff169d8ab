package com.teltario.weathertime.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.teltario.weathertime.NotificationFactory;
import com.teltario.weathertime.util.Logger;

public class BootCompletedService extends Service {
    private final String tag = BootCompletedService.class.getSimpleName();

    private void showForegroundNotification() {
        // Goes foreground as soon as the service is created, under the fixed notification id 9074.
        startForeground(9074, NotificationFactory.createNotification(this));
    }

    @Override
    public IBinder onBind(final Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.log(tag, "onCreate");
        showForegroundNotification();
    }

    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        Logger.log(tag, "onStartCommand");
        try {
            // The weather receiver's request for city 0 (the current location), no city id, no
            // toast: requestUpdate(0, "", false).
            sendBroadcast(new Intent("com.teltario.weathertime.weatherIntentAction").setPackage(getPackageName())
                    .putExtra("CONTENT", 131).putExtra("NUMBERID", 0));
        } catch (final Exception ex) {
            stopSelf();
        }
        // Not sticky: the system does not restart the service after killing it.
        return Service.START_NOT_STICKY;
    }
}
