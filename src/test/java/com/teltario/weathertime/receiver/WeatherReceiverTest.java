package com.teltario.weathertime.receiver;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.teltario.weathertime.accuWeather.Message;
import com.teltario.weathertime.data.CityWeatherInfo;
import com.teltario.weathertime.db.WeatherDbManager;
import com.teltario.weathertime.service.WeatherUpdateIntentService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.ArrayList;
import java.util.List;

import standin.weather.WeatherServerRule;

@RunWith(RobolectricTestRunner.class)
public class WeatherReceiverTest {
    @Rule
    public final WeatherServerRule server = new WeatherServerRule();

    @Test
    public void updateAlarmFetchesSavesAndBroadcastsNewWeather() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        WeatherDbManager db = WeatherDbManager.getInstance(app);
        // a searched city with stale weather, shown on widget 12
        CityWeatherInfo london = new CityWeatherInfo();
        london.setWeatherIcon(1);
        london.setCityId("201001");
        london.setCityName("London");
        Message stale = new Message();
        stale.setPressure("-60");
        List<Message> messages = new ArrayList<Message>();
        messages.add(stale);
        london.setMessages(messages);
        db.saveCityWeatherInfo(london);
        int numberId = db.getCityWeatherById("201001").getNumberId();
        int widgetId = 12;
        db.syncWidgetCity(widgetId, numberId);

        // the widget asks for its periodic update; the alarm then fires
        app.sendBroadcast(new Intent("com.teltario.weathertime.weatherIntentAction")
                .putExtra("CONTENT", 4).putExtra("PERIOD", 3600000L)
                .putExtra("WidgetID", widgetId).putExtra("FIRSTUPDATETIME", 3600000L));
        shadowOf(Looper.getMainLooper()).idle();
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        shadowOf(alarms).getNextScheduledAlarm().operation.send();
        shadowOf(Looper.getMainLooper()).idle();

        Intent update = shadowOf(app).getNextStartedService();
        while (!WeatherUpdateIntentService.class.getName().equals(update.getComponent().getClassName())) {
            update = shadowOf(app).getNextStartedService();
        }
        Robolectric.buildIntentService(WeatherUpdateIntentService.class, update).create().handleIntent();

        assertNotEquals("-60", db.getCityWeather(numberId).getPressure());
        boolean refreshed = false;
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            refreshed |= "com.teltario.weathertime.weatherIntentAction".equals(sent.getAction())
                    && sent.getIntExtra("CONTENT", -1) == 2 && sent.getIntExtra("NUMBERID", -1) == numberId;
        }
        assertTrue(refreshed);
    }

    @Test
    public void aSupportRefreshWithoutCityIdStartsNoUpdate() {
        Application app = RuntimeEnvironment.getApplication();
        // an app asks for a refresh, with its reply action but no city id
        new WeatherReceiver().onReceive(app, new Intent("com.teltario.weathertime.support.INTENT_ACTION")
                .putExtra("content", 2).putExtra("refreshnow", 0)
                .putExtra("supportaction", "com.example.asker.WEATHER_SUPPORT"));

        assertNull(shadowOf(app).getNextStartedService());
    }
}
