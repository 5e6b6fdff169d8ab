package ui;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.teltario.weathertime.menu.WeatherSettingsPrefs;
import com.teltario.weathertime.menu.WeatherWidgetBackground;

/**
 * The transparency seek bar: alpha = 255 - progress. The preview follows at once, the value is
 * stored as "bgalpha", and the widgets are redrawn with it.
 */
public final class AlphaSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    private final WeatherWidgetBackground activity;
    private final ImageView preview;

    public AlphaSeekBarListener(WeatherWidgetBackground activity, ImageView preview) {
        this.activity = activity;
        this.preview = preview;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        activity.backgroundAlpha = 255 - progress;
        preview.setAlpha((float) (activity.backgroundAlpha / 255.0d));
        WeatherSettingsPrefs.setBackgroundAlpha(activity, activity.backgroundAlpha);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        updateWidgets(activity);
    }

    /** Asks every widget provider of the app to redraw its widgets. */
    static void updateWidgets(Context context) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        if (manager == null) {
            return;
        }
        for (AppWidgetProviderInfo info : manager.getInstalledProvidersForPackage(context.getPackageName(), Process.myUserHandle())) {
            int[] ids = manager.getAppWidgetIds(info.provider);
            if (ids.length > 0) {
                context.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                        .setComponent(info.provider)
                        .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids));
            }
        }
    }
}
