package com.teltario.weathertime.service;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.teltario.weathertime.data.CityWeatherInfo;
import com.teltario.weathertime.db.WeatherDbManager;
import com.teltario.weathertime.db.data.NewCityWeatherInfo;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class UpdateDatabaseJobServiceTest {

    @Test
    public void aReorderedListIsSavedAsTheCitiesOrder() {
        ReflectionHelpers.setStaticField(WeatherDbManager.class, "instance", null);
        WeatherDbManager db = WeatherDbManager.getInstance(RuntimeEnvironment.getApplication());
        ArrayList<NewCityWeatherInfo> order = new ArrayList<>();
        order.add(null);
        for (String id : new String[] { "TPE", "NYC", "LON" }) {
            CityWeatherInfo city = new CityWeatherInfo();
            city.setWeatherIcon(1);
            city.setCityId(id);
            db.saveCityWeatherInfo(city);
        }
        // The list as the user left it: London dragged from the bottom to the top.
        for (String id : new String[] { "LON", "TPE", "NYC" }) {
            NewCityWeatherInfo item = new NewCityWeatherInfo();
            item.setCityId(id);
            order.add(item);
        }
        UpdateDatabaseJobService service = Robolectric.buildService(UpdateDatabaseJobService.class).create().get();

        service.onHandleWork(new Intent().putExtra("UpdateDatabaseJobType", 0).putParcelableArrayListExtra("UpdateDatabaseCityList", order));

        assertEquals("LON", db.getCityWeather(1).getCityId());
        assertEquals("TPE", db.getCityWeather(2).getCityId());
        assertEquals("NYC", db.getCityWeather(3).getCityId());
    }
}
