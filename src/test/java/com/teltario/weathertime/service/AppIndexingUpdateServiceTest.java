package com.teltario.weathertime.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.teltario.weathertime.db.data.NewCityWeatherInfo;
import com.google.firebase.appindexing.Indexable;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppIndexingUpdateServiceTest {

    @Test
    public void aSavedCityGivesFivePagesAndACityWithoutIdNone() {
        AppIndexingUpdateService service = Robolectric.buildService(AppIndexingUpdateService.class).create().get();
        NewCityWeatherInfo paris = new NewCityWeatherInfo();
        paris.setCityName("Paris");
        paris.setCityId("cityId:201101");
        NewCityWeatherInfo unnamed = new NewCityWeatherInfo();
        unnamed.setCityId("cityId:201201");
        ArrayList<Indexable> index = new ArrayList<>();

        service.addCityIndexables(paris, index);
        service.addCityIndexables(unnamed, index);

        assertEquals(5, index.size());
        assertEquals("Paris Forecast", index.get(4).getName());
        assertEquals("Paris", index.get(2).getName());
        assertTrue(index.get(4).getUrl().contains("cityid=cityId:201101&cityname=Paris&title=Paris Forecast"));
    }
}
