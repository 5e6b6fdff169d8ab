package com.dradenix.mjweather.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MJStatisticsTest {

    private static int backgroundSeenByOtherProcesses(Application app) {
        Uri uri = Uri.parse(ActivityLifePrefer.LifeCycleProvider.buildUri(app.getPackageName(), 8));
        try (Cursor c = app.getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(c.moveToFirst());
            return c.getInt(0);
        }
    }

    @Test
    public void lifecycleHandlerTracksForegroundAndBackground() {
        Application app = RuntimeEnvironment.getApplication();
        MJStatistics.init(app, "2000");

        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();

        assertFalse(ActivityLifePrefer.getInstance().isAppBackground());
        assertEquals(0, backgroundSeenByOtherProcesses(app));

        activity.pause().stop();

        assertTrue(ActivityLifePrefer.getInstance().isAppBackground());
        assertEquals(1, backgroundSeenByOtherProcesses(app));
    }
}
