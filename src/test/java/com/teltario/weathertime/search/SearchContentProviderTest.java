package com.teltario.weathertime.search;

import static org.junit.Assert.assertEquals;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The world-city provider as the manifest registers it, on the worldcity.db it copies from the assets. */
@RunWith(RobolectricTestRunner.class)
public class SearchContentProviderTest {
    private static final Uri CITIES = Uri.parse("content://com.teltario.weathertime.search.provider/INFOALARM_WEATHER_CITY");

    private static String cityName(ContentResolver resolver, String key) {
        Cursor cursor = resolver.query(CITIES, new String[]{"CityName"}, "Key=?", new String[]{key}, null);
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    @Test
    public void citiesAreReadAndAddedThroughTheProvider() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        assertEquals("London", cityName(resolver, "cityId:201001"));

        ContentValues row = new ContentValues();
        row.put("Key", "cityId:999999");
        row.put("CityName", "Newtown");
        resolver.insert(CITIES, row);
        assertEquals("Newtown", cityName(resolver, "cityId:999999"));
    }
}
