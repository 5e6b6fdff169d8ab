package common;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import com.teltario.weathertime.WeatherStaticMethod;

import java.io.Closeable;
import java.io.IOException;

/**
 * Widget helpers shared by the receivers, and the quiet close of the world-city database copy.
 */
public final class TemperatureConverter {

    private TemperatureConverter() {
    }

    /** Asks every widget placed from the given provider class to redraw. */
    public static void updateWidget(Context context, Class<?> provider) {
        context.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .setClass(context, provider)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, WeatherStaticMethod.getWidgetIds(context, provider)));
    }

    /** Closes the stream, if any, and ignores a failure to close it. */
    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException e) {
        }
    }
}
