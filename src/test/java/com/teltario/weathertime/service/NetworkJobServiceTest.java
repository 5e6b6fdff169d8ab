package com.teltario.weathertime.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobParameters;
import android.content.Intent;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class NetworkJobServiceTest {

    @Test
    public void aJobRunSendsTheConnectivityBroadcastToThisAppOnly() {
        NetworkJobService service = Robolectric.setupService(NetworkJobService.class);
        JobParameters params = ReflectionHelpers.callConstructor(JobParameters.class);
        ReflectionHelpers.setField(params, "jobId", 7);

        assertFalse(service.onStartJob(params));

        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals(1, sent.size());
        assertEquals("com.teltario.weathertime.action.CONNECTIVITY_CHANGE", sent.get(0).getAction());
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), sent.get(0).getPackage());
    }
}
