package com.teltario.weathertime.menu.setting;

import android.content.Intent;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;

import com.teltario.weathertime.R;
import com.teltario.weathertime.WeatherStaticMethod;
import com.teltario.weathertime.customView.StatusBarPreferenceActivity;
import com.teltario.weathertime.customView.UVSeekBarPreference;
import com.teltario.weathertime.util.WeatherPreferences;
import com.teltario.weathertime.utils.GerSharePerferencesInfo;

import legal.LegalPageLauncher;

/**
 * The app's settings screen: rows that open the location, city, update-frequency, widget-background
 * and legal screens, and the temperature unit and notification settings, kept in "PREF_WEATHERTIME"
 * where the app reads them.
 */
public class WeatherFragmentSettings extends StatusBarPreferenceActivity implements
        Preference.OnPreferenceChangeListener, Preference.OnPreferenceClickListener, UVSeekBarPreference.UvChangeListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getPreferenceManager().setSharedPreferencesName("PREF_WEATHERTIME");
        addPreferencesFromResource(R.xml.weather_settings_preferences);
        ((ListPreference) findPreference("tempunit")).setValue(WeatherStaticMethod.getTempUnit(this));
        ((CheckBoxPreference) findPreference("notifypsi")).setChecked(WeatherPreferences.isNotifyPsi(this));
        UVSeekBarPreference uv = (UVSeekBarPreference) findPreference("notifyuv");
        uv.setChecked(WeatherPreferences.isNotifyUv(this));
        uv.changeListener = this;
        for (String key : new String[] {"tempunit", "notifypsi", "notifyuv"}) {
            findPreference(key).setOnPreferenceChangeListener(this);
        }
        findPreference("privacy_policy").setOnPreferenceClickListener(this);
        findPreference("terms_of_use").setOnPreferenceClickListener(this);
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        if ("notifypsi".equals(preference.getKey())) {
            GerSharePerferencesInfo.setNotifyPSI(this, (Boolean) newValue);
        } else if ("notifyuv".equals(preference.getKey())) {
            GerSharePerferencesInfo.setNotifyUV(this, (Boolean) newValue);
        } else {
            // The broadcast arrives after the new unit is stored; the main screen redraws its pages (CONTENT 190).
            sendBroadcast(new Intent("com.teltario.weathertime.weatherIntentAction").putExtra("CONTENT", 190));
        }
        return true;
    }

    /** The privacy policy (mode 0) and the terms of use (mode 1). */
    @Override
    public boolean onPreferenceClick(Preference preference) {
        new LegalPageLauncher(this, "terms_of_use".equals(preference.getKey()) ? 1 : 0).launch();
        return true;
    }

    @Override
    public void onUvIndexChanged(int uvIndex) {
        GerSharePerferencesInfo.saveAlertUVIndex(this, uvIndex);
    }
}
