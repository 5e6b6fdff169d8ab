package com.teltario.weathertime.updateWork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobScheduler;
import android.content.Context;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.teltario.weathertime.service.WeatherUpdateJobService;

import java.util.Collections;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UpdateWorkerTest {

    @Test
    public void theWorkSucceedsAndQueuesItsCitysUpdateAsAJob() {
        Data input = new Data.Builder().putInt("KEY_CITYID", 201001).build();
        UpdateWorker worker = new UpdateWorker(RuntimeEnvironment.getApplication(), new WorkerParameters(UUID.randomUUID(),
                input, Collections.<String>emptyList(), null, 0, null, null, null, null, null));

        assertEquals(ListenableWorker.Result.success(), worker.doWork());
        shadowOf(worker.handlerThread.getLooper()).idle();

        // a background app may not start a service, but may schedule a job
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        JobScheduler jobs = (JobScheduler) RuntimeEnvironment.getApplication().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        assertEquals(WeatherUpdateJobService.class.getName(), jobs.getPendingJob(1).getService().getClassName());
    }
}
