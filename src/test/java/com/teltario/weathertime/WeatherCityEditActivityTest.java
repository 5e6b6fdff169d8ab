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

import com.teltario.weathertime.accuWeather.Message;
import com.teltario.weathertime.data.CityWeatherInfo;
import com.teltario.weathertime.db.WeatherDbManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The widget's city picker stores the chosen city for the widget it configures. */
@RunWith(RobolectricTestRunner.class)
public class WeatherCityEditActivityTest {

    private static CityWeatherInfo city(String cityId) {
        CityWeatherInfo city = new CityWeatherInfo();
        city.setWeatherIcon(1);
        city.setCityId(cityId);
        city.setCityName("name " + cityId);
        List<Message> messages = new ArrayList<Message>();
        messages.add(new Message());
        city.setMessages(messages);
        return city;
    }

    @Test
    public void theSecondCityAndDoneAreStoredForTheWidget() throws Exception {
        Field instance = WeatherDbManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        Context context = RuntimeEnvironment.getApplication();
        WeatherDbManager db = WeatherDbManager.getInstance(context);
        db.saveCityWeatherInfo(city("TPE"));
        db.saveCityWeatherInfo(city("NYC"));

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
    }
}
