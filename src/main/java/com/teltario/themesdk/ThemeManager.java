/*
 * Supplies theme Resources, either from an installed package named by mThemeName or from a theme
 * APK decrypted out of an encrypted zip, choosing by mThemeType. One process-wide instance is
 * created on the first getInstance call, and whether the host app is trusted is decided then,
 * mainly by comparing the SHA-1 of its signing certificate with a fixed digest. For zip themes,
 * prepareTheme must run before getResources. It clears old APKs, copies the encrypted APK out of
 * the zip's assets and decrypts it to a fixed path, which getResources later reads. An untrusted
 * instance yields null resources and empty paths.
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

public class ThemeManager {
    private static final String TAG = ThemeManager.class.getSimpleName();

    /**
     * Makes PackageManager fill PackageInfo.signatures, which isSignatureValid reads.
     */
    private static final int TOKEN_FLAGS = PackageManager.GET_SIGNATURES;
    /**
     * Lowercase hex SHA-1 of the accepted signing certificate, 40 characters, compared
     * case-insensitively.
     */
    private static final String ACCEPTED_SIGNATURE =
            "6b16979905b73b62dc0aa4c038149cca5a1df0ad";

    /**
     * Values for mThemeType; prepareTheme sets the zip value and getResources branches on both.
     */
    private static final String TYPE_APK = "apk";
    private static final String TYPE_ZIP = "zip";

    private static final String LOCK_SCREEN_PACKAGE = "com.android.systemui" + ".lockscreen";
    private static final String QUICK_SETTINGS_PACKAGE = "com.android.systemui" + ".quicksettings";

    public static final FilenameFilter ZIP_FILTER = new SuffixFilter(".zip");

    /**
     * Created once by initInstance and shared for the whole process; later getInstance calls
     * ignore their context.
     */
    private static ThemeManager sInstance = null;

    private PackageManager mPackageManager;
    /**
     * Set only in initInstance; gates prepareTheme and both resource-loading paths.
     */
    private boolean mTrusted = false;
    private String mThemeName = "";
    /**
     * Names the encrypted asset (<name>.apk) and the decrypted output (<name>_decrypted.apk).
     * Because initInstance passes null, it is the host app's own package name.
     */
    private String mPackageName = "";
    private String mThemeType = "";

    private Context mContext;

    /**
     * Falls back to the context's package name when packageName is null or empty.
     */
    private ThemeManager(final Context context, final String packageName){
        mContext = context;
        mPackageName = TextUtils.isEmpty(packageName) ?
                context.getPackageName() : packageName;
    }

    /**
     * Load specific file's themed resource.
     *
     * @param file the resource package for loading.
     * @return themed resource with the given file.
     */
    private Resources loadResourcesFromFile(final File file) {
        if (file.exists()) {
            final String path = file.getAbsolutePath();
            // Parses the archive without installing it; null means the file is not a readable
            // package.
            final PackageInfo packageInfo = mPackageManager.getPackageArchiveInfo(path, 0);

            if (packageInfo != null) {
                final ApplicationInfo appInfo = packageInfo.applicationInfo;
                // Pointing both source directories at the archive makes getResourcesForApplication
                // read resources from this file instead of from an installed copy.
                appInfo.sourceDir = path;
                appInfo.publicSourceDir = path;

                try {
                    return mPackageManager.getResourcesForApplication(appInfo);
                } catch (Exception e) {
                    Log.d(TAG, "getResources error: " + e.getMessage());
                }
            }
        }

        return null;
    }

    /**
     * Check signature, only trust the package signed with the accepted certificate.
     *
     * @param info the package will be checked.
     * @return true if given package is signed with the accepted certificate.
     */
    private static boolean isSignatureValid(final PackageInfo info) {
        // Starts true and is cleared by any failed check, so it stays true only when the first
        // signature's digest matches.
        boolean result = true;
        try {
            final Signature[] signatures = info.signatures;
            if (signatures == null || signatures.length == 0 || signatures[0] == null) {
                result = false;
            } else {
                // Only the first signature is compared; any further signers are ignored.
                final byte[] certBytes = signatures[0].toByteArray();

                final MessageDigest messageDigest = MessageDigest.getInstance("SHA1");
                final byte[] digestBytes = messageDigest.digest(certBytes);

                final int length = digestBytes != null ? digestBytes.length : 0;
                final StringBuilder digestString = new StringBuilder();
                for (int i = 0; i < length; i++) {
                    // OR-ing with 0x100 forces three hex digits, so substring(1, 3) always yields
                    // two digits with any leading zero kept: byte 0x0A gives "10a", then "0a".
                    digestString.append(Integer.toHexString((0x100 | digestBytes[i] & 0xFF))
                            .substring(1, 3));
                }

                if (!ACCEPTED_SIGNATURE.equalsIgnoreCase(digestString.toString())) {
                    result = false;
                }
            }
        } catch (NoSuchAlgorithmException e) {
            Log.d(TAG, "NoSuchAlgorithmException: " + e.getMessage());

            result = false;
        }

        return result;
    }

    /**
     * Create {@link AssetManager} with specific source.
     *
     * @param src the source path.
     * @return a new instance of AssetManager.
     */
    private static AssetManager createAssetManager(final String src) {
        // Calls the non-public addAssetPath through reflection so the assets of an arbitrary
        // archive can be opened; any reflective failure yields null.
        AssetManager newAssetManager;
        try {
            newAssetManager = AssetManager.class.newInstance();

            Method addAssetPath = newAssetManager.getClass().getMethod("addAssetPath", String.class);
            addAssetPath.invoke(newAssetManager, src);
        } catch (Exception e) {
            Log.d(TAG, "createAssetManager error: " + e.getMessage());

            newAssetManager = null;
        }

        return newAssetManager;
    }

    /**
     * Load installed application's themed resource.
     *
     * @return installed application's themed resource.
     */
    private Resources loadInstalledResources() {
        // Treats mThemeName as the package name of an installed theme and reads its resources
        // directly.
        if (mTrusted&& !TextUtils.isEmpty(mThemeName) && mPackageManager != null) {
            try {
                ApplicationInfo info =
                        mPackageManager.getApplicationInfo(mThemeName, PackageManager.GET_ACTIVITIES);
                return mPackageManager.getResourcesForApplication(info);
            } catch (PackageManager.NameNotFoundException e) {
                Log.d(TAG, "getResources error: " + e.getMessage());
            }
        }

        return null;
    }

    /**
     * Initialize single instance for application.
     *
     * @param context context of application.
     * @return single instance for application.
     */
    private static ThemeManager initInstance(final Context context, final String packageName) {
        if (sInstance == null) {
            // Passing null makes the constructor use the context's own package name.
            sInstance = new ThemeManager(context, null);
            sInstance.mPackageManager = context.getPackageManager();
            try {
                // Trust is judged on the host app, not on the theme being loaded.
                String packageForChecking = context.getPackageName();
                ApplicationInfo appInfo = sInstance.mPackageManager.getApplicationInfo(packageForChecking, 0);

                // Special handling for systemui
                boolean foundExemption = TextUtils.equals(null, LOCK_SCREEN_PACKAGE) ||
                        TextUtils.equals(null, QUICK_SETTINGS_PACKAGE);
                if (TextUtils.equals("com.android.systemui", packageForChecking) && ((appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) && foundExemption == true) {
                    // Trust systemui
                    sInstance.mTrusted = true;
                } else {
                    // Check signature for other apps
                    PackageInfo packageInfo = sInstance.mPackageManager.getPackageInfo(packageForChecking, TOKEN_FLAGS);
                    sInstance.mTrusted = isSignatureValid(packageInfo);
                }
            } catch (PackageManager.NameNotFoundException e) {
                // If the lookup throws, mTrusted keeps its default of false, because the exception
                // is only logged.
                Log.d(TAG, "NameNotFoundException: " + e.getMessage());
            }
        }

        return sInstance;
    }

    /**
     * Get the single instance of {@link ThemeManager}.
     *
     * @param context the context of application.
     * @return single instance of {@link ThemeManager}.
     */
    public static ThemeManager getInstance(final Context context) {
        // A null context returns null without creating the instance.
        return context != null ? ThemeManager.initInstance(context, null) : null;
    }

    /**
     * Get the loaded themed resource.
     *
     * @return the loaded themed resource.
     */
    public final Resources getResources() {
        Resources res = null;
        // The zip branch reads the file that prepareTheme writes; if decryption never succeeded,
        // the file is absent and the result is null.
        if (TextUtils.equals(mThemeType, TYPE_APK)) {
            res = loadInstalledResources();
        } else if (TextUtils.equals(mThemeType, TYPE_ZIP) && mTrusted &&
                !TextUtils.isEmpty(mPackageName) && mPackageManager != null) {
            // This path must match the one used in prepareTheme.
            File themeFile = new File(mContext.getFilesDir() +
                    "/themes/" + mPackageName + "_decrypted.apk");

            res = loadResourcesFromFile(themeFile);
        }

        return res;
    }

    /**
     * Prepare themed resource by decrypting it into the app's files directory.
     *
     * @param themeName theme name of the themed resource.
     * @param key the key for decryption.
     * @return a path of themed resource ready after preparation.
     */
    public final String prepareTheme(final String themeName, final String key) {
        // Untrusted callers get an empty path and leave the theme state unchanged.
        if (mTrusted) {
            mThemeName = themeName;
            mThemeType = TYPE_ZIP;

            // Removes every .apk left in the private themes directory by earlier runs.
            ThemeStorage.clearThemeFiles(mContext);

            String inputFile = "";
            // Opens the theme zip as an asset archive; the encrypted APK inside is named after the
            // host package, for example com.example.app.apk.
            AssetManager assetManager = createAssetManager(ThemeStorage.getThemeZipPath(themeName));
            if (assetManager != null) {
                // If the zip or the entry cannot be opened, inputFile stays empty and decryptTheme
                // then returns false.
                inputFile = ThemeStorage.copyAssetToFile(mContext, assetManager, mPackageName + ".apk");
                assetManager.close();
            }

            File themeFile = new File(mContext.getFilesDir() +
                    "/themes/" + mPackageName + "_decrypted.apk");
            // themeName also serves as the seed from which decryptTheme derives the key and IV for
            // decrypting key.
            if (ThemeCrypto.decryptTheme(themeName, key, inputFile, themeFile.getAbsolutePath())) {
                return themeFile.getAbsolutePath();
            }

            // Deletes any partial output so that getResources cannot load it.
            themeFile.delete();
        }

        return "";
    }
}
