package com.teltario.weathertime.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WorldCityDatabaseTest {
    private Context context;

    @Before
    public void resetSingleton() throws Exception {
        // The database keeps its first context and connection in static fields.
        WeatherSearchTest.reset(WorldCityDatabase.class, "instance", "helper", "database");
        context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void searchingANameFindsTheCityInTheBundledDatabase() {
        WorldCityDatabase.getInstance(context).open2();
        // the search screen's prefix query on the city name columns
        Cursor cursor = WorldCityDatabase.queryTable(true, "INFOALARM_WEATHER_CITY",
                new String[] {"Key as _id", "Key", "CountryID", "CityName", "AdminName", "CountryName", "CityNameTW"},
                "(CityName LIKE 'lond%' or CityNameLocal LIKE 'lond%' or CityNameTW LIKE 'lond%') and Key != ''",
                null, null, null, "Rank", "0,10");
        assertTrue(cursor.moveToFirst());
        assertEquals("cityId:201001", cursor.getString(cursor.getColumnIndexOrThrow("Key")));
        assertEquals("GB", cursor.getString(cursor.getColumnIndexOrThrow("CountryID")));
        cursor.close();
    }

    @Test
    public void aNewDatabaseVersionReplacesTheCopyWithTheBundledOne() {
        WorldCityDatabase.getInstance(context).open2();
        ContentValues row = new ContentValues();
        row.put("Key", "cityId:999999");
        row.put("CityName", "Added");
        WorldCityDatabase.insertRecord("INFOALARM_WEATHER_CITY", row);

        context.getSharedPreferences("PREF_WEATHERTIME", Context.MODE_MULTI_PROCESS).edit()
                .putInt("DBVerCodeFuzzy", 0).commit();
        closeAndReset();
        WorldCityDatabase.getInstance(context).open2();
        Cursor cursor = WorldCityDatabase.queryTable(false, "INFOALARM_WEATHER_CITY", new String[] {"Key"},
                "Key = 'cityId:999999'", null, null, null, null, null);
        assertEquals(0, cursor.getCount());
        cursor.close();
    }

    private void closeAndReset() {
        try {
            Field field = WorldCityDatabase.class.getDeclaredField("database");
            field.setAccessible(true);
            ((SQLiteDatabase) field.get(null)).close();
            resetSingleton();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
