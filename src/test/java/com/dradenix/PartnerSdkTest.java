package com.dradenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;

import org.robolectric.RuntimeEnvironment;

import com.dradenix.mjweather.manager.RegisterManager;
import com.dradenix.mjweather.provider.ProviderColums;
import com.dradenix.mjweather.provider.Weather;
import com.dradenix.mjweather.request.DataListener;
import com.dradenix.mjweather.request.MJWeatherSDK;
import com.dradenix.mjweather.tool.ProcessPrefer;
import com.dradenix.mjweather.youmeng.EVENT_TAG;
import com.dradenix.mjweather.youmeng.EventManager;
import com.dradenix.upload.EventUploader;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import standin.ServerPlumbing;
import standin.partner.PartnerServer;

@RunWith(RobolectricTestRunner.class)
public class PartnerSdkTest {
    private static final String TOKEN = "test-token";
    private static final String PASSWORD = "test-password";

    private final Context context = RuntimeEnvironment.getApplication();
    private PartnerServer server;
    private SSLSocketFactory platformFactory;

    @Before
    public void startServer() throws Exception {
        // a certificate for the registration host, trusted by this test's HTTPS clients
        SSLContext tls = ServerPlumbing.selfSignedTls("dns:actv.api.example");
        platformFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
        server = PartnerServer.start(TOKEN, PASSWORD, tls);
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        HttpsURLConnection.setDefaultSSLSocketFactory(platformFactory);
    }

    /** Weather for the place, or an AssertionError with the SDK's failure reason. */
    private static Weather fetch(MJWeatherSDK sdk, double lat, double lon) throws Exception {
        return fetch(listener -> sdk.getWeatherData(lat, lon, listener));
    }

    private static Weather fetch(java.util.function.Consumer<DataListener> request) throws Exception {
        final Weather[] result = new Weather[1];
        final String[] failure = new String[1];
        final CountDownLatch done = new CountDownLatch(1);
        request.accept(new DataListener() {
            @Override
            public void success(Weather weather) {
                result[0] = weather;
                done.countDown();
            }

            @Override
            public void fail(String reason) {
                failure[0] = reason;
                done.countDown();
            }
        });
        assertTrue("no answer", done.await(30, TimeUnit.SECONDS));
        if (result[0] == null) {
            throw new AssertionError("failed: " + failure[0]);
        }
        return result[0];
    }

    private String cachedWeather(double lat, double lon) {
        return cachedWeather("latitude=? and longtitude=?", String.valueOf(lat), String.valueOf(lon));
    }

    private String cachedWeather(String selection, String... args) {
        try (Cursor c = context.getContentResolver().query(ProviderColums.WeatherColums.CONTENT_URI,
                new String[]{"weatherData"}, selection, args, null)) {
            return c != null && c.moveToFirst() ? c.getString(0) : null;
        }
    }

    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
    }

    @Test
    public void weatherByCoordinatesComesFromTheServerThenFromTheCache() throws Exception {
        MJWeatherSDK sdk = new MJWeatherSDK(context, TOKEN, PASSWORD);

        Weather weather = fetch(sdk, 39.91, 116.39);

        JSONObject city = new JSONObject(weather.weatherData).getJSONObject("data").getJSONObject("city");
        assertEquals("Beijing", city.getString("name"));
        waitFor(() -> weather.weatherData.equals(cachedWeather(39.91, 116.39)));
        assertEquals(weather.weatherData, cachedWeather(39.91, 116.39));
        assertEquals(1, server.weatherRequests());
        // the SDK registered the device with the stand-in, signed by the native signer stand-in
        waitFor(RegisterManager::isUserRegistered);
        assertTrue(RegisterManager.isUserRegistered());

        Weather again = fetch(sdk, 39.91, 116.39);

        assertEquals(weather.weatherData, again.weatherData);
        assertEquals(1, server.weatherRequests());
    }

    @Test
    public void weatherByCityIdIsCachedUnderTheCity() throws Exception {
        MJWeatherSDK sdk = new MJWeatherSDK(context, TOKEN, PASSWORD);

        Weather weather = fetch(listener -> sdk.getWeatherData(101020100, listener));

        assertEquals("Shanghai", new JSONObject(weather.weatherData).getJSONObject("data")
                .getJSONObject("city").getString("name"));
        waitFor(() -> weather.weatherData.equals(cachedWeather("cityId=?", "101020100")));
        Weather again = fetch(listener -> sdk.getWeatherData(101020100, listener));
        assertEquals(weather.weatherData, again.weatherData);
        assertEquals(1, server.weatherRequests());
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        MJWeatherSDK sdk = new MJWeatherSDK(context, TOKEN, "not-the-password");

        try {
            fetch(sdk, 22.3, 114.2);
            throw new IllegalStateException("the server answered a wrong key");
        } catch (AssertionError expected) {
            assertEquals("failed: http code not 2XX", expected.getMessage());
        }
        assertEquals(1, server.weatherRequests());
        assertNull(cachedWeather(22.3, 114.2));
    }

    @Test
    public void aWeatherServerThatStallsMidAnswerEndsInAFailure() throws Exception {
        MJWeatherSDK sdk = new MJWeatherSDK(context, TOKEN, PASSWORD);
        try (ServerSocket stalling = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"))) {
            // answers the head and the first line of the body, then sends nothing more
            ServerPlumbing.acceptEach(stalling, "StallingServer", client -> {
                try (Socket s = client) {
                    s.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 1000\r\n\r\n{\"code\":0,\n"
                            .getBytes(StandardCharsets.ISO_8859_1));
                    Thread.sleep(60_000);
                } catch (IOException | InterruptedException e) {
                    // the client gave up
                }
            });
            System.setProperty("http.proxyPort", String.valueOf(stalling.getLocalPort()));

            try {
                fetch(sdk, 39.91, 116.39);
                throw new IllegalStateException("a cut-off answer passed as weather");
            } catch (AssertionError expected) {
                assertEquals("failed: http response empty!", expected.getMessage());
            }
        }
        assertNull(cachedWeather(39.91, 116.39));
    }

    @Test
    public void aRegistrationWithoutCallbackReportsTheDeviceInfo() throws Exception {
        new MJWeatherSDK(context, TOKEN, PASSWORD);
        new ProcessPrefer().putString(ProcessPrefer.KeyConstant.OPEN_OAID, "device-oaid");

        RegisterManager.registerDevice(null);

        waitFor(() -> new ProcessPrefer().getAndroidInfoHash() != 0);
        assertTrue(RegisterManager.isUserRegistered());
        assertEquals("device-oaid".hashCode(), new ProcessPrefer().getAndroidInfoHash());
    }

    @Test
    public void trackedEventsAreLoggedAndUploadedToThePartnerServer() throws Exception {
        // the user grants what the app's manifest asks for, as on a device
        Shadows.shadowOf((Application) context).grantPermissions(context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        new MJWeatherSDK(context, TOKEN, PASSWORD);
        File log = new File(context.getCacheDir(), "lla.log");
        // the event log is written once more than 30 events wait
        for (int i = 0; i <= 30; i++) {
            EventManager.getInstance().track(EVENT_TAG.ENTRY_TIMES);
        }
        waitFor(log::exists);
        assertTrue(log.length() > 0);

        EventUploader.uploadEventLog();

        waitFor(() -> new ProcessPrefer().getLastEventUploadTime() > 0);
        assertTrue(new ProcessPrefer().getLastEventUploadTime() > 0);
        assertFalse(log.exists());
    }
}
