/*
 * Reacts to the search action view closing. While a city lookup is still awaited, it sends message
 * 97 after 20 ms, which SettingsHandler handles by hiding the progress view and clearing
 * awaitingCityInfo. Returning true allows both expanding and collapsing.
 */
package com.teltario.weathertime;

import android.os.Message;
import android.view.MenuItem;

final class SearchCollapseListener implements MenuItem.OnActionExpandListener {
    final WeatherTimeSettings settings;

    SearchCollapseListener(WeatherTimeSettings settings) {
        this.settings = settings;
    }

    @Override
    public final boolean onMenuItemActionCollapse(MenuItem item) {
        if(this.settings.awaitingCityInfo) {
            Message message = this.settings.handler.obtainMessage(97, null);
            this.settings.handler.sendMessageDelayed(message, 20L);
        }

        return true;
    }

    @Override
    public final boolean onMenuItemActionExpand(MenuItem item) {
        return true;
    }
}
