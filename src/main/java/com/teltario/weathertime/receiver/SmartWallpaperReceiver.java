/*
 * When the launcher's wallpaper-option broadcast arrives, refreshes every widget provider class in
 * the shared list; other actions are ignored.
 */
package com.teltario.weathertime.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.teltario.weathertime.util.Logger;
import com.teltario.weathertime.widget.provider.WidgetProviders;

import java.util.List;

import common.TemperatureConverter;

public class SmartWallpaperReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = "";
        // A null intent or action leaves action as the empty string, so the equals check below
        // never meets null.
        if (intent != null && intent.getAction() != null) {
            action = intent.getAction();
        }
        action.getClass();
        if (action.equals("asus_wallpaper_option_launcher")) {
            Logger.info("SmartWallpaperReceiver", "Receive wallpaper option from launcher");
            for (Class widget : (List<Class>) WidgetProviders.providerClasses.getValue()) {
                TemperatureConverter.updateWidget(context, widget);
            }
        }
    }
}
