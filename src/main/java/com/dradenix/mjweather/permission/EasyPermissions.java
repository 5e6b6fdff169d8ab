/*
 * Checks that every requested runtime permission is granted, counting any exception from the check
 * as a denial after logging its message.
 */
package com.dradenix.mjweather.permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dradenix.mjweather.manager.MJLogger;

public class EasyPermissions {

    public static final String[] writeStoragePermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public interface PermissionCallbacks extends ActivityCompat.OnRequestPermissionsResultCallback {
    }

    /**
     * Stops at the first permission that is not granted and returns false; if no permissions are
     * passed, the loop never runs and the result is true.
     */
    public static boolean hasPermissions(Context context, String... perms) {
        for (String perm : perms) {
            boolean hasPerm = false;
            try {
                hasPerm = (ContextCompat.checkSelfPermission(context, perm) == PackageManager.PERMISSION_GRANTED);
            } catch (Exception e) {
                MJLogger.warn("EasyPermissions", e.getMessage());
            }

            if (!hasPerm) {
                return false;
            }
        }
        return true;
    }
}
