package com.teltario.weathertime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.teltario.updatesdk.ZenUiFamily;
import com.teltario.weathertime.data.CityWeatherInfo;
import com.teltario.weathertime.db.WeatherDbManager;
import com.teltario.weathertime.menu.setting.WeatherFragmentSettings;
import com.teltario.weathertime.search.CitySearcher;
import com.teltario.weathertime.search.WeatherSearchTest;
import com.teltario.weathertime.search.WorldCityDatabase;
import com.teltario.weathertime.util.WeatherPreferences;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPopupMenu;

import java.time.Duration;

import standin.weather.WeatherServer;

@RunWith(RobolectricTestRunner.class)
public class WeatherTimeSettingsTest {
    private static WeatherServer server;
    private Context context;

    @BeforeClass
    public static void startServer() throws Exception {
        server = WeatherServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() throws Exception {
        // The managers are singletons holding their first context.
        WeatherSearchTest.reset(WeatherDbManager.class, "instance");
        WeatherSearchTest.reset(WorldCityDatabase.class, "instance", "helper", "database");
        WeatherTimeSettings.hasPendingSwitch = false;
        context = RuntimeEnvironment.getApplication();
    }

    /** Fetches a city's weather from the stand-in server and saves it, as the search's add path does. */
    private void addCity(String key, String name) throws Exception {
        CityWeatherInfo info = new CityWeatherInfo();
        info.setWeatherIcon(1);
        info.setCityId(key);
        info.setCityName(name);
        WeatherDbManager.getInstance(context).saveCityWeatherInfo(new CitySearcher(context).updateWeatherInfo(info));
    }

    /** The page the pager shows now. */
    private static View shownPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (child.getLeft() == pager.getScrollX()) {
                return child;
            }
        }
        throw new AssertionError("no page at " + pager.getScrollX());
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** The saved temperature in the unit the app shows, e.g. "35°F". */
    private String temperature(int numberId) {
        float celsius = WeatherStaticMethod.toFloat(WeatherDbManager.getInstance(context).getCityWeather(numberId).getPressure());
        String unit = WeatherStaticMethod.getTempUnit(context);
        int value = "C".equals(unit) ? WeatherStaticMethod.roundToInt(celsius) : WeatherStaticMethod.celsiusToFahrenheit(celsius);
        return value + WeatherTimeConstants.degreeSymbol + unit;
    }

    @Test
    public void eachPageShowsItsCitysNameAndTemperature() throws Exception {
        addCity("201001", "London");
        addCity("200101", "Taipei");
        WeatherTimeSettings activity = Robolectric.buildActivity(WeatherTimeSettings.class).setup().get();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.weather_pager);

