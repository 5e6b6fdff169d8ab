/*
 * Dialog click handler in the settings screen. When the checkbox is ticked it stores the GPS-only
 * preference as false; either way it then refreshes the settings and dismisses the dialog.
 */
package com.teltario.weathertime;

import android.content.DialogInterface;
import android.widget.CheckBox;

import com.teltario.weathertime.util.WeatherPreferences;

final class CancelDialogListener implements DialogInterface.OnClickListener {
    final WeatherTimeSettings settings;
    final CheckBox checkBox;

    CancelDialogListener(WeatherTimeSettings settings, CheckBox checkBox) {
        this.settings = settings;
        this.checkBox = checkBox;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if(this.checkBox.isChecked()) {
            WeatherPreferences.setGpsOnly(this.settings, false);
        }

        this.settings.refreshSettings();
        dialog.dismiss();
    }
}
