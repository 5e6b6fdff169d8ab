package com.teltario.weathertime.data;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Parcel;

import com.teltario.weathertime.accuWeather.Message;
import com.teltario.weathertime.db.data.AQIInfo;
import com.teltario.weathertime.db.data.AlertInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The search hands its result to the preview page as the Intent extra "CITYWEATHERINFO"; the
 * city's messages carry their AQI and alert through the parcel.
 */
@RunWith(RobolectricTestRunner.class)
public class CityWeatherInfoParcelTest {

    @Test
    public void searchResultKeepsAlertAndAqiThroughTheIntent() {
        AlertInfo alert = new AlertInfo();
        alert.setAlertId("A1");
        alert.setAlertDescription("Typhoon");
        alert.setEpochEndTime(1800000000L);
        AQIInfo aqi = new AQIInfo();
        aqi.setAqiValue("57");
        Message today = new Message();
        today.setAlert(alert);
        today.setAqi(aqi);
        today.setSummary("after the alert");
        List<Message> messages = new ArrayList<Message>();
        messages.add(today);
        CityWeatherInfo city = new CityWeatherInfo();
        city.setCityId("TPE");
        city.setMessages(messages);
        city.setDetail("last field");

        Parcel parcel = Parcel.obtain();
        new Intent().putExtra("CITYWEATHERINFO", city).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent received = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        received.setExtrasClassLoader(CityWeatherInfo.class.getClassLoader());
        CityWeatherInfo back = received.getParcelableExtra("CITYWEATHERINFO");

        Message backToday = back.getMessages().get(0);
        assertEquals("A1", backToday.getAlert().getAlertId());
        assertEquals("Typhoon", backToday.getAlert().getDescription());
        assertEquals(1800000000L, backToday.getAlert().getEpochEndTime());
        assertEquals("57", backToday.getAqi().getAqiValue());
        assertEquals("after the alert", backToday.getSummary());
        assertEquals("last field", back.getDetail());
    }
}
