package com.teltario.weathertime;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

/**
 * The notification a service shows while it runs in the foreground, on the background-update
 * channel that WeatherBackgroundUpdateJobService also posts to.
 */
public final class NotificationFactory {
    public static Notification createNotification(Context context) {
        context.getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel(
                "channel_background_job_service", context.getText(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        return new Notification.Builder(context, "channel_background_job_service")
                .setContentTitle(context.getText(R.string.app_name))
                .setSmallIcon(R.drawable.asus_weathertime_notification_icon)
                .build();
    }
}
