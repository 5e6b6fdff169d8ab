package com.teltario.weathertime.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.preference.CheckBoxPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WeatherUpdateFrequencyTest {

    @Test
    public void choosingTwoHoursChecksOnlyThatBoxAndStoresTheInterval() {
        ActivityController<WeatherUpdateFrequency> controller =
                Robolectric.buildActivity(WeatherUpdateFrequency.class).setup();
        WeatherUpdateFrequency activity = controller.get();
        WeatherWidgetBackgroundTest.placeWidget(activity, 5);
        // Nothing stored yet: the first interval, one hour.
        assertTrue(activity.oneHourPref.isChecked());

        activity.twoHoursPref.performClick();

        CheckBoxPreference[] boxes = {activity.thirtyMinutesPref, activity.oneHourPref, activity.twoHoursPref,
                activity.fourHoursPref, activity.eightHoursPref, activity.twelveHoursPref, activity.manualPref};
        for (CheckBoxPreference box : boxes) {
            assertEquals(box.getKey(), box == activity.twoHoursPref, box.isChecked());
        }
        // The widgets and the update alarms read whole hours under "updatefreq".
        assertEquals(2, WeatherSettingsPrefs.getPreferences(activity).getInt("updatefreq", -1));

        // Clicking the checked box again keeps it checked.
        activity.twoHoursPref.performClick();
        assertTrue(activity.twoHoursPref.isChecked());

        // Leaving the screen registers the widget's update alarm at the new period.
        controller.pause();
        Intent register = null;
        for (Intent sent : shadowOf(activity.getApplication()).getBroadcastIntents()) {
            if (sent.getIntExtra("CONTENT", 0) == 4) {
                register = sent;
            }
        }
        assertEquals(5, register.getIntExtra("WidgetID", 0));
        assertEquals(2 * 3600000L, register.getLongExtra("PERIOD", 0));

        controller.resume();
        assertTrue(activity.twoHoursPref.isChecked());
        assertFalse(activity.oneHourPref.isChecked());
    }

    @Test
    public void halfHourAndManualRoundTripThroughTheStoredValue() {
        ActivityController<WeatherUpdateFrequency> controller =
                Robolectric.buildActivity(WeatherUpdateFrequency.class).setup();
        WeatherUpdateFrequency activity = controller.get();
        activity.thirtyMinutesPref.performClick();
        assertEquals(0.5f, WeatherSettingsPrefs.getUpdateFrequency(activity), 0f);
        controller.pause().resume();
        assertTrue(activity.thirtyMinutesPref.isChecked());

        activity.manualPref.performClick();
        assertEquals(1000, WeatherSettingsPrefs.getPreferences(activity).getInt("updatefreq", -1));
        assertFalse(activity.thirtyMinutesPref.isChecked());
    }
}
