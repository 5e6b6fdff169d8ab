/*
 * Builds paths under the external storage root: the app folder is "<root>/mojimeizu" and the crash
 * folder is "<root>/mojimeizu/crash/". The crash path's trailing separator lets callers append a
 * file name directly.
 */
package com.dradenix.mjweather.tool;

import android.os.Environment;

import java.io.File;

public class FilePathUtil {
    public static final String separator = File.separator;
    public static String getCrashDir() {
        return getAppDir() + separator + "crash" + separator;
    }
    public static String getExternalStorageRoot() {
        return Environment.getExternalStorageDirectory().getPath();
    }

    public static String getAppFolderName() {
        return "mojimeizu";
    }

    public static String getAppDir() {
        return getExternalStorageRoot() + separator + getAppFolderName();
    }

}
