package com.teltario.weathertime.permission;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.teltario.weathertime.R;
import com.teltario.weathertime.WeatherTimeSettings;
import com.teltario.weathertime.menu.setting.WeatherFragmentSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WeatherPermissionPageTest {

    @Test
    public void buttonsOpenTheMainScreenAndTheSettingsForTheWidget() {
        Intent start = new Intent().putExtra("KEY_WIDGETID", 7);
        WeatherPermissionPage page = Robolectric.buildActivity(WeatherPermissionPage.class, start).setup().get();

        page.findViewById(R.id.turn_on_btn).performClick();
        Intent main = shadowOf(page).getNextStartedActivity();
        assertEquals(WeatherTimeSettings.class.getName(), main.getComponent().getClassName());
        assertEquals(7, main.getIntExtra("KEY_WIDGETID", -1));

        page.findViewById(R.id.select_location_btn).performClick();
        Intent settings = shadowOf(page).getNextStartedActivity();
        assertEquals(WeatherFragmentSettings.class.getName(), settings.getComponent().getClassName());
        assertEquals(7, settings.getIntExtra("KEY_WIDGETID", -1));
    }
}
