/*
 * Reacts to broadcasts aimed at the weather settings screen. The integer CONTENT extra, −1 when
 * absent, chooses the work: a city change, a full page refresh, per-city weather updates, or a
 * page state reset. Per-city updates mark the city index in WeatherDbManager and then refresh or
 * queue a page. The checks are separate ifs rather than a chain, and the connectivity test runs
 * for every intent, so a connectivity broadcast can trigger a weather refresh on Wi-Fi or mobile
 * networks.
 */
package com.teltario.weathertime;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.teltario.weathertime.db.WeatherDbManager;

public final class SettingsBroadcastReceiver extends BroadcastReceiver {

    final WeatherTimeSettings settings;

    public SettingsBroadcastReceiver(WeatherTimeSettings settings) {
        this.settings = settings;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int category = intent.getIntExtra("CONTENT", -1);
        if (category == 180) {
            Log.v("WeatherTimeSettings", "WEATHER_CITY_CHANGED");
            // NUMBERID defaults to 1 here but to 0 in the other branches.
            settings.cityNumberId = intent.getIntExtra("NUMBERID", 1);
            settings.onCityChanged();
        }

        if (category == 190) {
            settings.pagerAdapter.refreshAllPages();
        }

        if (category == 2
                || category == 3
                || category == 19) {
            settings.refreshWeather();

            // Pages are addressed by the city's NUMBERID; 0 is used when the extra is missing.
            int numberId = intent.getIntExtra("NUMBERID", 0);
            WeatherDbManager database = WeatherDbManager.getInstance(settings.getApplicationContext());
            database.updateCityIndex("false", numberId);
            Log.v("WeatherTimeSettings", "bStartAnimate = " + settings.isAnimating);
            // While the pager animates, the id is queued once in pendingNumberIds instead of being
            // refreshed immediately. Nothing is queued if that list is null.
            if (settings.isAnimating) {
                if (settings.pendingNumberIds != null && !settings.pendingNumberIds.contains(numberId))
                    settings.pendingNumberIds.add(numberId);
            } else {
                Log.v("WeatherTimeSettings", "updateRefreshPage, numberId = " + numberId);
                settings.pagerAdapter.refreshPage(numberId);
                settings.pagerAdapter.updateWeatherInfo(numberId);
            }
            // A location fix names page 1's city.
            settings.showCityName();
        }

        if (category == 20) {
            int numberId = intent.getIntExtra("NUMBERID", 0);
            WeatherDbManager database = WeatherDbManager.getInstance(settings.getApplicationContext());
            // Marks the city index "true", the opposite of the "false" written in the branch
            // above, and only updates the weather info without refreshing the page.
            database.updateCityIndex("true", numberId);
            settings.pagerAdapter.updateWeatherInfo(numberId);
        }

        if (category == 200) {
            int numberId = intent.getIntExtra("NUMBERID", 0);
            settings.pagerAdapter.resetPageState(numberId);
        }

        if (intent.getAction().equals(
                ConnectivityManager.CONNECTIVITY_ACTION)) {
            intent.getBooleanExtra(
                    ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
            NetworkInfo currentNetworkInfo = (NetworkInfo) intent
                    .getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
            int networkType = currentNetworkInfo.getType();
            Log.v("WeatherTimeSettings", "WeatherTimeSettings Network Type = " + networkType);
            // Only Wi-Fi and mobile connections trigger a refresh; other network types are just
            // logged.
            if (networkType == ConnectivityManager.TYPE_WIFI || networkType == ConnectivityManager.TYPE_MOBILE) {
                settings.refreshWeather();
            }
        }
    }
}
