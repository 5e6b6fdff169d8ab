package weatherutil;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import java.lang.ref.WeakReference;

/**
 * Whether the app bars may expand their big title and take nested scrolls: not while the screen
 * runs in a multi-window (floating or split) window, where the height is too small.
 */
public final class WeatherLog {

    private WeatherLog() {
    }

    public static boolean isLogEnabled(WeakReference<Context> contextRef) {
        Context context = contextRef.get();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return !(context instanceof Activity) || !((Activity) context).isInMultiWindowMode();
    }
}
