package com.teltario.weathertime.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.teltario.weathertime.WeatherStaticMethod;
import com.teltario.weathertime.accuWeather.address.CurrentConditionParser;
import com.teltario.weathertime.accuWeather.address.EpaAirQualityParser;
import com.teltario.weathertime.accuWeather.address.ForecastInfo2;
import com.teltario.weathertime.accuWeather.address.MonitorSite;
import com.teltario.weathertime.accuWeather.address.WeatherDetail;
import com.teltario.weathertime.data.CityWeatherInfo;
import com.teltario.weathertime.db.WeatherDbManager;
import com.teltario.weathertime.db.data.NewCityWeatherInfo;
import com.teltario.weathertime.service.WeatherUpdateIntentService;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.weather.WeatherServer;

/** The weather update against the stand-in weather service (London is its city 201001). */
@RunWith(RobolectricTestRunner.class)
public class CitySearcherTest {
    private Application context;
    private WeatherServer server;

    @Before
    public void setUp() throws Exception {
        // The managers keep their first context and connection in static fields.
        WeatherSearchTest.reset(WeatherDbManager.class, "instance");
        WeatherSearchTest.reset(WorldCityDatabase.class, "instance", "helper", "database");
        context = RuntimeEnvironment.getApplication();
        server = WeatherServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Intent updateCity(String cityId) {
        Intent intent = new Intent(context, WeatherUpdateIntentService.class);
        intent.putExtra("RADIOCHOICE", 1);
        intent.putExtra("LOCATIONID", "cityId:" + cityId);
        intent.putExtra("NUMBERID", 1);
        Robolectric.buildIntentService(WeatherUpdateIntentService.class, intent).create().handleIntent();
        List<Intent> sent = shadowOf(context).getBroadcastIntents();
        return sent.get(sent.size() - 1);
    }

    @Test
    public void updatingACityByKeySavesItsWeatherAndFiveDays() {
        Intent result = updateCity("201001");

        WeatherDetail now = new CurrentConditionParser(
                "http://api.accuweather.com/currentconditions/v1/201001.json?apikey=k&language=en&details=true",
                context).getCondition();
        NewCityWeatherInfo saved = WeatherDbManager.getInstance(context).getCityWeatherWithDetailsById("201001");
        assertEquals(2, result.getIntExtra("CONTENT", -1));
        // stored in the weathertext and temperature columns
        assertEquals(now.getDescription(), saved.getWindDirection());
        assertEquals(Double.parseDouble(now.getDay().getStart().getValue()), Double.parseDouble(saved.getPressure()), 0.5);
        assertEquals(5, saved.getForecastList().size());
        assertEquals(LocalDate.now(ZoneId.of("Europe/London")).plusDays(4).toString(),
                saved.getForecastList().get(4).getDate());
    }

    @Test
    public void aGeopositionUpdateResolvesTheNearestCity() {
        CityWeatherInfo here = new CityWeatherInfo();
        // latitude and longitude travel in these two fields; 0 is the current location
        here.setPostalCode("51.30");
        here.setLocationKey("0.10");
        here.setWeatherIcon(0);

        CityWeatherInfo found = new CitySearcher(context).updateWeatherInfo(here);

        assertEquals("201001", found.getCityId());
        assertEquals(5, found.getMessages().size());
    }

    @Test
    public void aFailingServiceReportsFailureAndSavesNothing() {
        server.failWith(500);

        Intent result = updateCity("201001");

        assertEquals(3, result.getIntExtra("CONTENT", -1));
        // the first request is tried four times, then the update gives up
        assertEquals(4, server.requestCount());
        assertNull(WeatherDbManager.getInstance(context).getCityWeatherById("201001"));
    }

    @Test
    public void anAirSiteWithoutOneReadingKeepsTheOthers() {
        // the feed as cached; this site reports no CO
        WeatherStaticMethod.storePsiCache(context, "<AQX><Data><SiteName>Zhongshan</SiteName><PSI>40</PSI>"
                + "<Status>Good</Status><PM2.5>12</PM2.5><PM10>20</PM10><SO2>2.1</SO2><NO2>11.5</NO2><O3>30</O3></Data></AQX>");

        List<ForecastInfo2> records = new EpaAirQualityParser("http://aqx-opendata.example/AQX.xml",
                new MonitorSite("1", "Zhongshan", 25.062, 121.527), context).getRecords();

        assertEquals(1, records.size());
        assertEquals("12", records.get(0).getSummary());
        assertEquals("40", records.get(0).getHighTemp());
    }
}
