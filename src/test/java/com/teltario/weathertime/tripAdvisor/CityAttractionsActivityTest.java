package com.teltario.weathertime.tripAdvisor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.teltario.weathertime.R;
import com.teltario.weathertime.db.WeatherDbManager;

import java.lang.reflect.Field;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.weather.WeatherServer;

@RunWith(RobolectricTestRunner.class)
public class CityAttractionsActivityTest {
    private WeatherServer server;

    @Before
    public void startServer() throws Exception {
        // the database manager keeps its first context in a static field
        Field instance = WeatherDbManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        server = WeatherServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private CityAttractionsActivity open(String cityKey, String cityName) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CityAttractionsActivity.class);
        intent.putExtra("CITYID", "cityId:" + cityKey);
        intent.putExtra("CITYNAME", cityName);
        return Robolectric.buildActivity(CityAttractionsActivity.class, intent).setup().get();
    }

    /** Runs the main looper until the list has drawn its rows, or for at most five seconds. */
    private static ListView waitForList(CityAttractionsActivity activity) throws InterruptedException {
        ListView list = (ListView) activity.findViewById(R.id.attractions_list);
        for (int i = 0; i < 100 && list.getCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        return list;
    }

    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            TextView name = (TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.name);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    @Test
    public void listsTheCitysAttractionsAndSortsThemByRating() throws Exception {
        CityAttractionsActivity activity = open("200101", "Taipei");
        ListView list = waitForList(activity);

        assertEquals(Arrays.asList("Taipei 101", "National Palace Museum", "Shilin Night Market",
                "Elephant Mountain", "Taipei Zoo"), names(list));
        activity.findViewById(R.id.attractions_sort_rating).performClick();
        assertEquals(Arrays.asList("Elephant Mountain", "Taipei 101", "National Palace Museum",
                "Shilin Night Market", "Taipei Zoo"), names(list));
    }

    @Test
    public void showsTheEmptyStateWhenTheServiceDoesNotAnswer() throws Exception {
        server.failWith(500);
        CityAttractionsActivity activity = open("200101", "Taipei");
        for (int i = 0; i < 100 && server.requestCount() < 4; i++) {
            Thread.sleep(50);
        }
        ListView list = waitForList(activity);

        assertEquals(0, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.attractions_empty).getVisibility());
    }

    @Test
    public void showsTheEmptyTextForACityWithoutAttractionsOpenedAfterOneWithSome() throws Exception {
        waitForList(open("200101", "Taipei"));
        int requests = server.requestCount();
        CityAttractionsActivity activity = open("200401", "Tokyo");
        for (int i = 0; i < 100 && server.requestCount() == requests; i++) {
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        assertEquals(0, ((ListView) activity.findViewById(R.id.attractions_list)).getCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.attractions_empty).getVisibility());
    }
}
