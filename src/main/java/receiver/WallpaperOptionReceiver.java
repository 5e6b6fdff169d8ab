package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.teltario.weathertime.menu.WeatherWidgetBackground;

/**
 * On the launcher's wallpaper option broadcast, redraws the widget background preview.
 */
public final class WallpaperOptionReceiver extends BroadcastReceiver {
    public final int kind;
    private final WeatherWidgetBackground activity;

    public WallpaperOptionReceiver(int kind, WeatherWidgetBackground activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.refreshPreview();
    }
}
