package com.teltario.weathertime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.teltario.weathertime.customView.DailyRecyclerView;
import com.teltario.weathertime.db.data.ForecastInfo;
import com.teltario.weathertime.theme.ThemeManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * DailyForecast, handed seven forecast days before it starts, lists them in its DailyRecyclerView,
 * and builds itself again when the theme changes.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyForecastTest {

    private static ActivityController<DailyForecast> start(ArrayList<ForecastInfo> days) {
        DailyForecast.setForecasts(days);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DailyForecast.class)
                .putExtra("background_drawable", R.drawable.accuweather_logo);
        return Robolectric.buildActivity(DailyForecast.class, intent).setup();
    }

    @Test
    public void listsTheSevenDaysHandedOver() {
        ArrayList<ForecastInfo> days = new ArrayList<ForecastInfo>();
        for (int i = 0; i < 7; i++) {
            ForecastInfo day = new ForecastInfo();
            day.setDate("12/" + (14 + i));
            day.setHighTempDay(String.valueOf(20 + i));
            day.setLowTempDay(String.valueOf(10 + i));
            days.add(day);
        }
        DailyForecast activity = start(days).get();

        DailyRecyclerView list = (DailyRecyclerView) activity.findViewById(R.id.daily_view);
        // The window is laid out full screen under the action bar; the list starts below the bar.
        int[] at = new int[2];
        list.getLocationInWindow(at);
        assertTrue(activity.getActionBar().getHeight() > 0 && at[1] >= activity.getActionBar().getHeight());
        list.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 4000, list.getMeasuredHeight());
        assertEquals(7, list.getChildCount());
        for (int i = 0; i < 7; i++) {
            View row = list.getChildAt(i);
            assertEquals("12/" + (14 + i), ((TextView) row.findViewById(R.id.daily_date)).getText().toString());
            assertEquals(String.valueOf(20 + i), ((TextView) row.findViewById(R.id.daily_high)).getText().toString());
            assertEquals(String.valueOf(10 + i), ((TextView) row.findViewById(R.id.daily_low)).getText().toString());
        }
    }

    @Test
    public void aThemeChangeBuildsTheScreenAgain() {
        ThemeManager.getInstance(RuntimeEnvironment.getApplication()).deleteObservers();
        ActivityController<DailyForecast> screen = start(new ArrayList<ForecastInfo>());
        DailyForecast before = screen.get();

        ThemeManager.getInstance(before).notifyObservers();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        assertNotSame(before, screen.get());
    }
}
