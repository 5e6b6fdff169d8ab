package com.teltario.weathertime.service;

import android.content.Context;
import android.content.Intent;
import androidx.core.app.JobIntentService;

public class WeatherUpdateJobService extends JobIntentService {
    public static void enqueue(Context context, Intent intent) {
        // Job id 1 is reserved for weather updates.
        enqueueWork(context, WeatherUpdateJobService.class, 1, intent);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        // The update itself is WeatherUpdateIntentService's; it runs here on the job's thread, bound
        // to this service's context, since a background app may not start that service.
        new WeatherUpdateIntentService() {
            {
                attachBaseContext(WeatherUpdateJobService.this);
            }
        }.onHandleIntent(intent);
    }
}
