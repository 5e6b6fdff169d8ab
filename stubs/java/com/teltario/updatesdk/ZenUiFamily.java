/*
 * Stand-in for the update SDK's version lookup (com.teltario.updatesdk.ZenUiFamily), which cannot be
 * had here. It knows of no app store, so it reports no newer version: VersionCheckThread never
 * offers an update.
 */
package com.teltario.updatesdk;

import android.content.Context;

public final class ZenUiFamily {

    private ZenUiFamily() {
    }

    /** Returns the latest version code known for the package: 0, none known. */
    public static long getApkLatestVersion(Context context, String packageName) {
        return 0L;
    }
}
