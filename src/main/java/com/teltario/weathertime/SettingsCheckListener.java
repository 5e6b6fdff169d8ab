/*
 * Copies every checked-state change of the attached button into settings.notifyChecked, and does
 * nothing else.
 */
package com.teltario.weathertime;

import android.widget.CompoundButton;

final class SettingsCheckListener implements CompoundButton.OnCheckedChangeListener {
    final WeatherTimeSettings settings;

    SettingsCheckListener(WeatherTimeSettings settings) {
        this.settings = settings;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        this.settings.notifyChecked = isChecked;
    }
}
