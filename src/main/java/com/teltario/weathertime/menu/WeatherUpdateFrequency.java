package com.teltario.weathertime.menu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.k0_2;
import androidx.fragment.app.q_2;
import androidx.fragment.app.v_2;
import androidx.preference.CheckBoxPreference;
import androidx.preference.Preference;

import com.teltario.weathertime.R;
import com.google.android.gms.internal.measurement.e3_2;
import com.google.android.gms.internal.measurement.j3_2;

import alarm.AutoUpdateScheduler;

import base.BaseActivity;
import base.TemperatureConverter;

import data.WeatherRepository;

import helper.PermissionHelper;

import listener.PreferenceChangeHandler;

import preference.BasePreferenceFragment;

import util.WeatherLog;

import widget.CollapsingTitleLayout;

public class WeatherUpdateFrequency extends BaseActivity {
    public static final int NO_FREQUENCY = 0;
    public CheckBoxPreference eightHoursPref;
    public CheckBoxPreference fourHoursPref;
    public CheckBoxPreference oneHourPref;
    public CheckBoxPreference thirtyMinutesPref;
    public CheckBoxPreference twelveHoursPref;
    public CheckBoxPreference twoHoursPref;
    public CheckBoxPreference manualPref;
    public float previousFrequency;
    public WeatherRepository frequencyManager = null;

    public final PreferenceChangeHandler preferenceChangeListener = new PreferenceChangeHandler(24, this);

    public static class UpdateFrequencyFragment extends BasePreferenceFragment {
        @Override
        public final void onCreatePreferences() {
        }

        @Override
        public final void v(Bundle bundle) {
            super.v(bundle);
            addPreferencesFromResource(R.xml.update_frequency_preferences);
        }

