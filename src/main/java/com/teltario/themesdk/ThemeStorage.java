/*
 * Keeps theme file locations in one place: zip archives sit under a shared external-storage
 * directory, while copied or decrypted APKs sit in the app's private files/themes directory.
 * ThemeManager uses these helpers to copy an asset out, find a theme zip and clear old APKs.
 */
package com.teltario.themesdk;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class ThemeStorage {
    /**
     * Computed once, from the external storage root, when the class loads.
     */
    public static final String THEME_DIR = Environment.getExternalStorageDirectory() + "/.AsusTheme/themes";

    public static final FilenameFilter APK_FILTER = new SuffixFilter(".apk");

    /**
     * Streams the named asset into files/themes, creating that directory if needed. Returns the
     * copy's absolute path, or "" if the asset cannot be opened or the directory cannot be
     * created.
     */
    public static String copyAssetToFile(final Context context, final AssetManager assetManager, final String filename) {
        try {
            InputStream input = assetManager.open(filename);

            File file = new File(context.getFilesDir() + "/themes/" + filename);
            File parent = file.getParentFile();
            if (parent.exists() || parent.mkdirs()) {

                OutputStream output = new FileOutputStream(file);

                byte[] buffer = new byte[1024];
                int length;
                while ((length = input.read(buffer)) > 0) {
                    output.write(buffer, 0, length);
                }

                output.flush();
                output.close();

                input.close();

                return file.getAbsolutePath();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * For example, theme "blue" maps to THEME_DIR + "/blue.zip".
     */
    public static String getThemeZipPath(final String themeName) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(THEME_DIR);
        stringBuilder.append("/");
        stringBuilder.append(themeName);
        stringBuilder.append(".zip");

        return stringBuilder.toString();
    }

    /**
     * Deletes only .apk files. Returns false if any deletion fails, and true when the directory is
     * missing or empty.
     */
    public static boolean clearThemeFiles(final Context context) {
        boolean result = true;

        File dir = new File(context.getFilesDir() + "/themes");
        File[] files = dir.listFiles(APK_FILTER);

        if (files != null) {
            for (File file : files) {
                // Using &= keeps deleting the remaining files after a failure.
                result &= file.delete();
            }
        }

        return result;
    }
}
