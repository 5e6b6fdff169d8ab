package com.teltario.weathertime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.teltario.weathertime.accuWeather.Message;
import com.teltario.weathertime.data.CityWeatherInfo;
import com.teltario.weathertime.db.WeatherDbManager;
import com.teltario.weathertime.search.WeatherSearchTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/** The export provider, as the manifest registers it, serves the saved city's weather. */
@RunWith(RobolectricTestRunner.class)
public class WeatherExportContentProviderTest {

    @Test
    public void queryReturnsSavedCityTemperature() throws Exception {
        WeatherSearchTest.reset(WeatherDbManager.class, "instance");
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("PREF_WEATHERTIME", 0).edit().putString("tempunit", "C").commit();
        CityWeatherInfo city = new CityWeatherInfo();
        city.setCityId("TPE");
        city.setCityName("Taipei");
        Message today = new Message();
        today.setPressure("23");
        today.setWindDirection("Sunny");
        city.setMessages(Collections.singletonList(today));
        WeatherDbManager.getInstance(context).saveCityWeatherInfo(city);

        Cursor c = context.getContentResolver().query(Uri.parse(
                "content://com.teltario.weathertime.export.provider/current_weather_information"),
                null, null, null, null);
        assertTrue(c.moveToFirst());
        assertEquals("Taipei", c.getString(c.getColumnIndexOrThrow("city_name")));
        assertEquals("23" + WeatherTimeConstants.degreeSymbol + "C",
                c.getString(c.getColumnIndexOrThrow("temperature")));
        c.close();
    }
}
