package com.teltario.weathertime.menu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

import android.widget.ImageView;
import android.widget.SeekBar;

import com.teltario.weathertime.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WeatherWidgetBackgroundTest {

    /** Places a phone widget with this id, as the launcher would. */
    static AppWidgetProviderInfo placeWidget(Context context, int widgetId) {
        AppWidgetProviderInfo widget = new AppWidgetProviderInfo();
        widget.provider = new ComponentName(context, "com.teltario.weathertime.WeatherWidgetProviderPhone");
        shadowOf(AppWidgetManager.getInstance(context)).addInstalledProvidersForProfile(Process.myUserHandle(), widget);
        shadowOf(AppWidgetManager.getInstance(context)).addBoundWidget(widgetId, widget);
        return widget;
    }

    @Test
    public void movingTheSeekBarStoresTheWidgetBackgroundAlpha() {
        ActivityController<WeatherWidgetBackground> controller =
                Robolectric.buildActivity(WeatherWidgetBackground.class).setup();
        WeatherWidgetBackground activity = controller.get();
        SeekBar seekBar = activity.findViewById(R.id.bgalpha);
        ImageView background = activity.findViewById(R.id.widgetsettingbackgroundadjust);
        // Never saved: stored as 0 (fully transparent), the bar at full transparency.
        assertEquals(0, WeatherSettingsPrefs.getPreferences(activity).getInt("bgalpha", -1));
        assertEquals(255, seekBar.getProgress());

        AppWidgetProviderInfo widget = placeWidget(activity, 5);

        seekBar.setProgress(155);
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);

        // The widgets read "bgalpha" from PREF_WEATHERTIME and set it as their background alpha.
        assertEquals(100, WeatherSettingsPrefs.getPreferences(activity).getInt("bgalpha", -1));
        assertEquals(100 / 255f, background.getAlpha(), 0.001f);
        // Letting go of the bar redraws the placed widgets with the new alpha.
        Intent update = shadowOf(activity.getApplication()).getBroadcastIntents().get(0);
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_UPDATE, update.getAction());
        assertEquals(widget.provider, update.getComponent());
        assertArrayEquals(new int[]{5}, update.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS));

        // Coming back shows the stored value.
        controller.pause().stop().restart().start().resume();
        assertEquals(155, seekBar.getProgress());
    }
}
