/*
 * Broadcasts an app-icon update request when the animated-icon preference is on or the intent
 * carries ANIMATED=true. The request wraps a launcher shortcut to the settings screen together
 * with an icon bitmap from AppIconBitmap. That bitmap is built from WeatherDbManager's details for
 * entry 0 when the preference is on, and from a city-less default otherwise.
 */
package com.teltario.weathertime.service;

import android.app.IntentService;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;

import com.teltario.weathertime.R;
import com.teltario.weathertime.WeatherWidgetProviderPhone;
import com.teltario.weathertime.customView.AppIconBitmap;
import com.teltario.weathertime.db.WeatherDbManager;
import com.teltario.weathertime.db.data.NewCityWeatherInfo;
import com.teltario.weathertime.util.WeatherPreferences;

public class WeatherAppIconService extends IntentService {
    public WeatherAppIconService() {
        super("WeatherAppIconService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        boolean bAnimated = intent.getBooleanExtra("ANIMATED", false);
        Log.v("WeatherAppIconService", "bAnimated = " + bAnimated);
        boolean isAnimatedAppIcon = WeatherPreferences.isAnimatedAppIcon(this);
        // ANIMATED alone only forces the broadcast and does not choose the weather icon, so with
        // the preference off a default icon is sent and enable_asus_animation_icon is false.
        if (isAnimatedAppIcon || bAnimated) {
            Intent intent1 = new Intent(this,WeatherWidgetProviderPhone.class);
            // setClassName replaces the component given to the constructor, so the shortcut opens
            // WeatherTimeSettings, not the widget provider.
            intent1.setClassName("com.teltario.weathertime",
                    "com.teltario.weathertime.WeatherTimeSettings");
            intent1.setAction(Intent.ACTION_MAIN);
            Intent intent2 = new Intent();
            intent2.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent1);
            intent2.putExtra(Intent.EXTRA_SHORTCUT_NAME, getString(R.string.app_name));

            Bitmap bitmap;
            if (isAnimatedAppIcon) {
                WeatherDbManager weatherDbManager = WeatherDbManager.getInstance(this);
                NewCityWeatherInfo localCityWeatherInfo = weatherDbManager.getCityWeatherWithDetails(0);
                AppIconBitmap appIconBitmap = new AppIconBitmap(this, localCityWeatherInfo);
                bitmap = appIconBitmap.getBitmap2();
                Log.v("WeatherAppIconService", "bitmap:" + bitmap);
            } else {
                Log.v("WeatherAppIconService", "default:");
                AppIconBitmap appIconBitmap = new AppIconBitmap(this, null);
                bitmap = appIconBitmap.getBitmap2();
            }

            // A null bitmap leaves EXTRA_SHORTCUT_ICON unset, and the broadcast is still sent.
            if (bitmap != null) {
                intent2.putExtra(Intent.EXTRA_SHORTCUT_ICON, bitmap);
            }
            intent2.putExtra("enable_asus_animation_icon", isAnimatedAppIcon);
            intent2.setAction("com.teltario.intent.action.UPDATE_APPLICATION_ICON");
            intent2.putExtra("duplicate", false);
            sendBroadcast(intent2);
        }
    }
}
