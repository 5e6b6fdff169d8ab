package com.teltario.commonresx.widget;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceViewHolder;

import com.teltario.weathertime.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainSwitchPreferenceTest {

    @Test
    public void tappingTheBoundBarTogglesThePreferenceAndTheBarBackground() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.SettingsTheme);
        MainSwitchPreference preference = new MainSwitchPreference(context, null);
        preference.setKey("main_switch");
        new PreferenceManager(context).createPreferenceScreen(context).addPreference(preference);
        preference.setTitle("Alerts");

        View row = LayoutInflater.from(context).inflate(preference.getLayoutResource(), null);
        preference.onBindViewHolder(PreferenceViewHolder.createInstanceForTests(row));
        MainSwitchBar bar = row.findViewById(R.id.main_switch_bar);
        assertSame(bar, preference.switchBar);
        assertFalse(preference.isChecked());

        bar.performClick();

        assertTrue(bar.getSwitch().isChecked());
        assertTrue(preference.isChecked());
        assertSame(bar.backgroundOn, bar.frameView.getBackground());

        bar.performClick();
        assertFalse(preference.isChecked());
        assertSame(bar.backgroundOff, bar.frameView.getBackground());

        // bound again to a new row, as when the list rebuilds it
        View newRow = LayoutInflater.from(context).inflate(preference.getLayoutResource(), null);
        preference.onBindViewHolder(PreferenceViewHolder.createInstanceForTests(newRow));
        ((MainSwitchBar) newRow.findViewById(R.id.main_switch_bar)).performClick();
        assertTrue(preference.isChecked());
    }
}
