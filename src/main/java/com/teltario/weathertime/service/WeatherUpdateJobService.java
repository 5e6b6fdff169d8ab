package com.teltario.weathertime.service;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.JobIntentService;

import com.teltario.weathertime.WeatherUpdater;

public class WeatherUpdateJobService extends JobIntentService {
    public static void enqueue(Context context, Intent intent) {
        // Job id 1 is reserved for weather updates.
        enqueueWork(context, WeatherUpdateJobService.class, 1, intent);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        // A fresh updater per work item, bound to this service's context.
        WeatherUpdater mWeatherUpdater = new WeatherUpdater(this);
        mWeatherUpdater.handleIntent(intent);
    }
}
