package com.teltario.weathertime.network;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.PowerManager;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.weather.WeatherServer;

@RunWith(RobolectricTestRunner.class)
public class HttpClientTest {
    private static final String URL = "http://api.accuweather.com/locations/v1/201001.json?apikey=k&language=en";
    private final Map<String, String> headers = new HashMap<String, String>();
    private Application context;
    private WeatherServer server;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        headers.put("Accept-Encoding", "gzip");
        server = WeatherServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void fetchGoesThroughTheProxyAndRetriesAFailureFourTimes() {
        HttpResponse ok = new HttpClient(context).fetch(URL, null, headers);
        assertEquals(200, ok.code);
        assertEquals('{', ok.getContent().charAt(0));
        assertEquals(1, server.requestCount());

        server.failWith(500);
        HttpResponse failed = new HttpClient(context).fetch(URL, null, headers);
        assertEquals(500, failed.code);
        assertEquals(5, server.requestCount());
    }

    @Test
    public void withTheScreenOffAFailureIsNotRetried() {
        shadowOf((PowerManager) context.getSystemService(Context.POWER_SERVICE)).setIsInteractive(false);
        server.failWith(500);

        HttpResponse failed = new HttpClient(context).fetch(URL, null, headers);

        assertEquals(500, failed.code);
        assertEquals(1, server.requestCount());
    }
}
