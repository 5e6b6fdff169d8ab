package com.teltario.weathertime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.teltario.weathertime.db.WeatherDbManager;
import com.teltario.weathertime.menu.WeatherCityListActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The widget's city picker stores the chosen city for the widget it configures; a tap on the widget opens it. */
@RunWith(RobolectricTestRunner.class)
public class WeatherCityEditActivityTest {

    @Test
    public void theSecondCityAndDoneAreStoredForTheWidget() throws Exception {
        WeatherCityListActivityTest.saveCities("TPE", "NYC");
        Context context = RuntimeEnvironment.getApplication();
        WeatherDbManager db = WeatherDbManager.getInstance(context);

        Intent intent = new Intent(context, WeatherCityEditActivity.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 7);
        WeatherCityEditActivity edit = Robolectric.buildActivity(WeatherCityEditActivity.class, intent).setup().get();
        ListView list = (ListView) edit.findViewById(R.id.city_list);
        shadowOf(list).populateItems();
        int second = -1;
        for (int i = 0; i < list.getChildCount(); i++) {
            if ("name NYC".equals(((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString())) {
                second = i;
            }
        }
        View row = list.getChildAt(second);
        list.performItemClick(row, second, second);
        edit.findViewById(R.id.btndone).performClick();

        assertEquals("NYC", db.getWidgetCity(7).getCityId());
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        assertEquals(7, shadowOf(edit).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
        assertTrue(edit.isFinishing());

        // A tap on the widget opens the main screen at the widget's city, not the current location.
        Intent tap = new Intent(context, WeatherTimeSettings.class).putExtra("KEY_WIDGETID", 7);
        assertEquals("name NYC", Robolectric.buildActivity(WeatherTimeSettings.class, tap).setup().get().getTitle().toString());
    }
}
