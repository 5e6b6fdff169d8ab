/*
 * Whenever the attached dialog is dismissed, by any means, it calls setSettingsVisible(false) on
 * the settings screen.
 */
package com.teltario.weathertime;

import android.content.DialogInterface;

final class SettingsDismissListener implements DialogInterface.OnDismissListener {
    final WeatherTimeSettings settings;

    SettingsDismissListener(WeatherTimeSettings settings) {
        this.settings = settings;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        this.settings.setSettingsVisible(false);
    }
}
