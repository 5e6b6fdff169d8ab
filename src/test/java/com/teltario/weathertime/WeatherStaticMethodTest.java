package com.teltario.weathertime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.teltario.weathertime.db.PSIUVAlertNotifyType;
import com.teltario.weathertime.db.data.AQIInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The notification gate that the page, the widgets and the city search share, and the AQI texts
 * the page and the forecast widget show.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherStaticMethodTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void psiNotifiesOncePerDayWhileTheSettingIsOn() {
        long now = System.currentTimeMillis();
        assertTrue(WeatherStaticMethod.shouldNotify(context, PSIUVAlertNotifyType.PSINOTIFY, 0L));
        assertFalse(WeatherStaticMethod.shouldNotify(context, PSIUVAlertNotifyType.PSINOTIFY, now));
        assertTrue(WeatherStaticMethod.shouldNotify(context, PSIUVAlertNotifyType.PSINOTIFY,
                now - 86400000L));

        context.getSharedPreferences("PREF_WEATHERTIME", Context.MODE_PRIVATE).edit()
                .putBoolean("notifypsi", false).commit();
        assertFalse(WeatherStaticMethod.shouldNotify(context, PSIUVAlertNotifyType.PSINOTIFY, 0L));
        assertTrue(WeatherStaticMethod.shouldNotify(context, PSIUVAlertNotifyType.UVNOTIFY, 0L));
    }

    @Test
    public void aqiTextsFollowThePm25Band() {
        AQIInfo aqi = new AQIInfo();
        aqi.setPm25Value("40");
        WeatherStaticMethod.fillAqiDescription(aqi, context);
        assertEquals(context.getString(R.string.aqi_description_tw_2), aqi.getAqiDescription());
        assertEquals(context.getString(R.string.pm25_implications_2), aqi.getAqiImplications());

        aqi.setPm25Value("120");
        WeatherStaticMethod.fillAqiDescription(aqi, context);
        assertEquals(context.getString(R.string.aqi_description_tw_5), aqi.getAqiDescription());
    }
}
