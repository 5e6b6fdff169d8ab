/*
 * A started service that stays registered for screen on/off broadcasts and for changes to several
 * settings while it lives. Those settings are the next-alarm value, date format, allowed location
 * providers, color mask and analytics settings, and each change is handed to a receiver or
 * observer class. It also holds static state shared by the whole process: a list of widget ids
 * that missed a refresh and a refresh counter, which other code reaches through static methods.
 * updateWidget asks widgets to refresh by broadcasting the weather intent action with CONTENT 130.
 */
package com.teltario.weathertime.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
import android.util.Log;

import com.teltario.weathertime.location.LocationHelper;
import com.teltario.weathertime.util.AnalyticsSettings;

import java.util.ArrayList;
import java.util.List;

public class WeatherTimeService extends Service {
    /**
     * Static, so callers can record ids without a service instance. addUnrefreshedWidget skips ids
     * already in the list.
     */
    static List<Integer> unrefreshedWidgetIds = new ArrayList<Integer>();
    static int refreshTimes = 0;
    int mOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    /**
     * Static, so the screen receiver is registered once per process. onDestroy clears it so the
     * next onCreate registers it again.
     */
    private static WeatherEventReceiver screenReceiver = null;
    Context context = null;
    /**
     * settingsObserver is registered for three settings URIs, so one unregister call in onDestroy
     * detaches it from all of them.
     */
    private ContentObserver settingsObserver = new TimeFormatObserver(this, new Handler());
    private ContentObserver locationObserver = new LocationObserver(this, new Handler());
    private ContentObserver widgetObserver = new AnalyticsObserver(this, new Handler());

    private static final String TAG = "WeatherTimeService";

    public static void addUnrefreshedWidget(int id) {
        Log.i(TAG, "Un refreshed widget id :" + id);
        if (!unrefreshedWidgetIds.contains(id))
            unrefreshedWidgetIds.add(id);
    }

    /**
     * The argument is ignored, and the counter is set to 0.
     */
    public static void resetRefreshTimes(int bySelf) {
        refreshTimes = 0;
    }

    public static void updateRefreshState(int times) {
        refreshTimes = times;
    }

    public static int getRefreshTimes() {
        Log.i(TAG, "Refresh times = " + refreshTimes);
        return refreshTimes;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        Log.i(TAG, "WeatherTimeService start");
        // Kept in a field because onDestroy unregisters everything through this same context.
        context = this;
        if (screenReceiver == null) {
            screenReceiver = new WeatherEventReceiver(this);
            IntentFilter screenFilter = new IntentFilter();
            screenFilter.addAction(Intent.ACTION_SCREEN_OFF);
            screenFilter.addAction(Intent.ACTION_SCREEN_ON);
            context.registerReceiver(screenReceiver, screenFilter);
        }

        // Called only to make sure the LocationHelper instance exists; the returned instance is
        // dropped.
        LocationHelper.getInstance(context);
        context.getContentResolver().registerContentObserver(
                Settings.System.getUriFor("com.teltario.deskclock.nextalarm"), true,
                settingsObserver);
        context.getContentResolver().registerContentObserver(
                Settings.System.getUriFor(
                        "date_format"), true,
                settingsObserver);

        context.getContentResolver().registerContentObserver(
                Settings.Secure.getUriFor(
                        Settings.Secure.LOCATION_PROVIDERS_ALLOWED), true,
                locationObserver);
        context.getContentResolver().registerContentObserver(
                Settings.System.getUriFor("color_mask"), true,
                settingsObserver);

        AnalyticsSettings.registerObserver(context, widgetObserver);
    }

    @Override
    public void onDestroy() {
        if (screenReceiver != null) {
            context.unregisterReceiver(screenReceiver);
            screenReceiver = null;
        }

        context.getContentResolver().unregisterContentObserver(settingsObserver);
        context.getContentResolver().unregisterContentObserver(locationObserver);
        AnalyticsSettings.unregisterObserver(context, widgetObserver);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed. The intent is
        // not read, so a null intent on restart is harmless.
        return START_STICKY;
    }

    public static void updateWidget(Context context) {
        Intent weatherWidgetIntent = new Intent();
        weatherWidgetIntent
                .setAction("com.teltario.weathertime.weatherIntentAction");
        weatherWidgetIntent.putExtra(
                "CONTENT",
                130);
        context.sendBroadcast(weatherWidgetIntent);
    }
}
