package com.teltario.weathertime.browser;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.teltario.weathertime.R;
import com.teltario.weathertime.WeatherPageView;
import com.teltario.weathertime.accuWeather.Message;
import com.teltario.weathertime.data.CityWeatherInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {

    @Test
    public void aPageLinkOpensThatLinkTypesPageInTheBrowser() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CityWeatherInfo city = new CityWeatherInfo();
        city.setCityName("Taipei");
        List<Message> messages = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            messages.add(new Message());
        }
        messages.get(0).setUrl("http://m.accuweather.com/en/tw/200101/current-weather");
        city.setMessages(messages);
        WeatherPageView page = new WeatherPageView(host, city);

        page.getRootView().findViewById(R.id.detail_extended_forecast).performClick();

        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), started.getComponent().getClassName());
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, started).setup().get();
        assertEquals("http://m.accuweather.com/en/tw/200101/extended-weather-forecast",
                shadowOf(browser.webView).getLastLoadedUrl());
    }
}
