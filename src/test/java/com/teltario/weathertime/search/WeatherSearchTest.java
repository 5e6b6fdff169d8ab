package com.teltario.weathertime.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.ListView;

import com.teltario.weathertime.R;
import com.teltario.weathertime.data.CityWeatherInfo;
import com.teltario.weathertime.db.WeatherDbManager;
import com.teltario.weathertime.search.view.WeatherPreviewPage;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.weather.WeatherServer;

/** The city search over worldcity.db, and a chosen city's preview against the stand-in weather service. */
@RunWith(RobolectricTestRunner.class)
public class WeatherSearchTest {
    private Application context;
    private WeatherSearch search;

    @Before
    public void setUp() throws Exception {
        // The managers keep their first context and connection in static fields.
        reset(WeatherDbManager.class, "instance");
        reset(WorldCityDatabase.class, "instance", "helper", "database");
        context = RuntimeEnvironment.getApplication();
        search = open(new Intent(context, WeatherSearch.class));
    }

    private static WeatherSearch open(Intent intent) {
        return Robolectric.buildActivity(WeatherSearch.class, intent).setup().get();
    }

    /** Lets the search's threads answer on the main looper until the condition holds. */
    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Clears the named static fields, e.g. a manager's singleton and its connection. */
    public static void reset(Class<?> type, String... names) throws Exception {
        for (String name : names) {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    private Cursor suggestionsFor(String text) {
        search.mSearchView.setQuery(text, false);
        return search.mSearchView.getSuggestionsAdapter().getCursor();
    }

    @Test
    public void typedTextListsTheMatchingCitiesFromTwoLetters() {
        Cursor rows = suggestionsFor("lon");
        assertEquals(1, rows.getCount());
        rows.moveToFirst();
        assertEquals("London", rows.getString(rows.getColumnIndex("CityName")));
        assertEquals("cityId:201001", rows.getString(rows.getColumnIndex("Key")));

        assertEquals(0, suggestionsFor("l").getCount());
    }

    @Test
    public void aChosenCityIsPreviewedAndOkAddsItsPage() throws Exception {
        WeatherServer server = WeatherServer.start();
        try {
            WeatherDbManager db = WeatherDbManager.getInstance(context);
            int pages = db.getCityCount();
            suggestionsFor("lon");

            new SuggestionClickListener(search).onSuggestionClick(0);
            Intent[] started = new Intent[1];
            await(() -> (started[0] = shadowOf(search).getNextStartedActivity()) != null);
            Intent preview = started[0];
            assertEquals(WeatherPreviewPage.class.getName(), preview.getComponent().getClassName());
            CityWeatherInfo city = preview.getParcelableExtra("CITYWEATHERINFO");
            assertEquals("201001", city.getCityId());
            assertTrue(city.getMessages().size() > 0);

            WeatherPreviewPage page = Robolectric.buildActivity(WeatherPreviewPage.class, preview).setup().get();
            page.getActionBar().getCustomView().findViewById(R.id.ok_btn).performClick();

            assertEquals(pages + 1, db.getCityCount());
            assertEquals("201001", db.getCityWeatherById("201001").getCityId());
            assertTrue(page.isFinishing());
        } finally {
            server.stop();
        }
    }

    @Test
    public void aCityAddedForTheWidgetIsSearchedAndSavedWhenTapped() throws Exception {
        WeatherServer server = WeatherServer.start();
        try {
            WeatherDbManager db = WeatherDbManager.getInstance(context);
            int pages = db.getCityCount();
            WeatherSearch add = open(new Intent(context, WeatherSearch.class)
                    .putExtra("KEY", 30).putExtra("addCity", true).putExtra("KEY_WIDGETID", 7));

            add.mSearchView.setQuery("lon", true);
            // each result row loads its weather before it can be saved
            await(() -> add.mResultAdapter.getCount() > 0 && add.mResultAdapter.getItem(0).getMessages() != null);
            assertEquals("London", add.mResultAdapter.getItem(0).getCityName());
            ListView list = (ListView) add.findViewById(R.id.search_result_list);
            list.performItemClick(list.getChildAt(0), 0, 0);

            assertEquals(pages + 1, db.getCityCount());
            assertEquals("201001", db.getCityWeatherById("201001").getCityId());
            // the widget picker is under the search: no main screen opens
            assertNull(shadowOf(add).getNextStartedActivity());
            assertTrue(add.isFinishing());
        } finally {
            server.stop();
        }
    }
}
