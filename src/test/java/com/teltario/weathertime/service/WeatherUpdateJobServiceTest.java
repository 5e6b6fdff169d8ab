package com.teltario.weathertime.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WeatherUpdateJobServiceTest {

    @Test
    public void aQueuedUpdateRunsInTheJobItselfWithoutStartingAService() {
        WeatherUpdateJobService service = Robolectric.buildService(WeatherUpdateJobService.class).create().get();
        // A city without id is answered at once, with no lookup.
        Intent work = new Intent().putExtra("RADIOCHOICE", 1).putExtra("LOCATIONID", "cityId:null").putExtra("NUMBERID", 3);

        service.onHandleWork(work);

        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent result = sent.get(sent.size() - 1);
        assertEquals("com.teltario.weathertime.weatherIntentAction", result.getAction());
        assertEquals(2, result.getIntExtra("CONTENT", -1));
        assertEquals(3, result.getIntExtra("NUMBERID", -1));
    }
}
