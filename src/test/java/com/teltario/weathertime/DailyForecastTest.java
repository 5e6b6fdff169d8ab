package com.teltario.weathertime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.teltario.weathertime.customView.DailyRecyclerView;
import com.teltario.weathertime.db.data.ForecastInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** DailyForecast, handed seven forecast days before it starts, lists them in its DailyRecyclerView. */
@RunWith(RobolectricTestRunner.class)
public class DailyForecastTest {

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
        DailyForecast.setForecasts(days);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DailyForecast.class)
                .putExtra("background_drawable", R.drawable.accuweather_logo);
        DailyForecast activity = Robolectric.buildActivity(DailyForecast.class, intent).setup().get();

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
}