        pager.setCurrentItem(pager.getCurrentItem() + 1, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("London", activity.getTitle().toString());
        assertEquals(temperature(1), text(shownPage(pager), R.id.weather_temperature_text));

        pager.setCurrentItem(pager.getCurrentItem() + 1, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Taipei", activity.getTitle().toString());
        assertEquals(temperature(2), text(shownPage(pager), R.id.weather_temperature_text));
    }

    @Test
    public void aNotificationOpensItsCitysPage() throws Exception {
        addCity("201001", "London");
        addCity("200101", "Taipei");
        Intent intent = new Intent(context, WeatherTimeSettings.class).putExtra("KEY_CITYID", "200101")
                .putExtra("IS_NOTIFY", true).putExtra("NOTIFY_TYPE", 1);
        WeatherTimeSettings activity = Robolectric.buildActivity(WeatherTimeSettings.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.weather_pager);
        assertEquals(2, pager.getCurrentItem() % 3);
        assertEquals("Taipei", activity.getTitle().toString());
        assertEquals(3, WeatherTimeSettings.pendingPage);
        assertEquals(1, WeatherTimeSettings.pendingTarget);
        assertFalse(WeatherTimeSettings.hasPendingSwitch);
    }

    @Test
    public void typingInTheSearchViewListsMatchingCities() {
        WeatherTimeSettings activity = Robolectric.buildActivity(WeatherTimeSettings.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.searchView.setQuery("lond", false);
        Cursor rows = activity.searchView.getSuggestionsAdapter().getCursor();
        assertTrue(rows.moveToFirst());
        assertEquals("cityId:201001", rows.getString(rows.getColumnIndexOrThrow("Key")));

        activity.searchView.setQuery("", false);
        assertEquals(0, activity.searchView.getSuggestionsAdapter().getCount());
    }

    /** Scrolls the settings list to the row of the preference with this key and returns the row. */
    private static View settingsRow(WeatherFragmentSettings settings, String key) {
        ListView list = settings.getListView();
        ListAdapter adapter = list.getAdapter();
        int position = 0;
        while (adapter.getItem(position) != settings.findPreference(key)) {
            position++;
        }
        list.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    @Test
    public void theSettingsItemOpensTheSettingsWhereTheUnitAndTheUvNotificationChange() throws Exception {
        addCity("201001", "London");
        ActivityController<WeatherTimeSettings> main = Robolectric.buildActivity(WeatherTimeSettings.class).setup();
        ViewPager pager = (ViewPager) main.get().findViewById(R.id.weather_pager);
        pager.setCurrentItem(pager.getCurrentItem() + 1, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(text(shownPage(pager), R.id.weather_temperature_text).endsWith("F"));

        main.get().menuState.performIdentifierAction(R.id.menu_settings, 0);
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(WeatherFragmentSettings.class.getName(), intent.getComponent().getClassName());
        main.pause().stop();
        WeatherFragmentSettings settings = Robolectric.buildActivity(WeatherFragmentSettings.class, intent).setup().get();
        View unitRow = settingsRow(settings, "tempunit");
        settings.getListView().performItemClick(unitRow, settings.getListView().getPositionForView(unitRow), 0);
        // the unit row's menu lists °C first (item id 0)
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(0, 0);
        settingsRow(settings, "notifyuv").findViewById(R.id.checkboxbutton).performClick();
        assertFalse(WeatherPreferences.isNotifyUv(context));

        main.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(temperature(1), text(shownPage(pager), R.id.weather_temperature_text));
        assertTrue(temperature(1).endsWith(WeatherTimeConstants.degreeSymbol + "C"));
    }

    @Test
    public void aNewerVersionShowsUpdateAvailableWhichOpensTheAppsStorePage() throws Exception {
        String packageName = context.getPackageName();
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(packageName).versionCode = 1;
        ZenUiFamily.LATEST_VERSIONS.put(packageName, 2L);
        try {
            WeatherTimeSettings activity = Robolectric.buildActivity(WeatherTimeSettings.class).setup().get();
            // the version check runs on its own thread, then posts to the screen
            for (int i = 0; i < 100 && !activity.menuState.findItem(R.id.menu_updatesdk).isVisible(); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            }
            assertTrue(activity.menuState.findItem(R.id.menu_updatesdk).isVisible());

            activity.menuState.performIdentifierAction(R.id.menu_updatesdk, 0);
            Intent store = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("market://details?id=" + packageName, store.getDataString());
        } finally {
            ZenUiFamily.LATEST_VERSIONS.clear();
        }
    }

    @Test
    public void anUpdateBroadcastRefreshesThePage() throws Exception {
        addCity("201001", "London");
        WeatherTimeSettings activity = Robolectric.buildActivity(WeatherTimeSettings.class).setup().get();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.weather_pager);
        pager.setCurrentItem(pager.getCurrentItem() + 1, false);
        shadowOf(Looper.getMainLooper()).idle();

        // a background update stores a new temperature for city 1, then broadcasts CONTENT 2
        ContentValues values = new ContentValues();
        values.put("temperature", "30");
        context.getContentResolver().update(Uri.parse("content://com.teltario.weathertime.provider/cityweather"),
                values, "numberId=1", null);
        context.sendBroadcast(new Intent("com.teltario.weathertime.weatherIntentAction")
                .putExtra("CONTENT", 2).putExtra("NUMBERID", 1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(temperature(1), text(shownPage(pager), R.id.weather_temperature_text));
        assertTrue(temperature(1).startsWith("30") || temperature(1).startsWith("86"));

        // a location fix at Taipei fills page 1's placeholder; page 1's title follows without a swipe
        pager.setCurrentItem(pager.getCurrentItem() - 1, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(context.getString(R.string.app_name), activity.getTitle().toString());
        values.put("cityname", "Taipei");
        values.put("cityId", "200101");
        context.getContentResolver().update(Uri.parse("content://com.teltario.weathertime.provider/cityweather"),
                values, "numberId=0", null);
        context.sendBroadcast(new Intent("com.teltario.weathertime.weatherIntentAction")
                .putExtra("CONTENT", 2).putExtra("NUMBERID", 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Taipei", activity.getTitle().toString());
    }
}
