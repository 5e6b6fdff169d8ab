/*
 * Message handler for WeatherTimeSettings that finishes the city lookup started by
 * SuggestionClickListener and updates one menu item. Code 1 carries the looked-up CityWeatherInfo,
 * 96 and 97 end the wait without a result, and 98 refreshes menu_updatesdk. Each lookup outcome
 * hides progressView and clears awaitingCityInfo, so a result arriving later opens nothing.
 */
package com.teltario.weathertime;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.teltario.weathertime.data.CityWeatherInfo;
import com.teltario.weathertime.search.view.WeatherPreviewPage;

final class SettingsHandler extends Handler {
    final WeatherTimeSettings settings;

    SettingsHandler(WeatherTimeSettings settings) {
        this.settings = settings;
    }

    @Override
    public final void handleMessage(Message message) {
        switch(message.what) {
        case 1:
            CityWeatherInfo info = (CityWeatherInfo)message.obj;
            // The preview opens only while awaitingCityInfo is still set. A search collapse clears
            // it first through message 97, so a late valid result is dropped without an error log.
            if(info != null && info.getMessages() != null && this.settings.awaitingCityInfo) {
                Intent intent = new Intent(this.settings, WeatherPreviewPage.class);
                intent.putExtra("CITYWEATHERINFO", info);
                intent.putExtra("unit", WeatherStaticMethod.getTempUnit(this.settings.getApplicationContext()));
                this.settings.startActivity(intent);
            } else if(info == null || info.getMessages() == null) {
                Log.e("WeatherTimeErrorCode", "10003");
            }

            this.settings.progressView.setVisibility(View.GONE);
            this.settings.awaitingCityInfo = false;
            break;
        case 96:
            this.settings.progressView.setVisibility(View.GONE);
            this.settings.awaitingCityInfo = false;
            Log.e("WeatherTimeErrorCode", "10002");
            break;
        case 97:
            this.settings.progressView.setVisibility(View.GONE);
            this.settings.awaitingCityInfo = false;
            break;
        case 98:
            Log.v("WeatherTimeSettings", "P.ZENUIUPDATE");
            this.settings.updateMenuItem(this.settings.context, this.settings.menuState, R.id.menu_updatesdk);
            break;
        }

    }
}
