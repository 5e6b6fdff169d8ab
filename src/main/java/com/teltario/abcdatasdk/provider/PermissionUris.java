/*
 * Builds content URIs for a content provider whose authority is a package name followed by
 * ".abcdatasdk_provider", under a fixed "fetch_permission_check/1/" prefix whose last segment is
 * an encrypted path. One instance, created by getInstance from the app's package name, serves the
 * app's own four element URIs; static and private builders address other packages' providers.
 * getElementUri depends on getInstance having stored the calling package name first.
 */
package com.teltario.abcdatasdk.provider;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.teltario.abcdatasdk.facade.LogInserter;
import com.teltario.abcdatasdk.store.DcUtils;

import java.io.File;

public final class PermissionUris {
    private static PermissionUris instance = null;
    private int baseUriLength;

    private String mPackageName = null;
    private String mPath = null;

    private Uri baseUri = null;

    private String authority = null;
    private static String cachedPackageName = null;

    private PermissionUris(final String name) {
        mPackageName = name;
        mPath = mPackageName + "/10400/" + mPackageName + "/";
        authority = mPackageName + ".abcdatasdk_provider";
        baseUri = Uri.parse(Uri.parse("content://" + authority) + "/fetch_permission_check/1/");
        baseUriLength = baseUri.toString().length();
    }

    public final Uri getElementUri(String packageName, int type) {
        Uri uri = null;

        // cachedPackageName is set only by getInstance, so before that call every lookup returns
        // null.
        if (TextUtils.isEmpty(cachedPackageName) || TextUtils.isEmpty(packageName)) {
            return uri;
        }

        // A matching name reuses this instance's own URIs; any other name gets a URI under that
        // package's authority. A type outside 0 to 3 leaves the result null in both branches.
        if (packageName.compareTo(cachedPackageName) == 0) {
            uri = getDefaultElementUri(type);
        } else {
            switch (type) {
                case 0:
                    uri = buildPackageUri(packageName, "device_element_info");
                    break;
                case 1:
                    uri = buildPackageUri(packageName, "app_element_info");
                    break;
                case 2:
                    uri = buildPackageUri(packageName, "sdk_element_info");
                    break;
                case 3:
                    uri = buildPackageUri(packageName, "acc_element_info");
                    break;
            }
        }
        return uri;
    }

    public final Uri getDefaultElementUri(int type) {
        Uri uri = null;
        switch (type) {
            case 0:
                uri = getDeviceElementInfoUri();
                break;
            case 1:
                uri = getAppElementInfoUri();
                break;
            case 2:
                uri = getSdkElementInfoUri();
                break;
            case 3:
                uri = getAccElementInfoUri();
                break;
        }

        return uri;
    }

    public final String getAuthority() {
        return authority;
    }

    public final int getBaseUriLength() {
        return baseUriLength;
    }

    /**
     * Each call refreshes cachedPackageName, but the instance keeps the package name from its
     * first successful creation.
     */
    public static PermissionUris getInstance(Context appContext) {
        try {
            cachedPackageName = appContext.getPackageName();
            if (instance == null) {
                instance = new PermissionUris(cachedPackageName);
            }
        } catch (UnsupportedOperationException e) {
            instance = new PermissionUris(DcUtils.decodeString("jgb6UMxXugGPPdWXaH5rv3VdMNgB14rCZaMOgY0gbawn/q0czBqoaDDMQ4Y0fteh"));
        }

        return instance;
    }

    /**
     * The element path is the package name, then "10400", then the package name again, then the
     * element type; only that path is encrypted, and it is appended after the plain base URI.
     */
    public final Uri getDeviceElementInfoUri() {
        return Uri.parse(baseUri + new String(LogInserter.encryptString(mPath + "device_element_info")));
    }

    public final Uri getAppElementInfoUri() {
        return Uri.parse(baseUri + new String(LogInserter.encryptString(mPath + "app_element_info")));
    }

    public final Uri getSdkElementInfoUri() {
        return Uri.parse(baseUri + new String(LogInserter.encryptString(mPath + "sdk_element_info")));
    }

    public final Uri getSdkElementInfoCheckConditionUri() {
        return Uri.parse(baseUri + new String(LogInserter.encryptString(mPath + "sdk_element_info_check_condition")));
    }

    public final Uri getAccElementInfoUri() {
        return Uri.parse(baseUri + new String(LogInserter.encryptString(mPath + "acc_element_info")));
    }

    /**
     * Only "1" and "2" map to keys; any other value yields null, and a null argument throws
     * NullPointerException from the string switch.
     */
    public static String getDeviceInfoKey(String info) {
        String key = null;

        switch (info) {
            case "1":
                key = "DEVICE_INFO_1";
                break;
            case "2":
                key = "DEVICE_INFO_2";
                break;
        }
        return key;
    }

    /**
     * Either required argument being null yields null. A non-empty field is appended to the type
     * before encryption, so "x" and "f" encrypt "x/f".
     */
    public static Uri buildUri(String packageName, String type, String field) {
        Uri uri = null;
        if (type != null && packageName != null) {
            if (!TextUtils.isEmpty(field)) {
                type += "/" + field;
            }

            String path = new String(LogInserter.encryptString(type));
            uri = Uri.parse("content://" + packageName + ".abcdatasdk_provider/fetch_permission_check" + File.separator + "1/" + path);
        }
        return uri;
    }

    /**
     * For case 3 the encrypted text is "V_CASE_1/3".
     */
    public static Uri buildCaseUri(String packageName, int caseNumber) {
        String type = "V_CASE_1/" + caseNumber;
        String path = new String(LogInserter.encryptString(type));
        return Uri.parse("content://" + packageName + ".abcdatasdk_provider/fetch_permission_check/1/" + path);
    }

    /**
     * The path starts with this instance's own package name, while the authority belongs to the
     * target package.
     */
    private Uri buildPackageUri(String packageName, String type) {
        String path = new String(LogInserter.encryptString(mPackageName + "/10400/" + packageName + "/" + type));
        return Uri.parse("content://" + packageName + ".abcdatasdk_provider/fetch_permission_check/1/" + path);
    }

    /**
     * Unlike the other builders, the authority here is the bare package name, without the
     * ".abcdatasdk_provider" suffix.
     */
    public static Uri buildRawUri(String packageName, String path, String field) {
        if (packageName == null) {
            return null;
        }
        final String encodedId = new String(LogInserter.encryptString(path + File.separator + field));
        return Uri.parse("content://" + packageName + File.separator
                + "fetch_permission_check" + File.separator + "1/" + encodedId);
    }
}
