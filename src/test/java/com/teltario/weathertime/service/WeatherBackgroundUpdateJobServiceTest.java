package com.teltario.weathertime.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobParameters;
import android.content.Intent;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.PersistableBundle;

import com.teltario.weathertime.db.WeatherDbManager;
import com.teltario.weathertime.data.CityWeatherInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class WeatherBackgroundUpdateJobServiceTest {

    @Test
    public void aScheduledJobUpdatesItsWidgetsCityThroughTheUpdateService() throws Exception {
        ReflectionHelpers.setStaticField(WeatherDbManager.class, "instance", null);
        WeatherDbManager db = WeatherDbManager.getInstance(RuntimeEnvironment.getApplication());
        CityWeatherInfo city = new CityWeatherInfo();
        city.setWeatherIcon(1);
        city.setCityId("cityId:201001");
        db.syncWidgetCity(5, db.saveCityWeatherInfo(city));
        WeatherBackgroundUpdateJobService service = Robolectric.setupService(WeatherBackgroundUpdateJobService.class);
        PersistableBundle extras = new PersistableBundle();
        extras.putInt("WidgetID", 5);
        JobParameters params = ReflectionHelpers.callConstructor(JobParameters.class);
        ReflectionHelpers.setField(params, "jobId", 12);
        ReflectionHelpers.setField(params, "extras", extras);

        HandlerThread jobThread = new HandlerThread("job");
        jobThread.start();
        service.handlerThread = jobThread;

        assertTrue(service.onStartJob(params));
        // The job's thread ends once the job is finished.
        jobThread.join(10000);
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(WeatherUpdateIntentService.class.getName(), started.getComponent().getClassName());
        assertEquals("cityId:201001", started.getStringExtra("LOCATIONID"));
        assertEquals(5, started.getIntExtra("WIDGETID", 0));
    }
}
