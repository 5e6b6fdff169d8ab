/*
 * Lets the user pick how often weather is auto-updated from seven mutually exclusive checkboxes
 * held in a preference fragment. onCreate attaches the fragment, looks up the checkboxes by key
 * and gives all seven one shared change handler. onResume titles them from a string array and
 * checks the one that matches the stored frequency. onPause compares the stored frequency with the
 * value captured at the end of onResume and, if it changed, reschedules auto-update. A value of
 * 0.5 means thirty minutes, whole numbers mean hours, and 1000 means manual, with no schedule
 * registered.
 */
package com.teltario.weathertime.menu;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.CheckBoxPreference;
import androidx.preference.PreferenceFragmentCompat;

import com.teltario.weathertime.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import alarm.AutoUpdateScheduler;

import base.BaseActivity;
import base.TemperatureConverter;

import data.WeatherRepository;

import helper.PermissionHelper;

import listener.PreferenceChangeHandler;

public class WeatherUpdateFrequency extends BaseActivity {
    public static final int NO_FREQUENCY = 0;
    public CheckBoxPreference eightHoursPref;
    public CheckBoxPreference fourHoursPref;
    public CheckBoxPreference oneHourPref;
    public CheckBoxPreference thirtyMinutesPref;
    public CheckBoxPreference twelveHoursPref;
    public CheckBoxPreference twoHoursPref;
    public CheckBoxPreference manualPref;
    /**
     * Frequency read at the end of onResume; onPause compares against it to detect a change made
     * while the screen was shown.
     */
    public float previousFrequency;
    public WeatherRepository frequencyManager = null;

    public final PreferenceChangeHandler preferenceChangeListener = new PreferenceChangeHandler(24, this);

    public static class UpdateFrequencyFragment extends PreferenceFragmentCompat {
        @Override
        public final void onCreatePreferences(Bundle bundle, String rootKey) {
        }

        @Override
        public final void onCreate(Bundle bundle) {
            super.onCreate(bundle);
            // Added after super.onCreate, which has already called the empty onCreatePreferences,
            // so the preference screen is filled here.
            addPreferencesFromResource(R.xml.update_frequency_preferences);
        }

