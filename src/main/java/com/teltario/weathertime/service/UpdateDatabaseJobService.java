/*
 * Saves a new city ordering to the database on a background thread. The list and a job type arrive
 * as intent extras. Only type 0 does anything, and it moves each stored city to its position in
 * the list.
 */
package com.teltario.weathertime.service;

import android.content.Context;
import android.content.Intent;
import androidx.core.app.JobIntentService;

import com.teltario.weathertime.db.WeatherDbManager;
import com.teltario.weathertime.db.data.NewCityWeatherInfo;
import com.teltario.weathertime.util.LogHelper;

import java.util.ArrayList;
import java.util.List;

public class UpdateDatabaseJobService extends JobIntentService{
    public static void enqueue(Context context, Intent intent) {
        // Job id 3 must stay the same for all work queued to this class.
        enqueueWork(context, UpdateDatabaseJobService.class, 3, intent);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        WeatherDbManager database = WeatherDbManager.getInstance(this);
        ArrayList<NewCityWeatherInfo> list = intent.getParcelableArrayListExtra("UpdateDatabaseCityList");
        // A missing type defaults to -1, which matches no case, so nothing happens.
        int type = intent.getIntExtra("UpdateDatabaseJobType", -1);

        switch (type) {
            case 0:
                saveListOrder(database, list);
                break;
        }
    }

    private void saveListOrder(WeatherDbManager database, List<NewCityWeatherInfo> list) {
        LogHelper.log("UpdateDatabaseJobService", "Save list order...");
        for (int i=0; i<list.size(); i++) {
            NewCityWeatherInfo newCity = list.get(i);
            if (newCity == null) {
                continue;
            }
            // Cities that are null or no longer stored are skipped.
            NewCityWeatherInfo oldCity = database.getCityWeatherFromDb(newCity.getCityId());
            if (oldCity == null) {
                continue;
            }
            int oldIndex = oldCity.getNumberId();
            // A city moves only when its stored number differs from its list position and is not
            // 0. For example, if the city at i=1 has stored number 3, the call is moveCity(3, 1).
            if (oldIndex != 0 && oldIndex != i) {
                int newIndex = i;
                if (oldIndex > newIndex) {
                    database.moveCity(oldIndex, newIndex);
                }else {
                    database.moveCity(oldIndex, newIndex);
                }
            }
        }
        LogHelper.log("UpdateDatabaseJobService", "Save list order...Done");
    }
}
