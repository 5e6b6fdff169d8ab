package com.teltario.weathertime.menu.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.teltario.weathertime.R;
import com.teltario.weathertime.menu.WeatherUpdateFrequency;
import com.teltario.weathertime.menu.WeatherWidgetBackground;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WeatherEULATest {

    @Test
    public void showsTheAgreementWithItsLicencesLinkWorking() {
        WeatherEULA activity = Robolectric.buildActivity(WeatherEULA.class).setup().get();
        TextView content = activity.findViewById(R.id.license_content);
        String text = content.getText().toString();
        // The heading moves to the toolbar; the body stays.
        assertFalse(text.contains("End user license agreement"));
        assertTrue(text.contains("licensed to you"));

        Spanned spanned = (Spanned) content.getText();
        int at = text.indexOf("www.opensource.org/licenses");
        ClickableSpan[] links = spanned.getSpans(at, at + 1, ClickableSpan.class);
        assertEquals(1, links.length);
        links[0].onClick(content);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://opensource.org/licenses", opened.getDataString());
    }

    /** The bar is one toolbar high, which leaves the collapsing title no room: the toolbar draws it. */
    @Test
    public void settingsScreensShowTheirTitleInWhiteOnTheBar() {
        for (Class<? extends Activity> screen : java.util.Arrays.asList(WeatherEULA.class, WeatherOSL.class,
                WeatherUpdateFrequency.class, WeatherWidgetBackground.class)) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            Toolbar toolbar = activity.findViewById(R.id.toolbar);
            TextView title = (TextView) toolbar.getChildAt(0);
            assertEquals(toolbar.getTitle(), title.getText());
            assertTrue(screen.getSimpleName(), title.getWidth() > 0);
            assertEquals(Color.WHITE, title.getCurrentTextColor());
        }
    }
}