        @Override
        public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
            View view = super.onCreateView(layoutInflater, viewGroup, bundle);
            // Applies list insets to the view the superclass created, before it is returned.
            PermissionHelper.applyListInsets(this, view);
            return view;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setupWindow();
        setContentView(R.layout.activity_update_freq);
        ((CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar)).setTitle(getResources().getString(R.string.weather_update_freq_title));
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.weather_update_freq_title));
        setSupportActionBar(toolbar);
        FragmentManager fragmentController = getSupportFragmentManager();
        // Reuses the fragment the manager restored after recreation under the same tag, instead of
        // adding a second one.
        Fragment fragment = fragmentController.findFragmentByTag("update_freq_preference_fragment");
        if (fragment == null) {
            fragment = new UpdateFrequencyFragment();
        }
        FragmentTransaction transaction = fragmentController.beginTransaction();
        transaction.replace(R.id.prefFragment, fragment, "update_freq_preference_fragment");
        transaction.commit();
        // Runs the commit now instead of later, so the fragment has created its preferences before
        // findPreference is called just below.
        fragmentController.executePendingTransactions();
        UpdateFrequencyFragment updateFrequencyFragment = (UpdateFrequencyFragment) fragment;
        // Each key must exist in the preference XML; a missing key gives null, and the listener
        // calls below would then throw.
        this.thirtyMinutesPref = (CheckBoxPreference) updateFrequencyFragment.findPreference("thirty_minutes");
        this.oneHourPref = (CheckBoxPreference) updateFrequencyFragment.findPreference("one_hour");
        this.twoHoursPref = (CheckBoxPreference) updateFrequencyFragment.findPreference("two_hours");
        this.fourHoursPref = (CheckBoxPreference) updateFrequencyFragment.findPreference("four_hours");
        this.eightHoursPref = (CheckBoxPreference) updateFrequencyFragment.findPreference("eight_hours");
        this.twelveHoursPref = (CheckBoxPreference) updateFrequencyFragment.findPreference("twelve_hours");
        CheckBoxPreference checkBoxPreference = (CheckBoxPreference) updateFrequencyFragment.findPreference("manual");
        this.manualPref = checkBoxPreference;
        PreferenceChangeHandler listener = this.preferenceChangeListener;
        this.thirtyMinutesPref.setOnPreferenceChangeListener(listener);
        this.oneHourPref.setOnPreferenceChangeListener(listener);
        this.twoHoursPref.setOnPreferenceChangeListener(listener);
        this.fourHoursPref.setOnPreferenceChangeListener(listener);
        this.eightHoursPref.setOnPreferenceChangeListener(listener);
        this.twelveHoursPref.setOnPreferenceChangeListener(listener);
        checkBoxPreference.setOnPreferenceChangeListener(listener);
        if (this.frequencyManager == null) {
            this.frequencyManager = WeatherRepository.getInstance(this);
        }
        TemperatureConverter.applySystemBars(this);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // android.R.id.home is the toolbar up arrow. Any other item is passed to the
        // superclass.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        onBackPressed();
        return true;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Compared by exact float equality; both values come from the same stored preference, so
        // an unchanged setting compares equal.
        float frequency = WeatherSettingsPrefs.getUpdateFrequency(this);
        if (this.previousFrequency != frequency) {
            // Any existing schedule is cancelled before a new one is registered; for the manual
            // value 1000 nothing is registered, so updates stay off.
            AutoUpdateScheduler.cancelAutoUpdate(this);
            if (frequency == 1000.0f) {
                Log.i("WeatherUpdateFrequency", "Auto update is turn off. Cancel all auto update register.");
            } else {
                AutoUpdateScheduler.scheduleAutoUpdate(this);
                Log.i("WeatherUpdateFrequency", "Auto update frequency is modified. From " + this.previousFrequency + " to " + frequency);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Titles are reapplied on every resume from freq_menu, whose entries 0 to 6 must follow
        // the order thirty minutes, one, two, four, eight and twelve hours, then manual.
        this.thirtyMinutesPref.setTitle(getResources().getStringArray(R.array.freq_menu)[0]);
        this.oneHourPref.setTitle(getResources().getStringArray(R.array.freq_menu)[1]);
        this.twoHoursPref.setTitle(getResources().getStringArray(R.array.freq_menu)[2]);
        this.fourHoursPref.setTitle(getResources().getStringArray(R.array.freq_menu)[3]);
        this.eightHoursPref.setTitle(getResources().getStringArray(R.array.freq_menu)[4]);
        this.twelveHoursPref.setTitle(getResources().getStringArray(R.array.freq_menu)[5]);
        this.manualPref.setTitle(getResources().getStringArray(R.array.freq_menu)[6]);
        float frequency = WeatherSettingsPrefs.getUpdateFrequency(this);
        // Writes the value just read back to storage before the checkboxes are set.
        WeatherSettingsPrefs.setUpdateFrequency(frequency, this);
        try {
            // Thirty minutes is tested first because casting 0.5 to int gives 0. Other values are
            // truncated: 1.5 becomes 1 and checks one hour, while a value such as 3 matches no
            // branch and leaves the checkboxes as they were.
            if (frequency == 0.5f) {
                // Each branch clears all seven boxes before checking one, so only the matched box
                // stays checked.
                clearFrequencyChecks();
                this.thirtyMinutesPref.setChecked(true);
            } else {
                int hours = (int) frequency;
                if (hours != 1) {
                    if (hours != 2) {
                        if (hours != 4) {
                            if (hours != 8) {
                                if (hours != 12) {
                                    if (hours == 1000) {
                                        clearFrequencyChecks();
                                        this.manualPref.setChecked(true);
                                    }
                                } else {
                                    clearFrequencyChecks();
                                    this.twelveHoursPref.setChecked(true);
                                }
                            } else {
                                clearFrequencyChecks();
                                this.eightHoursPref.setChecked(true);
                            }
                        } else {
                            clearFrequencyChecks();
                            this.fourHoursPref.setChecked(true);
                        }
                    } else {
                        clearFrequencyChecks();
                        this.twoHoursPref.setChecked(true);
                    }
                } else {
                    clearFrequencyChecks();
                    this.oneHourPref.setChecked(true);
                }
            }
        } catch (NullPointerException e) {
            // A null checkbox only prints the stack trace; the rest of onResume still runs.
            e.printStackTrace();
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.show();
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Captured after the write-back above, as the baseline that onPause compares against.
        this.previousFrequency = WeatherSettingsPrefs.getUpdateFrequency(this);
        TemperatureConverter.updateWindowForConfiguration(getWindow(), getResources().getConfiguration());
    }

    /**
     * Unchecks all seven boxes. An exception partway through skips the remaining boxes and is
     * printed rather than thrown.
     */
    public final void clearFrequencyChecks() {
        try {
            this.thirtyMinutesPref.setChecked(false);
            this.oneHourPref.setChecked(false);
            this.twoHoursPref.setChecked(false);
            this.fourHoursPref.setChecked(false);
            this.eightHoursPref.setChecked(false);
            this.twelveHoursPref.setChecked(false);
            this.manualPref.setChecked(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
