/*
 * Runs on start as a foreground service with a notification, then asks UpdateWorker to update city
 * 9501999, stopping itself if that call throws.
 */
package com.teltario.weathertime.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.teltario.weathertime.NotificationFactory;
import com.teltario.weathertime.updateWork.UpdateWorker;
import com.teltario.weathertime.util.Logger;

public class BootCompletedService extends Service {
    private final String tag = BootCompletedService.class.getSimpleName();

    private void showForegroundNotification() {
        // The foreground promotion happens in onCreate, so the notification is up before
        // onStartCommand triggers the update.
        startForeground(9074, NotificationFactory.createNotification(this));
    }

    @Override
    public IBinder onBind(final Intent intent) {
        // Returning null means clients cannot bind; the service is only started.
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
            // The current location's update, the weather receiver's requestUpdate(0, "", false).
            UpdateWorker.updateCity(this, 9501999);
        } catch (final Exception ex) {
            // The service stops itself only when the update throws.
            stopSelf();
        }
        // If the system kills the service, it is not recreated unless new start intents are
        // pending.
        return Service.START_NOT_STICKY;
    }
}
