package com.teltario.weathertime;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.teltario.weathertime.search.view.WeatherPreviewPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;
import java.lang.reflect.Field;

import standin.weather.WeatherServer;

/**
 * The program's start (README "Start"): the host, Robolectric, launches the main screen with the
 * stand-in weather server running, adds three cities through the screen's own search, preview and
 * OK, prints what the screen shows and saves target/screen.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void start() throws Exception {
        WeatherServer server = WeatherServer.start();
        try {
            ActivityController<WeatherTimeSettings> controller =
                    Robolectric.buildActivity(WeatherTimeSettings.class).setup();
            for (String city : new String[] {"London", "Taipei", "Tokyo"}) {
                addCity(controller, city);
            }
            WeatherTimeSettings screen = controller.get();
            ViewPager pager = (ViewPager) screen.findViewById(R.id.weather_pager);
            for (int page = 0; page < 4; page++) {
                System.out.println("== " + screen.getTitle());
                printTexts(shownPage(pager));
                if (page < 3) {
                    pager.setCurrentItem(pager.getCurrentItem() + 1, false);
                    shadowOf(Looper.getMainLooper()).idle();
                }
            }
            View root = screen.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: target/screen.png");
        } finally {
            server.stop();
        }
    }

    /** Types the name into the search view, picks the first suggestion and confirms the preview. */
    private static void addCity(ActivityController<WeatherTimeSettings> controller, String name) throws Exception {
        WeatherTimeSettings screen = controller.get();
        screen.searchView.setQuery(name, false);
        Field field = SearchView.class.getDeclaredField("mOnSuggestionListener");
        field.setAccessible(true);
        ((SearchView.OnSuggestionListener) field.get(screen.searchView)).onSuggestionClick(0);
        Intent preview = null;
        for (int i = 0; i < 300 && preview == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            preview = shadowOf(screen).getNextStartedActivity();
        }
        WeatherPreviewPage page = Robolectric.buildActivity(WeatherPreviewPage.class, preview).setup().get();
        page.getActionBar().getCustomView().findViewById(R.id.ok_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        controller.newIntent(shadowOf(page).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View shownPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        return pager;
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString().trim();
            if (!text.isEmpty()) {
                System.out.println("  " + text.replace('\n', ' '));
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
