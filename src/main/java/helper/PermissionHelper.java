package helper;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import insets.ScrollInsetsListener;

/**
 * Window helpers of the settings screens.
 */
public final class PermissionHelper {

    private PermissionHelper() {
    }

    /** Pads a preference list by the bottom system-window inset. */
    public static void applyListInsets(Fragment fragment, View view) {
        if (view instanceof ViewGroup) {
            ViewCompat.setOnApplyWindowInsetsListener(view,
                    new ScrollInsetsListener(fragment.requireActivity(), (ViewGroup) view));
        }
    }

    /** The theme of the activity as the manifest gives it, else the application's theme. */
    public static int getThemeResId(Context context) {
        if (context instanceof Activity) {
            try {
                int theme = context.getPackageManager()
                        .getActivityInfo(((Activity) context).getComponentName(), 0).getThemeResource();
                if (theme != 0) {
                    return theme;
                }
            } catch (PackageManager.NameNotFoundException e) {
                // falls back to the application theme
            }
        }
        return context.getApplicationInfo().theme;
    }
}
