package com.teltario.weathertime.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WeatherUpdateJobServiceTest {

    @Test
    public void aQueuedUpdateRunsInTheUpdateService() {
        WeatherUpdateJobService service = Robolectric.buildService(WeatherUpdateJobService.class).create().get();
        Intent work = new Intent().putExtra("RADIOCHOICE", 1).putExtra("LOCATIONID", "cityId:201001");

        service.onHandleWork(work);

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(WeatherUpdateIntentService.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("RADIOCHOICE", -1));
        assertEquals("cityId:201001", started.getStringExtra("LOCATIONID"));
    }
}
