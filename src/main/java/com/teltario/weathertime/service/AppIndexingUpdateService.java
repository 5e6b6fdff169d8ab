/*
 * Rebuilds the Firebase App Indexing entries for saved cities as background work. enqueueUpdate
 * schedules the job, and onHandleWork clears every indexed entry and reads all cities from the
 * weather database. It then builds five entries for each city that has both a name and an id, and
 * publishes them in a single update call.
 */
package com.teltario.weathertime.service;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.core.app.JobIntentService;

import com.teltario.weathertime.R;
import com.teltario.weathertime.db.WeatherDbManager;
import com.teltario.weathertime.db.data.NewCityWeatherInfo;
import com.teltario.weathertime.util.Logger;
import com.google.firebase.appindexing.FirebaseAppIndex;
import com.google.firebase.appindexing.Indexable;
import com.google.firebase.appindexing.builders.IndexableBuilder;

import java.util.ArrayList;
import java.util.List;

public class AppIndexingUpdateService extends JobIntentService {
    private static final String TAG = "AppIndexingUpdateService";

    /** Unique job ID for this service. */
    private static final int JOB_ID = 4;

    /**
     * Convenience method to enqueue work in to this service.
     */
    public static void enqueueUpdate(Context context) {
        // Every enqueue for this class uses JOB_ID, and the empty Intent carries no data because
        // onHandleWork reads everything from the database.
        JobIntentService
            .enqueueWork(context, AppIndexingUpdateService.class, JOB_ID, new Intent());
    }

    private List<NewCityWeatherInfo> getCities() {
        return WeatherDbManager.getInstance(this).getAllCityWeather();
    }

    @Override
    protected void onHandleWork(Intent intent) {
        // Drop previously published entries before indexing the current cities
        FirebaseAppIndex.getInstance().removeAll();
        final ArrayList<Indexable> indexes = new ArrayList<>();
        // Null rows are skipped, so they add no entries.
        for (NewCityWeatherInfo ci : getCities()) {
            if (ci != null) {
                addCityIndexables(ci, indexes);
            }
        }
        // If no city qualifies, no update is sent and the index stays empty after removeAll.
        if (indexes.size() > 0) {
            Indexable[] array = indexes.toArray(new Indexable[indexes.size()]);
            FirebaseAppIndex.getInstance().update(array);
            Logger.info(TAG, "App Indexing API: Update index successfully.");
        }
    }

    /**
     * Add weather indexing.
     * @param ci City
     * @param index List to put Indexable.
     */
    public void addCityIndexables(NewCityWeatherInfo ci, ArrayList<Indexable> index) {
        // A city with an empty name or id adds nothing.
        if (!TextUtils.isEmpty(ci.getCityName()) && !TextUtils.isEmpty(ci.getCityId())) {
            index.add(buildIndexable(ci.getCityId(), ci.getCityName(), getString(R.string.temperature)));
            index.add(buildIndexable(ci.getCityId(), ci.getCityName(), getString(R.string.chance_of_rain)));
            // The empty label gives an entry titled with the city name alone.
            index.add(buildIndexable(ci.getCityId(), ci.getCityName(), ""));
            index.add(buildIndexable(ci.getCityId(), ci.getCityName(), getString(R.string.weather_app)));
            index.add(buildIndexable(ci.getCityId(), ci.getCityName(), getString(R.string.forecast)));
        }
    }

    private Indexable buildIndexable(String locationId, String title, String description) {
        // The title is the city name plus a space and the label, or the name alone when the label
        // is empty; for example "Oslo" with "Forecast" gives "Oslo Forecast", and "Oslo" with ""
        // gives "Oslo".
        String newTittle = description;
        if (!TextUtils.isEmpty(newTittle)) {
            newTittle = title + " " + newTittle;
        } else {
            newTittle = title;
        }

        // Weather page
        String page = String.format("http://weather.example/cityweather?cityid=%s&cityname=%s&title=%s",
                locationId, title, newTittle);

        IndexableBuilder<Indexable.Builder> builder = new Indexable.Builder()
                .setName(newTittle)
                .setUrl(page);
        return builder.build();
    }
}
