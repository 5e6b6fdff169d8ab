package com.teltario.weathertime.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.teltario.weathertime.WeatherTimeSettings;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.weather.WeatherServerRule;

@RunWith(RobolectricTestRunner.class)
public class WeatherUpdateIntentServiceTest {
    @Rule
    public final WeatherServerRule server = new WeatherServerRule();

    @Test
    public void uvAboveAlertLevelPostsNotificationOpeningTheCity() {
        Application app = RuntimeEnvironment.getApplication();
        // any UV index of the day reaches an alert level of 0
        app.getSharedPreferences("PREF_WEATHERTIME", Context.MODE_PRIVATE).edit()
                .putInt("alert_uv_index", 0).commit();
        // the current location's update, as LocationHelper starts it with the fix (Taipei)
        Intent update = new Intent(app, WeatherUpdateIntentService.class)
                .putExtra("RADIOCHOICE", 0).putExtra("WIDGETID", -1)
                .putExtra("LATITUDE", 25.04).putExtra("LONGITUDE", 121.56);

        Robolectric.buildIntentService(WeatherUpdateIntentService.class, update).create().handleIntent();

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification uv = shadowOf(notifications).getAllNotifications().get(0);
        Intent opened = shadowOf(uv.contentIntent).getSavedIntent();
        assertEquals(WeatherTimeSettings.class.getName(), opened.getComponent().getClassName());
        assertEquals("200101", opened.getStringExtra("KEY_CITYID"));
    }
}
