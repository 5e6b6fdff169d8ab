package ui;

import android.widget.CompoundButton;

import com.teltario.weathertime.customView.WeatherTimeRadioPreference;

/**
 * Passes a change of the row's radio button on to its preference, through the preference's change
 * listener.
 */
public final class RadioChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    private final WeatherTimeRadioPreference preference;

    public RadioChangeListener(int kind, WeatherTimeRadioPreference preference) {
        this.kind = kind;
        this.preference = preference;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked != preference.isChecked() && preference.callChangeListener(isChecked)) {
            preference.setChecked(isChecked);
        }
    }
}
