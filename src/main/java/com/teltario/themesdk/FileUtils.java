/*
 * Helpers for the theme-file flow: one builds the path of a theme's .zip under external storage,
 * one streams a single asset into the app's private "themes" folder, and one deletes the .apk
 * files left in that folder. The copier and the cleaner share that folder layout, and the nested
 * extension filter decides which files the cleaner removes.
 */
package com.teltario.themesdk;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {
    public static final FilenameFilter APK_FILTER = new FileFilter(".apk");
    public static final String THEME_STORAGE = Environment.getExternalStorageDirectory()+"/.AsusTheme/themes";

    /**
     * Example: "blue" gives THEME_STORAGE + "/blue.zip"; nothing checks that the file exists.
     */
    public static String getThemeAbsolutePath(String fileName){
        return THEME_STORAGE+"/" + fileName + ".zip";
    }

    public static String copyAssetFile(Context context, AssetManager assetManager, String fileName){
        InputStream input = null;
        try {
        input = assetManager.open(fileName);
            // fileName is appended as given, so a name containing slashes lands in subfolders,
            // which the mkdirs check below creates.
            File destination = new File(context.getFilesDir() + "/themes/" + fileName);
            File parent = destination.getParentFile();
            // Copies only when the parent folder exists or can be created; otherwise control falls
            // through and the method returns "".
            if (parent.exists() || parent.mkdirs()) {
                OutputStream output = new FileOutputStream(destination);
                byte[] buf = new byte[1024];

                int len;
                while ((len = input.read(buf)) > 0) {
                    output.write(buf, 0, len);
                }

                output.flush();
                output.close();
                input.close();
                return destination.getAbsolutePath();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // An empty string marks failure (IOException or a folder that could not be created), so
        // callers test for "" rather than null.
        return "";
    }

    public static boolean clearLocalFolder(Context context){
        boolean result = true;
        File targetPath = context.getFilesDir();
        File themes = new File(targetPath + "/themes");
        File[] apkFiles = themes.listFiles(APK_FILTER);
        if (apkFiles != null) {
            for (File file : apkFiles) {
                // &= keeps false once any delete fails, but the loop still tries the rest; a
                // missing folder gives a null list and the result stays true.
                result &= file.delete();
            }
        }
        return result;
    }

    public static class FileFilter implements FilenameFilter{
        private String mFileExtension;

        public FileFilter(String fileExtension){
            mFileExtension = fileExtension;
        }
        @Override
        public boolean accept(File dir, String filename) {
            // A plain, case-sensitive suffix match, so "THEME.APK" is rejected.
            return !TextUtils.isEmpty(filename) && filename.endsWith(mFileExtension);
        }
    }
}
