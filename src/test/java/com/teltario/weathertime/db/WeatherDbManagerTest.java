package com.teltario.weathertime.db;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.teltario.weathertime.accuWeather.Message;
import com.teltario.weathertime.data.CityWeatherInfo;
import com.teltario.weathertime.db.data.AQIInfo;
import com.teltario.weathertime.db.data.AlertInfo;
import com.teltario.weathertime.db.data.ForecastInfo;
import com.teltario.weathertime.db.data.NewCityWeatherInfo;
import com.teltario.weathertime.db.data.WidgetCityInfo;
import com.teltario.weathertime.search.WeatherSearchTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * weather.db through WeatherContentProvider as the manifest registers it. The manager is a
 * singleton holding the first context, so each test starts a fresh one.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherDbManagerTest {
    private Context context;
    private WeatherDbManager db;

    @Before
    public void setUp() throws Exception {
        WeatherSearchTest.reset(WeatherDbManager.class, "instance");
        context = RuntimeEnvironment.getApplication();
        db = WeatherDbManager.getInstance(context);
    }

    /** A searched city (not the current location) with one message per forecast day. */
    private static CityWeatherInfo city(String cityId, int days) {
        CityWeatherInfo city = new CityWeatherInfo();
        city.setWeatherIcon(1);
        city.setCityId(cityId);
        city.setCityName("name " + cityId);
        List<Message> messages = new ArrayList<Message>();
        for (int i = 0; i < days; i++) {
            Message day = new Message();
            day.setMoonAge("2026-12-1" + i);
            day.setTempHigh("2" + i);
            day.setTempLow("1" + i);
            messages.add(day);
        }
        city.setMessages(messages);
        return city;
    }

    private String column(String table, String column, String where, String arg) {
        Cursor c = context.getContentResolver().query(
                Uri.parse("content://com.teltario.weathertime.provider/" + table), null,
                where, new String[] { arg }, "_id");
        try {
            c.moveToFirst();
            return c.getString(c.getColumnIndexOrThrow(column));
        } finally {
            c.close();
        }
    }

    @Test
    public void savedCityWeatherReadsBackInItsColumns() {
        CityWeatherInfo taipei = city("TPE", 3);
        Message today = taipei.getMessages().get(0);
        today.setPressure("23");
        AQIInfo aqi = new AQIInfo();
        aqi.setAqiValue("57");
        today.setAqi(aqi);
        AlertInfo alert = new AlertInfo();
        alert.setAlertId("A1");
        alert.setEpochEndTime(1800000000L);
        today.setAlert(alert);

        int numberId = db.saveCityWeatherInfo(taipei);
        NewCityWeatherInfo back = db.getCityWeatherWithDetails(numberId);

        assertEquals(1, numberId);
        assertEquals("23", column("cityweather", "temperature", "cityId=?", "TPE"));
        assertEquals("23", back.getPressure());
        assertEquals(3, back.getForecastList().size());
        assertEquals("2026-12-11", back.getForecastList().get(1).getDate());
        assertEquals("21", back.getForecastList().get(1).getHighTempDay());
        assertEquals("11", back.getForecastList().get(1).getLowTempDay());
        assertEquals("20", column("forecast", "HIGHTEMP_DAY_TEXT", "CITY_ID_TEXT=?", "TPE"));
        assertEquals("57", back.getAqiInfo().getAqiValue());
        assertEquals("57", column("aqiinfo", "aqi_value", "cityId=?", "TPE"));
        assertEquals("A1", back.getAlertInfo().getAlertId());
        assertEquals(1800000000L, back.getAlertInfo().getEpochEndTime());
    }

    @Test
    public void aSecondSaveReplacesTheCitysForecastDays() {
        db.saveCityWeatherInfo(city("TPE", 3));
        int numberId = db.saveCityWeatherInfo(city("TPE", 3));

        assertEquals(3, db.getCityWeatherWithDetails(numberId).getForecastList().size());
    }

    @Test
    public void aForecastListWithAnEmptySlotStillSavesItsOtherDays() {
        ForecastInfo day = new ForecastInfo();
        day.setDate("2026-12-11");

        ForecastDao forecasts = new ForecastDao(context);

        forecasts.saveForecasts(Arrays.asList(null, day), "TPE");

        List<ForecastInfo> back = forecasts.getForecasts("TPE");
        assertEquals(1, back.size());
        assertEquals("2026-12-11", back.get(0).getDate());
    }

    @Test
    public void anInsertThroughTheProviderAnswersTheNewRowsUri() {
        ContentValues row = new ContentValues();
        row.put("cityId", "TPE");

        Uri added = context.getContentResolver().insert(
                Uri.parse("content://com.teltario.weathertime.provider/cityweather"), row);

        assertEquals("TPE", column("cityweather", "cityId", "_id=?", added.getLastPathSegment()));
    }

    @Test
    public void aDatabaseFromBeforeVersion10IsUpgradedWithItsPlaceholderCity() {
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("weather.db"), null);
        old.execSQL("CREATE TABLE weather (_id INTEGER PRIMARY KEY, defaultWidget INTEGER, available INTEGER, "
                + "widgetid INTEGER, currentLocation INTEGER, Hspan INTEGER, Vspan INTEGER, country TEXT, "
                + "adminarea TEXT, location TEXT, language TEXT)");
        old.setVersion(9);
        old.close();

        assertEquals(1, db.getCityCount());
    }

    @Test
    public void partialWidgetCityKeepsOtherColumns() {
        db.saveCityWeatherInfo(city("TPE", 1));
        db.saveCityWeatherInfo(city("NYC", 1));
        db.syncWidgetCity(11, 1);
        db.syncWidgetCity(12, 2);

        // Units go to every widget; the rest of each row stays.
        WidgetCityInfo units = new WidgetCityInfo();
        units.setTempUnit("F");
        db.saveWidgetCity(units);
        // The show-city flag goes to one widget only.
        WidgetCityInfo showName = new WidgetCityInfo();
        showName.setShowCityName("0");
        db.updateWidgetCity(11, showName);

        WidgetCityInfo first = db.getWidgetCity(11);
        WidgetCityInfo second = db.getWidgetCity(12);
        assertEquals("TPE", first.getCityId());
        assertEquals("NYC", second.getCityId());
        assertEquals("F", first.getTempUnits());
        assertEquals("F", second.getTempUnits());
        assertEquals("0", first.getShowMode());
        assertEquals(null, second.getShowMode());
        assertEquals(12, second.getWidgetId());
        // each widget keeps its own home-city flag
        assertEquals(1, second.getOriginCityWidget());
    }

    @Test
    public void movedCityIsReadBackFirst() {
        db.saveCityWeatherInfo(city("TPE", 1));
        db.saveCityWeatherInfo(city("NYC", 1));

        db.moveCity(2, 0);

        assertEquals("NYC", db.getCityWeather(0).getCityId());
        assertEquals("TPE", db.getCityWeather(2).getCityId());
        assertEquals(3, db.getCityCount());
    }

    @Test
    public void updateCityIndexSetsTheUpdatingFlag() {
        db.saveCityWeatherInfo(city("TPE", 1));

        db.updateCityIndex("true", 1);

        assertEquals("true", db.getCityWeather(1).getCityKey());
        assertEquals("true", column("cityweather", "updating_now", "cityId=?", "TPE"));
    }
}
