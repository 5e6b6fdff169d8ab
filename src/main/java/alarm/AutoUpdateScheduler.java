package alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

import com.teltario.weathertime.menu.WeatherSettingsPrefs;

import java.util.ArrayList;
import java.util.List;

/**
 * Cancels and registers the widgets' periodic update alarms, through the same broadcasts the
 * widget providers send to the weather receiver ("CONTENT" 4 registers, 14 is the alarm itself).
 */
public final class AutoUpdateScheduler {
    static final String ACTION = "com.teltario.weathertime.weatherIntentAction";

    private AutoUpdateScheduler() {
    }

    public static void cancelAutoUpdate(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        for (int widgetId : widgetIds(context)) {
            PendingIntent pi = PendingIntent.getBroadcast(context, widgetId, new Intent(ACTION),
                    PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
            if (pi != null && alarmManager != null) {
                alarmManager.cancel(pi);
                pi.cancel();
            }
        }
    }

    public static void scheduleAutoUpdate(Context context) {
        long period = (long) (WeatherSettingsPrefs.getUpdateFrequency(context) * 3600000L);
        for (int widgetId : widgetIds(context)) {
            Intent intent = new Intent(ACTION).setPackage(context.getPackageName())
                    .putExtra("CONTENT", 4)
                    .putExtra("WidgetID", widgetId)
                    .putExtra("PERIOD", period)
                    .putExtra("FIRSTUPDATETIME", period);
            context.sendBroadcast(intent);
        }
    }

    /** Every placed widget of this app, whatever its provider. */
    static List<Integer> widgetIds(Context context) {
        List<Integer> ids = new ArrayList<>();
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        if (manager == null) {
            return ids;
        }
        for (AppWidgetProviderInfo info : manager.getInstalledProvidersForPackage(context.getPackageName(), Process.myUserHandle())) {
            for (int id : manager.getAppWidgetIds(info.provider)) {
                ids.add(id);
            }
        }
        return ids;
    }
}
