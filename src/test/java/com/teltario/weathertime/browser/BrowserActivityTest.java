package com.teltario.weathertime.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebViewClient;

import com.teltario.weathertime.R;
import com.teltario.weathertime.WeatherPageView;
import com.teltario.weathertime.data.CityWeatherInfo;
import com.teltario.weathertime.search.CitySearcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.weather.WeatherServer;

@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {

    @Test
    public void aPageLinkOpensThatLinkTypesPageInTheBrowser() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WeatherServer server = WeatherServer.start();
        CityWeatherInfo city = new CityWeatherInfo();
        city.setCityId("cityId:200101");
        try {
            city = new CitySearcher(host).updateWeatherInfo(city);
        } finally {
            server.stop();
        }
        String currentWeatherLink = city.getMessages().get(0).getUrl();
        // the page a searched city is previewed on
        WeatherPageView page = new WeatherPageView(host, city);

        page.getRootView().findViewById(R.id.detail_extended_forecast).performClick();

        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), started.getComponent().getClassName());
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, started).setup().get();
        assertEquals(currentWeatherLink.replace("/current-weather", "/extended-weather-forecast"),
                shadowOf(browser.webView).getLastLoadedUrl());
    }

    @Test
    public void aMarketLinkWithNoStoreAppOpensTheStoresWebPageInstead() {
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class,
                new Intent().putExtra("URL", "http://127.0.0.1/en/gb/london/current-weather")).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        WebViewClient client = shadowOf(browser.webView).getWebViewClient();

        assertTrue(client.shouldOverrideUrlLoading(browser.webView, "market://details?id=com.example.app"));
        assertEquals("http://play.google.com/store/apps/details?id=com.example.app",
                shadowOf(browser.webView).getLastLoadedUrl());
    }
}
