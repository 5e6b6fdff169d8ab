package com.teltario.weathertime.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import standin.weather.WeatherServerRule;

@RunWith(RobolectricTestRunner.class)
public class WeatherServiceForAppTest {
    @Rule
    public final WeatherServerRule server = new WeatherServerRule();

    @Test
    public void queryWeatherAnswersTheAskingPackage() {
        Intent answer = queryWeather("cityId:201001");

        assertEquals("com.teltario.weathertime.action.RESULT_QUERY_WEATHER", answer.getAction());
        assertEquals("com.example.asker", answer.getPackage());
        assertTrue(answer.getStringExtra("condition").contains("Temperature"));
        assertTrue(answer.getStringExtra("forecast").contains("DailyForecasts"));
    }

    @Test
    public void queryWeatherForACityTheServerDoesNotKnowAnswersEmpty() {
        // the server answers 404 for a city id it has no weather for
        Intent answer = queryWeather("cityId:999999");

        assertEquals("com.teltario.weathertime.action.RESULT_QUERY_WEATHER", answer.getAction());
        assertEquals("", answer.getStringExtra("condition"));
        assertEquals("", answer.getStringExtra("forecast"));
    }

    /** Asks the service for a city's weather as another app does, and returns the last broadcast. */
    private static Intent queryWeather(String cityId) {
        Application app = RuntimeEnvironment.getApplication();
        Intent query = new Intent("com.teltario.weathertime.action.QUERY_WEATHER")
                .putExtra("search_choice", 1)
                .putExtra("city_id", cityId)
                .putExtra("package_name", "com.example.asker");

        Robolectric.buildIntentService(WeatherServiceForApp.class, query).create().handleIntent();

        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        return sent.get(sent.size() - 1);
    }
}
