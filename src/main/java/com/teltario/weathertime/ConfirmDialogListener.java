/*
 * Dialog click handler in the settings screen. When the checkbox is ticked it stores the GPS-only
 * preference as true; either way it then applies sync mode 0 through applySyncMode and dismisses
 * the dialog.
 */
package com.teltario.weathertime;

import android.content.DialogInterface;
import android.widget.CheckBox;

import com.teltario.weathertime.util.WeatherPreferences;

final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    final WeatherTimeSettings settings;
    final CheckBox checkBox;

    ConfirmDialogListener(WeatherTimeSettings settings, CheckBox checkBox) {
        this.settings = settings;
        this.checkBox = checkBox;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if(this.checkBox.isChecked()) {
            WeatherPreferences.setGpsOnly(this.settings, true);
        }

        this.settings.applySyncMode(0);
        dialog.dismiss();
    }
}
