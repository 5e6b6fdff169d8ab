package com.teltario.weathertime.updateWork;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.teltario.weathertime.service.WeatherUpdateIntentService;

import java.util.Collections;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UpdateWorkerTest {

    @Test
    public void theWorkSucceedsAndUpdatesItsCityThroughTheUpdateService() {
        Data input = new Data.Builder().putInt("KEY_CITYID", 201001).build();
        UpdateWorker worker = new UpdateWorker(RuntimeEnvironment.getApplication(), new WorkerParameters(UUID.randomUUID(),
                input, Collections.<String>emptyList(), null, 0, null, null, null, null, null));

        assertEquals(ListenableWorker.Result.success(), worker.doWork());
        shadowOf(worker.handlerThread.getLooper()).idle();

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(WeatherUpdateIntentService.class.getName(), started.getComponent().getClassName());
        assertEquals("cityId:201001", started.getStringExtra("LOCATIONID"));
    }
}
