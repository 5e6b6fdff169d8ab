package legal;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.teltario.weathertime.R;
import com.teltario.weathertime.menu.setting.WeatherEULA;

/**
 * Opens a legal page: mode 0 the privacy policy (a web page), mode 1 the terms of use, which are
 * the app's license agreement screen.
 */
public final class LegalPageLauncher {
    private final Context context;
    private final int mode;

    public LegalPageLauncher(Context context, int mode) {
        this.context = context;
        this.mode = mode;
    }

    public void launch() {
        Intent intent = mode == 1
                ? new Intent(context, WeatherEULA.class)
                : new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.privacy_policy_url)));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("LegalPageLauncher", "Nothing opens the legal page " + mode);
        }
    }
}
