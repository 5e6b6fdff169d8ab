/*
 * Lazily creates one process-wide manager that first decides whether the calling app may use
 * themes. It accepts either the system SystemUI package with one of two component names, or an app
 * whose first signing certificate has a matching SHA-1. setCurrentThemeZip clears old .apk files,
 * pulls "<component>.apk" out of the theme's zip through a reflected AssetManager, decrypts it
 * into "<component>_decrypted.apk" in private storage, and records the pack type. getResources()
 * dispatches on that type, so it returns null until setCurrentThemeZip has run.
 */
package com.teltario.themesdk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FilenameFilter;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class ThemePackManager {
    private static final String TAG = ThemePackManager.class.getSimpleName();
    private static final String SYSTEMUI_LOCKSCREEN = "com.android.systemui"+".lockscreen";
    private static final String SYSTEMUI_QUICKSETTINGS = "com.android.systemui"+".quicksettings";
    public static final FilenameFilter ZIP_FILTER = new FileUtils.FileFilter(".zip");
    /**
     * Created on the first getInstance call and then reused, so later calls ignore their Context
     * and the first Context stays held.
     */
    private static ThemePackManager sThemePackManager = null;
    private boolean mValidClientApp = false;
    private String mCurrentTheme = "";
    private Context mContext;
    private PackageManager mPackageManager;
    private String mComponentName = "";
    private String mThemePackType = "";

    private ThemePackManager(Context context, String componentName) {
        mContext = context;
        // A null or empty name falls back to the app's package name; getInstance passes null, so
        // from there the component name is the package name.
        mComponentName = TextUtils.isEmpty(componentName) ? context.getPackageName() : componentName;
    }

    private static ThemePackManager createInstance(Context context, String componentName) {
        // Only the first call builds and validates, so mValidClientApp is computed once per
        // process.
        if (sThemePackManager == null) {
            sThemePackManager = new ThemePackManager(context, componentName);
            sThemePackManager.mPackageManager = context.getPackageManager();
            try {
                String packageName = context.getPackageName();
                ApplicationInfo applicationInfo = sThemePackManager.mPackageManager.getApplicationInfo(packageName, 0);
                // All three must hold: the SystemUI package name, the FLAG_SYSTEM bit, and a
                // component name equal to one of the two constants.
                if (TextUtils.equals("com.android.systemui", packageName) && (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0 &&
                        (TextUtils.equals(componentName, SYSTEMUI_LOCKSCREEN) || TextUtils.equals(componentName, SYSTEMUI_QUICKSETTINGS))) {
                    sThemePackManager.mValidClientApp=true;
                }else {
                    PackageInfo packageInfo = sThemePackManager.mPackageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
                    sThemePackManager.mValidClientApp = isValid(packageInfo);
                }
            } catch (PackageManager.NameNotFoundException exception) {
                // mValidClientApp then stays false, so setCurrentThemeZip returns "" and
                // getResources() returns null.
                Log.d(TAG, "NameNotFoundException: " + exception.getMessage());
            }
        }
        return sThemePackManager;
    }

    public static ThemePackManager getInstance(Context context) {
        return context != null ? createInstance(context, null) : null;
    }

    public String setCurrentThemeZip(String themePackId, String key) {
        if (mValidClientApp) {
            mCurrentTheme = themePackId;
            mThemePackType = "zip";
            // Clearing the .apk files first also removes the previous decrypted output, since it
            // ends in .apk too.
            FileUtils.clearLocalFolder(mContext);
            // On copy failure this is "", and decrypt then fails to open the input, so the method
            // returns "".
            String cypherPath = copyToLocal(themePackId, mComponentName);
            File targetPath = mContext.getFilesDir();
            File file = new File(targetPath + "/themes/" + mComponentName + "_decrypted.apk");
            // themePackId doubles as the id from which the first-stage key and IV are derived.
            if (ThemeDataCipher.decrypt(themePackId, key, cypherPath, file.getAbsolutePath())) {
                return file.getAbsolutePath();
            }
            // Removing partial output makes the exists check in getResourcesZip fail after a
            // failed decrypt.
            file.delete();
        }
        return "";
    }

    private String copyToLocal(String themePackID, String componentName) {
        String localCypherFilePath = "";
        // Example: id "blue" opens THEME_STORAGE + "/blue.zip" as an asset path, and the asset
        // read from it is "<component>.apk".
        AssetManager assets = createAssetManager(FileUtils.getThemeAbsolutePath(themePackID));
        if (assets != null) {
            localCypherFilePath = FileUtils.copyAssetFile(mContext, assets, componentName+".apk");
            assets.close();
        }
        return localCypherFilePath;
    }

    private static boolean isValid(PackageInfo packageInfo) {
        final String relaseSignature = "6b16979905b73b62dc0aa4c038149cca5a1df0ad";
        try {
            Signature[] sigs = packageInfo.signatures;
            // Only the first signature is hashed and compared.
            if (sigs != null && sigs[0] != null) {
                byte[] key = sigs[0].toByteArray();
                MessageDigest messageDigest = MessageDigest.getInstance("SHA1");
                byte[] digest = messageDigest.digest(key);
                int length = digest != null ? digest.length : 0;
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < length; i++) {
                    // "& 0xff" makes the byte unsigned, "| 0x100" forces three hex digits, and
                    // substring(1, 3) keeps the last two, so byte 0x0a becomes "10a" and then
                    // "0a", keeping the leading zero.
                    stringBuilder.append(Integer.toHexString(digest[i] & 0xff | 0x100).substring(1, 3));
                }
                if (relaseSignature.equalsIgnoreCase(stringBuilder.toString())) {
                    return true;
                }
            }
        } catch (NoSuchAlgorithmException exception) {
            Log.d(TAG, "NoSuchAlgorithmException: " + exception.getMessage());
        }
        return false;
    }

    private Resources getResourcesApk() {
        if (mValidClientApp && !TextUtils.isEmpty(mCurrentTheme) && mPackageManager!=null) {
            try {
                // mCurrentTheme is used here as the package name of an installed app.
                ApplicationInfo info = mPackageManager.getApplicationInfo(mCurrentTheme, PackageManager.GET_ACTIVITIES);
                return mPackageManager.getResourcesForApplication(info);
            } catch (PackageManager.NameNotFoundException e) {
                Log.d(TAG, "getResources error: "+e.getMessage());
            }
        }
        return null;
    }

    private Resources getResourcesZip() {
        if (mValidClientApp && !TextUtils.isEmpty(mComponentName) && mPackageManager!=null) {
            File targetPath = mContext.getFilesDir();
            // The same path setCurrentThemeZip writes the decrypted archive to.
            File file = new File(targetPath + "/themes/" + mComponentName + "_decrypted.apk");
            return getResources(file);
        }
        return null;
    }

    /**
     * Returns null when the file is missing, when it is not a parsable package, or when loading
     * throws.
     */
    public Resources getResources(File sourceFile){
        if (sourceFile.exists()) {
            String absolutePath = sourceFile.getAbsolutePath();
            PackageInfo packageArchiveInfo = mPackageManager.getPackageArchiveInfo(absolutePath, 0);
            if (packageArchiveInfo != null) {
                ApplicationInfo applicationInfo = packageArchiveInfo.applicationInfo;
                // Pointing sourceDir and publicSourceDir at the archive is what lets
                // getResourcesForApplication read resources from a file that is not installed.
                applicationInfo.sourceDir = absolutePath;
                applicationInfo.publicSourceDir = absolutePath;
                try {
                    return mPackageManager.getResourcesForApplication(applicationInfo);
                } catch (Exception exception) {
                    Log.d(TAG, "getResources error: " + exception.getMessage());
                }
            }
        }
        return null;
    }

    public Resources getResources(){
        // Before any theme is set the type is "", which matches neither branch and gives null.
        if (TextUtils.equals(mThemePackType, "apk")) {
            return getResourcesApk();
        }else if(TextUtils.equals(mThemePackType, "zip")){
            return getResourcesZip();
        }
        return null;
    }

    private AssetManager createAssetManager(String filePath) {
        AssetManager assetManager = null;
        try {
            // The AssetManager constructor and addAssetPath are reached by reflection; any failure
            // is logged and yields null, which makes copyToLocal return "".
            assetManager = AssetManager.class.newInstance();
            Method addAssetPath = assetManager.getClass().getMethod("addAssetPath", String.class);
            addAssetPath.invoke(assetManager, filePath);
        } catch (Exception exception) {
            Log.d(TAG, "createAssetManager error: " + exception.getMessage());
            assetManager = null;
        }
        return assetManager;
    }
}
