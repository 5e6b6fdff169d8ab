package com.teltario.weathertime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SharedPrefContentProviderTest {

    @Test
    public void answersTheSavedTemperatureUnitAndLocationSetting() {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("PREF_WEATHERTIME", Context.MODE_PRIVATE).edit().putString("tempunit", "F").commit();
        String base = "content://com.teltario.weathertime.shared.preference.provider/";

        Cursor unit = context.getContentResolver().query(Uri.parse(base + "get_temperature_unit"), null, null, null, null);
        Cursor follow = context.getContentResolver().query(Uri.parse(base + "is_follow_my_location"), null, null, null, null);

        assertEquals("F", unit.getExtras().getString("value"));
        assertTrue(follow.getExtras().getBoolean("value"));
    }
}
