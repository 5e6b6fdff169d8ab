/*
 * Routes clicks on the settings screen's views by id to WeatherTimeSettings. The status bar, the
 * location-enable text, the no-signal settings and the trip icon each start their own action, and
 * any other id does nothing.
 */
package com.teltario.weathertime;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

final class SettingsClickListener implements View.OnClickListener {

    final WeatherTimeSettings settings;

    SettingsClickListener(WeatherTimeSettings settings) {
        this.settings = settings;
    }

    /**
     * Lets this method use API level 23 calls without lint errors; the annotation adds no version
     * check at run time.
     */
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.statusbar_layout:
                settings.onStatusBarClicked();
                break;
            case R.id.enable_loc_tv:
                // Location settings open only while location is off; otherwise the click is
                // ignored.
                if (!WeatherTimeSettings.isLocationEnabled(settings.appContext)) {
                    WeatherTimeSettings.openLocationSettings(settings);
                }
                break;
            case R.id.no_signal_settings:
                WeatherTimeSettings.openNoSignalSettings(settings);
                break;
            case R.id.location_img_trip:
                WeatherTimeSettings.openTripadvisor(settings);
                break;
            default:
                break;
        }
    }
}
