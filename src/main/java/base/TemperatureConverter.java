package base;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.view.View;
import android.view.Window;

import com.teltario.weathertime.util.ViewUtils;

/**
 * System-bar colours and flags of the settings screens (also named common.TemperatureConverter).
 */
public final class TemperatureConverter {

    private TemperatureConverter() {
    }

    /** Paints the status and navigation bars with the window background of the activity's theme. */
    public static void applySystemBars(Activity activity) {
        TypedArray a = activity.obtainStyledAttributes(new int[]{android.R.attr.colorBackground});
        int color = a.getColor(0, 0);
        a.recycle();
        ViewUtils.setSystemBarColors(activity, color, color);
        updateWindowForConfiguration(activity.getWindow(), activity.getResources().getConfiguration());
    }

    /** Dark bar icons on a light (day) configuration, light icons at night. */
    public static void updateWindowForConfiguration(Window window, Configuration configuration) {
        boolean night = (configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        int light = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        decor.setSystemUiVisibility(night ? flags & ~light : flags | light);
    }
}
