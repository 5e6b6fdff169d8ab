package com.teltario.weathertime;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.teltario.weathertime.accuWeather.Message;
import com.teltario.weathertime.data.CityWeatherInfo;
import com.teltario.weathertime.db.WeatherDbManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WeatherWidgetProviderPhoneTest {

    @Test
    public void homeScreenUpdateShowsCityNameAndTemperature() {
        RuntimeEnvironment.getApplication().getSharedPreferences("PREF_WEATHERTIME", Context.MODE_PRIVATE).edit()
                .putString("tempunit", "C").commit();
        // the current location's weather, saved as the update service saves it
        Message today = new Message();
        today.setPressure("23");
        today.setWindDirection("Sunny");
        List<Message> messages = new ArrayList<Message>();
        messages.add(today);

        View widget = updateTaipeiWidget(messages, 11, AppWidgetProviderInfo.WIDGET_CATEGORY_HOME_SCREEN);

        assertEquals("Taipei", ((TextView) widget.findViewById(R.id.widget_cityname)).getText().toString());
        assertEquals("23" + WeatherTimeConstants.degreeSymbol + "C",
                ((TextView) widget.findViewById(R.id.widget_temprature)).getText().toString());
    }

    @Test
    public void flipCoverForecastOfACityWithTwoDaysShowsItsName() {
        // a city whose stored forecast holds today and tomorrow only
        List<Message> messages = new ArrayList<Message>();
        messages.add(new Message());
        messages.add(new Message());

        // the flip cover's four-day forecast
        View widget = updateTaipeiWidget(messages, 13, 10018);

        assertEquals("Taipei", ((TextView) widget.findViewById(R.id.widget_cityname)).getText().toString());
    }

    /** Saves Taipei with the given days, binds a widget shown by the given host category and updates it. */
    private static View updateTaipeiWidget(List<Message> messages, int widgetId, int hostCategory) {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        CityWeatherInfo taipei = new CityWeatherInfo();
        taipei.setWeatherIcon(0);
        taipei.setCityId("200101");
        taipei.setCityName("Taipei");
        taipei.setMessages(messages);
        WeatherDbManager.getInstance(app).saveCityWeatherInfo(taipei);

        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        ShadowAppWidgetManager widgets = shadowOf(manager);
        ComponentName provider = new ComponentName(app, WeatherWidgetProviderPhone.class);
        widgets.bindAppWidgetId(widgetId, provider);
        Bundle options = new Bundle();
        options.putInt(AppWidgetManager.OPTION_APPWIDGET_HOST_CATEGORY, hostCategory);
        manager.updateAppWidgetOptions(widgetId, options);

        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .setComponent(provider)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] { widgetId }));
        shadowOf(Looper.getMainLooper()).idle();
        return widgets.getViewFor(widgetId);
    }
}