        @Override
        public final View w(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
            View view = super.w(layoutInflater, viewGroup, bundle);
            PermissionHelper.applyListInsets(this, view);
            return view;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setupWindow();
        setContentView(R.layout.activity_update_freq);
        ((CollapsingTitleLayout) findViewById(R.id.collapsing_toolbar)).setTitle(getResources().getString(R.string.weather_update_freq_title));
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.weather_update_freq_title));
        setSupportActionBar(toolbar);
        // The fragment is looked up by tag first, so after recreation the restored instance is
        // reused instead of a duplicate being added.
        v_2 fragmentController = I;
        q_2 fragment = fragmentController.f().y("update_freq_preference_fragment");
        if (fragment == null) {
            fragment = new UpdateFrequencyFragment();
        }
        k0_2 fragmentManager = fragmentController.f();
        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
        transaction.i(R.id.prefFragment, fragment, "update_freq_preference_fragment");
        // The transaction is committed and pending operations are executed right away. The
        // fragment's preferences must exist before findPreference is called below, otherwise those
        // lookups return null.
        transaction.d(false);
        k0_2 pendingManager = fragmentController.f();
        pendingManager.u(true);
        pendingManager.z();
        UpdateFrequencyFragment updateFrequencyFragment = (UpdateFrequencyFragment) fragment;
        this.thirtyMinutesPref = (CheckBoxPreference) updateFrequencyFragment.findPreference("thirty_minutes");
        this.oneHourPref = (CheckBoxPreference) updateFrequencyFragment.findPreference("one_hour");
        this.twoHoursPref = (CheckBoxPreference) updateFrequencyFragment.findPreference("two_hours");
        this.fourHoursPref = (CheckBoxPreference) updateFrequencyFragment.findPreference("four_hours");
        this.eightHoursPref = (CheckBoxPreference) updateFrequencyFragment.findPreference("eight_hours");
        this.twelveHoursPref = (CheckBoxPreference) updateFrequencyFragment.findPreference("twelve_hours");
        CheckBoxPreference checkBoxPreference = (CheckBoxPreference) updateFrequencyFragment.findPreference("manual");
        this.manualPref = checkBoxPreference;
        Preference preference = this.thirtyMinutesPref;
        PreferenceChangeHandler listener = this.preferenceChangeListener;
        // All seven boxes share one change handler.
        preference.u = listener;
        this.oneHourPref.u = listener;
        this.twoHoursPref.u = listener;
        this.fourHoursPref.u = listener;
        this.eightHoursPref.u = listener;
        this.twelveHoursPref.u = listener;
        checkBoxPreference.u = listener;
        if (this.frequencyManager == null) {
            this.frequencyManager = WeatherRepository.getInstance(this);
        }
        TemperatureConverter.applySystemBars(this);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // 16908332 is android.R.id.home, the toolbar up arrow. Any other item is passed to the
        // superclass.
        if (menuItem.getItemId() != 16908332) {
            return super.onContextItemSelected(menuItem);
        }
        onBackPressed();
        return true;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Rescheduling happens only when the stored frequency differs from the value captured at
        // the end of onResume, so leaving the screen unchanged does no alarm work.
        float frequency = e3_2.H(this);
        if (this.previousFrequency != frequency) {
            // The old schedule is always cancelled first, so a change never leaves two auto-update
            // registrations active.
            AutoUpdateScheduler.cancelAutoUpdate(this);
            // A stored frequency of 1000 means manual mode: after the cancel, nothing is
            // rescheduled.
            if (frequency == 1000.0f) {
                WeatherLog.info("WeatherUpdateFrequency", "Auto update is turn off. Cancel all auto update register.");
            } else {
                AutoUpdateScheduler.scheduleAutoUpdate(this);
                WeatherLog.info("WeatherUpdateFrequency", "Auto update frequency is modified. From " + this.previousFrequency + " to " + frequency);
            }
            new j3_2(this, 6).g();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Titles come from freq_menu by position. The array must hold at least seven entries in
        // the order 30 minutes, 1, 2, 4, 8, 12 hours, manual, or this throws or mislabels.
        this.thirtyMinutesPref.D(getResources().getStringArray(R.array.freq_menu)[0]);
        this.oneHourPref.D(getResources().getStringArray(R.array.freq_menu)[1]);
        this.twoHoursPref.D(getResources().getStringArray(R.array.freq_menu)[2]);
        this.fourHoursPref.D(getResources().getStringArray(R.array.freq_menu)[3]);
        this.eightHoursPref.D(getResources().getStringArray(R.array.freq_menu)[4]);
        this.twelveHoursPref.D(getResources().getStringArray(R.array.freq_menu)[5]);
        this.manualPref.D(getResources().getStringArray(R.array.freq_menu)[6]);
        float frequency = e3_2.H(this);
        e3_2.b0(frequency, this);
        try {
            // The half-hour value is tested as a float before the int cast, because (int) 0.5f is
            // 0 and would match no option.
            if (frequency == 0.5f) {
                clearFrequencyChecks();
                this.thirtyMinutesPref.J(true);
            } else {
                // The remaining values are whole hours, for example 8.0f gives 8. Any value not
                // listed here leaves every box as it was.
                int hours = (int) frequency;
                if (hours != 1) {
                    if (hours != 2) {
                        if (hours != 4) {
                            if (hours != 8) {
                                if (hours != 12) {
                                    if (hours == 1000) {
                                        clearFrequencyChecks();
                                        this.manualPref.J(true);
                                    }
                                } else {
                                    clearFrequencyChecks();
                                    this.twelveHoursPref.J(true);
                                }
                            } else {
                                clearFrequencyChecks();
                                this.eightHoursPref.J(true);
                            }
                        } else {
                            clearFrequencyChecks();
                            this.fourHoursPref.J(true);
                        }
                    } else {
                        clearFrequencyChecks();
                        this.twoHoursPref.J(true);
                    }
                } else {
                    clearFrequencyChecks();
                    this.oneHourPref.J(true);
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        WeatherLog actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.showHomeIndicator();
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Baseline that onPause compares against to detect a change.
        this.previousFrequency = e3_2.H(this);
        TemperatureConverter.updateWindowForConfiguration(getWindow(), getResources().getConfiguration());
    }

    /**
     * Unchecks all seven boxes so that exactly one can be checked afterwards, which gives the
     * group radio-button behaviour.
     */
    public final void clearFrequencyChecks() {
        try {
            this.thirtyMinutesPref.J(false);
            this.oneHourPref.J(false);
            this.twoHoursPref.J(false);
            this.fourHoursPref.J(false);
            this.eightHoursPref.J(false);
            this.twelveHoursPref.J(false);
            this.manualPref.J(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
