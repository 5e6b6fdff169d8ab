/*
 * Stand-in for the update SDK's version lookup (com.teltario.updatesdk.ZenUiFamily), which cannot be
 * had here. It knows of no app store: it answers from LATEST_VERSIONS, which is empty, so it reports
 * no newer version and VersionCheckThread offers no update. Only a test's own put fills the table.
 */
package com.teltario.updatesdk;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ZenUiFamily {

    /** Latest version code per package name; empty unless a test puts one. */
    public static final Map<String, Long> LATEST_VERSIONS = new ConcurrentHashMap<String, Long>();

    private ZenUiFamily() {
    }

    /** Returns the latest version code known for the package: 0, none known, when it is not in the table. */
    public static long getApkLatestVersion(Context context, String packageName) {
        Long version = LATEST_VERSIONS.get(packageName);
        return version != null ? version : 0L;
    }
}
