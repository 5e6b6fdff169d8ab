package com.teltario.weathertime.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltario.weathertime.R;
import com.teltario.weathertime.WeatherTimeSettings;
import com.teltario.weathertime.accuWeather.Message;
import com.teltario.weathertime.data.CityWeatherInfo;
import com.teltario.weathertime.db.WeatherDbManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The city list shows the saved cities; a tapped city opens the main screen at it. */
@RunWith(RobolectricTestRunner.class)
public class WeatherCityListActivityTest {

    public static void saveCities(String... cityIds) throws Exception {
        Field instance = WeatherDbManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        Context context = RuntimeEnvironment.getApplication();
        for (String cityId : cityIds) {
            CityWeatherInfo city = new CityWeatherInfo();
            city.setWeatherIcon(1);
            city.setCityId(cityId);
            city.setCityName("name " + cityId);
            List<Message> messages = new ArrayList<Message>();
            messages.add(new Message());
            city.setMessages(messages);
            WeatherDbManager.getInstance(context).saveCityWeatherInfo(city);
        }
    }

    /** The list's rows by the city names they show. */
    public static List<String> rows(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        return names;
    }

    @Test
    public void showsTheSavedCitiesAndATapOpensTheMainScreenAtTheCity() throws Exception {
        saveCities("TPE", "NYC");
        WeatherCityListActivity activity = Robolectric.buildActivity(WeatherCityListActivity.class).setup().get();
        RecyclerView list = (RecyclerView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);

        List<String> names = rows(list);
        // Before a location fix the current location's row reads as page 1's title, not "null".
        assertEquals(Arrays.asList(activity.getString(R.string.app_name), "name TPE", "name NYC"), names);
        list.getChildAt(names.indexOf("name NYC")).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WeatherTimeSettings.class.getName(), started.getComponent().getClassName());
        assertEquals("NYC", started.getStringExtra("KEY_CITYID"));
        assertTrue(activity.isFinishing());
    }
}
