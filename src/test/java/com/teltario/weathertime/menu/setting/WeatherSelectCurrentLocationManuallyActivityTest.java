package com.teltario.weathertime.menu.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.teltario.weathertime.R;
import com.teltario.weathertime.menu.WeatherCityListActivityTest;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The city checked in the chooser becomes the current-location city the widgets' update reads. */
@RunWith(RobolectricTestRunner.class)
public class WeatherSelectCurrentLocationManuallyActivityTest {

    @After
    public void resetSchedulers() {
        RxJavaPlugins.reset();
    }

    @Test
    public void theCheckedCityIsStoredAsTheCurrentLocationCity() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        WeatherCityListActivityTest.saveCities("TPE", "NYC");
        ActivityController<WeatherSelectCurrentLocationManuallyActivity> controller =
                Robolectric.buildActivity(WeatherSelectCurrentLocationManuallyActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = (RecyclerView) ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);

        List<String> names = WeatherCityListActivityTest.rows(list);
        assertEquals(controller.get().getString(R.string.app_name), names.get(0));
        int nyc = names.indexOf("name NYC");
        list.getChildAt(nyc).performClick();
        WeatherCityListActivityTest.rows(list);
        assertEquals(true, ((RadioButton) list.getChildAt(nyc).findViewById(R.id.radio_bottom)).isChecked());
        controller.pause();
        shadowOf(Looper.getMainLooper()).idle();

        Context context = RuntimeEnvironment.getApplication();
        assertEquals("NYC", context.getSharedPreferences("PREF_WEATHERTIME", Context.MODE_PRIVATE)
                .getString("Manual_location", ""));
    }
}
