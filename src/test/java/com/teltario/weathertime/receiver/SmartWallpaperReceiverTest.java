package com.teltario.weathertime.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import com.teltario.weathertime.WeatherWidgetProviderPhone;
import com.teltario.weathertime.WeatherWidgetProviderPhoneLockscreenSecurityMode;
import com.teltario.weathertime.WeatherWidgetProviderPhoneThree;
import com.teltario.weathertime.WeatherWidgetProviderPhoneWithForecast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SmartWallpaperReceiverTest {

    private static List<String> widgetUpdates(Context context) {
        List<String> targets = new ArrayList<>();
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(sent.getAction())) {
                targets.add(sent.getComponent().getClassName());
            }
        }
        return targets;
    }

    @Test
    public void theLaunchersWallpaperOptionRedrawsEveryWidgetKindAndOtherActionsNothing() {
        Context context = RuntimeEnvironment.getApplication();
        SmartWallpaperReceiver receiver = new SmartWallpaperReceiver();

        receiver.onReceive(context, new Intent("some_other_action"));
        assertEquals(0, widgetUpdates(context).size());

        receiver.onReceive(context, new Intent("asus_wallpaper_option_launcher"));
        assertEquals(Arrays.asList(WeatherWidgetProviderPhone.class.getName(),
                WeatherWidgetProviderPhoneWithForecast.class.getName(), WeatherWidgetProviderPhoneThree.class.getName(),
                WeatherWidgetProviderPhoneLockscreenSecurityMode.class.getName()), widgetUpdates(context));
    }
}
