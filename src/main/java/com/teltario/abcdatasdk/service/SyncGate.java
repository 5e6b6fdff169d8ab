/*
 * Decides whether a data sync may start, using the installed packages that answer the SDK query
 * intent and records read through a content provider. The constructor resolves the info URI and
 * collects those packages once. canStart then combines a scan of running services with the http
 * error back-off, today's day record, the info check and the amount of pending data. Each provider
 * query catches its own exceptions and falls back to a fixed answer.
 */
package com.teltario.abcdatasdk.service;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.database.Cursor;
import android.net.Uri;
import android.provider.Settings;

import com.teltario.abcdatasdk.provider.PermissionUris;
import com.teltario.abcdatasdk.provider.TableColumns;
import com.teltario.abcdatasdk.store.DcUtils;
import com.teltario.abcdatasdk.store.DebugLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SyncGate {
    private static final String TAG = SyncGate.class.toString();
    private Context mContext;
    /**
     * Package names of the discovered targets. The constructor fills this list once, and nothing
     * here clears it, so it reflects the packages that were installed at construction time.
     */
    private ArrayList<String> discoveredServices;
    /**
     * Info table URI for this package. isHttpErrorPassed returns true when it is null, and that
     * result alone makes canStart false.
     */
    private Uri mUri;

    public SyncGate(Context context) {
        mContext = context;
        discoveredServices = new ArrayList<String>();
        // With a null context nothing is resolved or discovered, which leaves the list empty and
        // canStart false.
        if (mContext != null) {
            mUri = PermissionUris.getInstance(mContext).getElementUri(mContext.getPackageName(), 2);
            discoverTargets();
        }
    }

    /**
     * Looks for a running CollectionService. With containSelf true, one in any package counts,
     * including this app's own. With containSelf false, only a service in another package counts.
     * Returns false for a null context.
     */
    private boolean findOtherSyncService(boolean containSelf) {
        if (mContext != null) {
            ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
            // Integer.MAX_VALUE asks for every running service, so no limit cuts the scan short.
            List<ActivityManager.RunningServiceInfo> running = am.getRunningServices(Integer.MAX_VALUE);
            for (ActivityManager.RunningServiceInfo service : running) {
                if ("com.teltario.abcdatasdk.service.CollectionService".equals(service.service.getClassName()) && (containSelf || !mContext.getPackageName().equals(service.service.getPackageName()))) {
                    DebugLog.logDebug(TAG, "There has been other launched syncService" + ": " + service.service.getPackageName());
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Reads the pending-data threshold from the C_UNS row, defaulting to 64000. A query failure is
     * logged, and the default is returned.
     */
    @TargetApi(19)
    private long getMinimumSize() {
        long size = 64000L;
        ContentResolver resolver = mContext.getContentResolver();
        try (Cursor cursor = resolver.query(mUri, TableColumns.infoColumns, "key ='C_UNS'", null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // Column 1 of the C_UNS row holds the threshold. If there is no row, the value
                // stays at 64000.
                size = cursor.getInt(1);
            }
        } catch (Exception e) {
            DebugLog.logError(TAG, "Fail to getMinimumSizeFromDB: " + e.toString());
        }
        return size;
    }

    /**
     * Collects the packages whose services answer the SDK query action and that
     * DcUtils.hasSdkVersion accepts.
     */
    @TargetApi(19)
    private void discoverTargets() {
        Intent intent = new Intent();
        intent.setAction("com.teltario.DataCollectionSDK.QuerySDKIntentFilter_V1");
        List<ResolveInfo> list = mContext.getApplicationContext().getPackageManager().queryIntentServices(intent, 0);
        for (ResolveInfo info : list) {
            ServiceInfo serviceInfo = info.serviceInfo;
            // The list is not de-duplicated. A package that exposes more than one matching service
            // is added once per service, and hasEnoughData then counts its size once per entry.
            if (DcUtils.hasSdkVersion(mContext, serviceInfo.applicationInfo.packageName)) {
                DebugLog.logIfForced(TAG, "Found target: " + serviceInfo.applicationInfo.packageName);
                discoveredServices.add(serviceInfo.applicationInfo.packageName);
            }
        }
    }

    /**
     * Returns a new empty list when there are no targets. Otherwise it returns the internal list
     * itself, so changes made by the caller alter this object's targets.
     */
    public final ArrayList<String> getTargets() {
        if (discoveredServices == null || discoveredServices.size() == 0) {
            return new ArrayList<>();
        } else {
            return discoveredServices;
        }
    }

    /**
     * Returns true when the system setting equals 1, or when the setting is absent, because
     * Settings.System.getInt throws SettingNotFoundException in that case. Returns false for any
     * other value or a null context.
     */
    public static boolean isAnalyticsEnabled(Context context) {
        if (context != null) {
            String setting = DebugLog.getSystemSetting("ASUS_ANALYTICS", "asus_analytics");
            try {
                if (Settings.System.getInt(context.getApplicationContext().getContentResolver(), setting) == 1)
                    return true;
            } catch (Settings.SettingNotFoundException e) {
                return true;
            }
        }
        return false;
    }

    /**
     * The conditions short-circuit from left to right. hasEnoughData and isInfoPass are queried
     * only when today's record exists. Example: with no http error row and no record for today,
     * isDayCheckPassed is false, so the sync may start whatever the data size.
     */
    public final boolean canStart() {
        // Blocked during an http error back-off, or when today's sync is already recorded and
        // either the info check or the amount of pending data does not allow a new one.
        return mContext != null && discoveredServices != null && discoveredServices.size() != 0 && !findOtherSyncService(true) &&
                !(isHttpErrorPassed() || isDayCheckPassed() && (!isInfoPass() || !hasEnoughData()));
    }

    /**
     * Returns true while an http error back-off is still running, which blocks a sync. Returns
     * true as well when mUri is null.
     */
    @TargetApi(19)
    public final boolean isHttpErrorPassed() {
        if (mUri == null)
            return true;

        ContentResolver resolver = mContext.getContentResolver();
        String query = "key = 'L_E_T'";
        try (Cursor cursor = resolver.query(mUri, TableColumns.infoColumns, query, null, null)) {
            if (cursor == null || cursor.getCount() == 0) {
                DebugLog.logDebug(TAG, "No http error before");
            } else {
                cursor.moveToFirst();
                // Stored as "<error time>:<wait millis>"; true while that wait has not elapsed.
                String[] value = cursor.getString(1).split(":");
                // Example: a stored "1000:5000" checked at time 7000 gives a distance of 6000,
                // which exceeds 5000, so the sync is allowed. Math.abs makes a stored time in the
                // future count by its distance too.
                if (Math.abs(System.currentTimeMillis() - Long.valueOf(value[0])) > Long.valueOf(value[1])) {
                    DebugLog.logDebug(TAG, "Over http error time and can pass to send");
                } else {
                    DebugLog.logDebug(TAG, "Time not ready to send due to occur http error");
                    return true;
                }
            }
        } catch (Exception e) {
            // A malformed value, such as one without a colon or with non-numeric parts, ends up
            // here, and the method returns false, so the sync is not held back.
            DebugLog.error(e);
        }
        return false;
    }

    /**
     * Returns true when today's "UD_" record exists in the info table, and also when mUri is null.
     * With no record, or a null cursor, it returns false, and canStart then ignores the info and
     * data checks.
     */
    @TargetApi(19)
    public final boolean isDayCheckPassed() {
        if (mUri == null)
            return true;

        long time = DcUtils.getStartOfDayMillis();
        DebugLog.logDebug(TAG, "isPassCheckPoint, time: " + time);
        ContentResolver resolver = mContext.getContentResolver();
        String key = "UD_" + String.valueOf(time);
        String query = "key LIKE 'UD_%' AND key == '" + key + "'";
        try (Cursor cursor = resolver.query(mUri, TableColumns.infoColumns, query, null, null)) {
            if (cursor == null || cursor.getCount() == 0) {
                DebugLog.logDebug(TAG, "Force to start service by day");
                return false;
            }
        } catch (Exception e1) {
            // On a provider error the day counts as recorded, so the info and data checks still
            // apply.
            DebugLog.error(e1);
        }
        return true;
    }

    /**
     * Runs the same scan but ignores a CollectionService that runs in this app's own package.
     */
    protected final boolean hasOtherSyncService() {
        return findOtherSyncService(false);
    }

    /**
     * Adds up the pending data of each target and stops as soon as the total is strictly above the
     * threshold. Example: with a threshold of 64000 and sizes of 30000 and 40000, the total
     * reaches 70000 after the second target and the method returns true. With no targets it
     * returns false.
     */
    public final boolean hasEnoughData() {
        if (mContext != null) {
            long min = getMinimumSize();
            long inDb = 0;
            for (String aService : discoveredServices) {
                inDb += DcUtils.getTotalSize(mContext, aService);
                if (inDb > min) {
                    return true;
                }
            }
            DebugLog.logDebug(TAG, "Remaining data might be too little (inDb: " + inDb + ", min: " + min + ")");
        }
        return false;
    }

    /**
     * Returns false when the context or mUri is null, which blocks canStart once today's record
     * exists. Otherwise it reads the period, checks that the info rows are complete, and asks the
     * check-condition URI for a verdict.
     */
    @TargetApi(19)
    protected final boolean isInfoPass() {
        ContentResolver resolver;
        if (mContext != null && mUri != null) {
            resolver = mContext.getContentResolver();
        } else {
            return false;
        }

        // One hour in milliseconds, used when no C_PT row is read.
        long periodTime = 3600000L;
        try (Cursor cursor = resolver.query(mUri, TableColumns.infoColumns, "key ='C_PT'", null, null)) {
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    periodTime = cursor.getInt(1);
                }
            }
        } catch (Exception e) {
            DebugLog.logError(TAG, "Fail to get periodTime: " + e.toString());
        }
        if (DebugLog.isTestLoggable())
            periodTime = TimeUnit.MINUTES.toMillis(1);
        String today = "UD_" + String.valueOf(DcUtils.getStartOfDayMillis());
        StringBuilder qSB = new StringBuilder();
        // Selects the five info keys, including today's "UD_" record, so a count below 5 means at
        // least one of them is missing.
        qSB.append("key IN ('");
        qSB.append("L_U_T").append("', '")
                .append("C_UXS").append("', '")
                .append("C_UNS").append("', '")
                .append("C_PT").append("', '")
                .append(today).append("')");

        Uri uri = PermissionUris.getInstance(mContext).getSdkElementInfoUri();
        String q = qSB.toString();
        // Without the full set of info records the check is not applied.
        try (Cursor cursor = resolver.query(uri, TableColumns.infoColumns, q, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int count = cursor.getCount();
                DebugLog.logIfForced(TAG, "q: " + q + ", count: " + count);
                if (count < 5)
                    return true;
            } else {
                return true;
            }
        } catch (Exception e) {
            // A failure in the count query falls through to the condition check instead of
            // returning.
            DebugLog.error(e);
        }
        uri = PermissionUris.getInstance(mContext).getSdkElementInfoCheckConditionUri();
        boolean what = false;
        // The period in milliseconds is passed as the selection string, and the provider behind
        // this URI interprets it.
        try (Cursor cursor = resolver.query(uri, null, String.valueOf(periodTime), null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int status = cursor.getInt(0);
                // A nonzero first column means the check passes. If there is no row or the query
                // throws, the result stays false.
                what = (status != 0);
                if (!what)
                    DebugLog.logDebug(TAG, "DayLimit might be reached or the period is not reached (period: " + periodTime + ")");
            }
        } catch (Exception e) {
            DebugLog.logError(TAG, "Exception in isInfoPass: " + e.toString());
        }
        return what;
    }
}
