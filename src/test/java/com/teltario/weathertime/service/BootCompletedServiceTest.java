package com.teltario.weathertime.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BootCompletedServiceTest {

    @Test
    public void itGoesForegroundAndAsksTheReceiverForTheCurrentLocationsUpdate() {
        BootCompletedService service = Robolectric.buildService(BootCompletedService.class).create().startCommand(0, 1).get();

        assertNotNull(shadowOf(service).getLastForegroundNotification());
        Intent request = null;
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (sent.getIntExtra("CONTENT", -1) == 131) {
                request = sent;
            }
        }
        assertEquals("com.teltario.weathertime.weatherIntentAction", request.getAction());
        assertEquals(0, request.getIntExtra("NUMBERID", -1));
    }
}
