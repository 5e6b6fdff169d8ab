package com.teltario.abcdatasdk.hostmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobParameters;
import android.content.Intent;
import android.os.Looper;

import com.teltario.abcdatasdk.service.AlarmJobService;
import com.teltario.abcdatasdk.service.CollectionService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CollectionLaunchTest {

    private static void assertCollectionServiceStarted(Application app, String action) {
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(CollectionService.class.getName(), started.getComponent().getClassName());
        assertEquals(action, started.getAction());
    }

    @Test
    public void hostBroadcastStartsTheCollectionServiceWithItsAction() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent("com.teltario.abcdatasdk.gethost"));
        shadowOf(Looper.getMainLooper()).idle();

        assertCollectionServiceStarted(app, "com.teltario.abcdatasdk.gethost");
    }

    @Test
    public void alarmJobHandsOffToTheCollectionService() {
        AlarmJobService job = Robolectric.setupService(AlarmJobService.class);

        assertFalse(job.onStartJob(ReflectionHelpers.callConstructor(JobParameters.class)));

        assertCollectionServiceStarted(RuntimeEnvironment.getApplication(), CollectionService.ACTION_GET_HOST);
    }
}
