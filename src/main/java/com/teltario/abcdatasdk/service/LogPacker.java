package com.teltario.abcdatasdk.service;

import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.teltario.abcdatasdk.encryption.DataCipher;
import com.teltario.abcdatasdk.facade.protobuf.ABCLogMsgBuilder;
import com.teltario.abcdatasdk.facade.protobuf.ABCProtos$ABCLogMsg;
import com.teltario.abcdatasdk.facade.protobuf.AccountListMsgBuilder;
import com.teltario.abcdatasdk.facade.protobuf.AccountMsg$AccountListMsg;
import com.teltario.abcdatasdk.facade.protobuf.AppMonitorMsgBuilder;
import com.teltario.abcdatasdk.facade.protobuf.DCSDKMsgBuilder;
import com.teltario.abcdatasdk.facade.protobuf.DCSDKMsgOuterClass$DCSDKMsg;
import com.teltario.abcdatasdk.facade.protobuf.DCSDKMsgOuterClass$DCSDKMsg$AppMonitorMsg;
import com.teltario.abcdatasdk.facade.protobuf.DCSDKMsgOuterClass$DCSDKMsg$ErrorMsg;
import com.teltario.abcdatasdk.facade.protobuf.DCSDKMsgOuterClass$DCSDKMsg$UnrecognizedUriMsg;
import com.teltario.abcdatasdk.facade.protobuf.DIMsgBuilder;
import com.teltario.abcdatasdk.facade.protobuf.DIMsgOuterClass$DIMsg;
import com.teltario.abcdatasdk.facade.protobuf.ErrorMsgBuilder;
import com.teltario.abcdatasdk.facade.protobuf.ExtraColumnMsgOuterClass$ExtraColumnMsg;
import com.teltario.abcdatasdk.facade.protobuf.UnrecognizedUriMsgBuilder;
import com.teltario.abcdatasdk.provider.PermissionUris;
import com.teltario.abcdatasdk.provider.TableColumns;
import com.teltario.abcdatasdk.store.DcUtils;
import com.teltario.abcdatasdk.store.DebugLog;
import com.google.protobuf.InvalidProtocolBufferException;

import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Calendar;

public class LogPacker {
    private Context mContext;
    private String appKey;
    private int sdkVersionCode;
    private MessageRegistry msgCodec;
    private RecordHelper packStats;
    private static final String TAG = LogPacker.class.toString();
    private long skippedBytes = 0;
    private int skippedCount = 0;
    private long lastSendTime = 0;

    public LogPacker(Context context, String appKey, int sdkVersionCode) {
        this.mContext = context;
        this.appKey = appKey;
        this.sdkVersionCode = sdkVersionCode;
        msgCodec = new MessageRegistry();
        packStats = new RecordHelper(mContext);
        lastSendTime = loadLastSendTime();
    }

    @TargetApi(19)
    protected final ABCLogMsgBuilder newLogBuilder() {
        ABCLogMsgBuilder builder = ABCProtos$ABCLogMsg.newBuilder();
        ContentResolver contentResolver = mContext.getContentResolver();
        DebugLog.logDebug(TAG, "Initializing builder ...");
        // This reads only keys 1, 2, 3, 5 and 6. packDeviceInfo reads every other key except 4.
        try (Cursor cursor = contentResolver.query(PermissionUris.getInstance(mContext).getDeviceElementInfoUri(),
                TableColumns.baseElementColumns, "key IN ('1', '2', '3', '5', '6')", null, null)) {
            while (null != cursor && cursor.moveToNext()) {
                String key = cursor.getString(cursor.getColumnIndex("key"));
                String value = cursor.getString(cursor.getColumnIndex("value"));
                long period = cursor.getLong(cursor.getColumnIndex("PT"));
                long lastUpdateTime = cursor.getLong(cursor.getColumnIndex("LUT"));
                // A value is sent only once its period PT has passed since LUT. abs() makes a LUT
                // in the future count as elapsed too.
                if (Math.abs(Calendar.getInstance().getTimeInMillis() - lastUpdateTime) >= period) {
                    if (!TextUtils.isEmpty(value)) {
                        msgCodec.writeField(key, builder, value);
                    }
                }
            }
        } catch (Exception e) {
            DebugLog.logError(TAG, "Fail to initialize builder: " + e.toString());
        }
        return builder;
    }

    @TargetApi(19)
    protected final ABCLogMsgBuilder packDeviceInfo(ABCLogMsgBuilder builder) {
        Uri uri = PermissionUris.getInstance(mContext).getDeviceElementInfoUri();
        if (null != uri) {
            DIMsgBuilder diBuilder = DIMsgOuterClass$DIMsg.newBuilder();
            ContentResolver contentResolver = mContext.getContentResolver();
            DataCipher encryptionCodec = new DataCipher();
            // Values here are stored encrypted and are decrypted before the transform. Any failure
            // drops the whole device message and leaves the builder as it was.
            try (Cursor cursor = contentResolver.query(PermissionUris.getInstance(mContext).getDeviceElementInfoUri(), TableColumns.baseElementColumns,
                    "key NOT IN ('1', '2', '3', '4', '5', '6')", null, null))
            {
                while (null != cursor && cursor.moveToNext()) {
                    String key = cursor.getString(cursor.getColumnIndex("key"));
                    String value = encryptionCodec.decryptString(
                            cursor.getString(cursor.getColumnIndex("value")));
                    diBuilder = msgCodec.applyTransform(key, diBuilder, value);
                }
                // The device message is written only when the query and every row succeed.
                msgCodec.writeMessage(14, builder, diBuilder.build());
            } catch (Exception e) {
                DebugLog.logError(TAG, "Fail to setDeviceInfoMsgBuilder: " + e.toString());
            }
        }
        return builder;
    }

    @TargetApi(19)
    protected final ABCLogMsgBuilder packAccountInfo(ABCLogMsgBuilder builder) {
        long start = System.currentTimeMillis();
        ContentResolver contentResolver = mContext.getContentResolver();
        try (Cursor cursor = contentResolver.query(PermissionUris.getInstance(mContext).getAccElementInfoUri(),
                TableColumns.accElementColumns, null, null, null))
        {
            while (null != cursor && cursor.moveToNext()) {
                String email = cursor.getString(0);
                String accType = cursor.getString(1);
                AccountListMsgBuilder al = AccountMsg$AccountListMsg.newBuilder();
                // Every account gets the same time, taken once before the query.
                al.setAccountName(email).setAccountType(accType).setTimestamp(start);
                builder.setAccountList(al);
            }
        } catch (Exception e) {
            DebugLog.logError(TAG, "Fail to pack accInfo: " + e.toString());
        }
        return builder;
    }

    @TargetApi(19)
    protected final ABCLogMsgBuilder packSdkInfo(ABCLogMsgBuilder builder,
                                                 ArrayList<String> apps) {
        Uri uri = PermissionUris.getInstance(mContext).getSdkElementInfoUri();
        if (null != uri) {
            ContentResolver contentResolver = mContext.getContentResolver();
            DCSDKMsgBuilder dcBuilder =
                    DCSDKMsgOuterClass$DCSDKMsg.newBuilder();
            String hostApp = mContext.getPackageName();
            long start = System.currentTimeMillis();
            DebugLog.logDebug(TAG, "Packing SDKInfo for monitoring ... (host: " + hostApp +
                    ", time: " + start + ")");
            if (!TextUtils.isEmpty(hostApp)) {
                dcBuilder.setHostName(hostApp);
            }
            if (!TextUtils.isEmpty(appKey)) {
                dcBuilder.setCallSDKApp(appKey);
            }
            dcBuilder.setTotalInstalledSDKApps(sdkVersionCode);
            dcBuilder.setEventTimestamp(start);
            try (Cursor cursor = contentResolver.query(uri, TableColumns.infoColumns,
                    "key IN ('R_AL_B', 'R_AL_R', 'P_AL_B', 'P_AL_R','W_B')",
                    null, null))
            {
                while (null != cursor && cursor.moveToNext()) {
                    String key = cursor.getString(cursor.getColumnIndex("key"));
                    long size = cursor.getLong(cursor.getColumnIndex("value"));
                    // Keys not matched below are only logged. A value that is not a number is read
                    // by getLong under the cursor's own conversion rules.
                    if (!TextUtils.isEmpty(key)) {
                        switch (key) {
                            case "R_AL_B":
                                dcBuilder.setTotalRemainBytes(size);
                                break;
                            case "R_AL_R":
                                dcBuilder.setTotalRemainRows(size);
                                break;
                            case "P_AL_B":
                                dcBuilder.setTotalUploadedBytes(size);
                                break;
                            case "P_AL_R":
                                dcBuilder.setTotalUploadedRows(size);
                                break;
                            case "W_B":
                                dcBuilder.setWholeBytes(size);
                                break;
                        }
                        DebugLog.logDebug(TAG, "[key: " + key + ", value: " + size + "]");
                    }
                }
            } catch (Exception e) {
                DebugLog.logError(TAG, "Fail to setDataSDKMsgBuilder: " + e.toString());
            }
            // Each app adds one AppMonitorMsg, or none when its uri is null. Failures inside one
            // app do not stop the others.
            for (String app : apps) {
                DebugLog.logDebug(TAG, "Collecting from " + app + " ...");
                dcBuilder = packAppMonitor(dcBuilder, app);
            }
            builder.setDcsdkLog((DCSDKMsgOuterClass$DCSDKMsg) dcBuilder.build());
        }
        return builder;
    }

    @TargetApi(19)
    private DCSDKMsgBuilder packAppMonitor(DCSDKMsgBuilder dcBuilder, String app) {
        Uri uri = PermissionUris.getInstance(mContext).getElementUri(app, 2);
        if (null != uri) {
            AppMonitorMsgBuilder ab =
                    DCSDKMsgOuterClass$DCSDKMsg$AppMonitorMsg.newBuilder();
            ab.setPackageName(app);
            String decodedVer = null;
            ContentResolver contentResolver = mContext.getContentResolver();
            PermissionUris.getInstance(mContext);
            String encodedVer = contentResolver.getType(PermissionUris.buildUri(app, "AV", null));
            if (!TextUtils.isEmpty(encodedVer)) {
                decodedVer = DcUtils.decodeString(encodedVer);
                ab.setAppVersion(decodedVer);
            }
            // HE_ and UE_ keys end with the time of the recorded error
            String selection = "key IN ('R_AP_B', 'R_AP_R', 'P_AP_B', 'P_AP_R') OR key LIKE 'HE_%' OR key LIKE 'UE_%'";
            try (Cursor cursor = contentResolver.query(uri, TableColumns.infoColumns, selection, null, null)) {
                while (null != cursor && cursor.moveToNext()) {
                    String key = cursor.getString(cursor.getColumnIndex("key"));
                    String value = cursor.getString(cursor.getColumnIndex("value"));
                    if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                        // The key is known to be non-empty, but substring(0, 3) throws on keys
                        // shorter than 3 characters. The outer catch then ends this app's loop,
                        // and the monitor message keeps what was gathered so far.
                        if (key.substring(0, 3).equals("HE_")) {
                            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                                // The rest of the key after the prefix must parse as a long time.
                                // Otherwise the exception ends this app's loop.
                                String errorTime = key.replaceAll("HE_", "");
                                ErrorMsgBuilder em =
                                        DCSDKMsgOuterClass$DCSDKMsg$ErrorMsg.newBuilder();
                                em.setCode(value).setTimestamp(Long.parseLong(errorTime));
                                ab.setError(em);
                            }
                        } else if (key.substring(0, 3).equals("UE_")) {
                            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                                String errorTime = key.replaceAll("UE_", "");
                                UnrecognizedUriMsgBuilder ue =
                                        DCSDKMsgOuterClass$DCSDKMsg$UnrecognizedUriMsg.newBuilder();
                                ue.setUri(value).setTimestamp(Long.parseLong(errorTime));
                                ab.setUnrecognizedUri(ue);
                            }
                        } else {
                            switch (key) {
                                case "R_AP_B":
                                    ab.setRemainBytes(Long.valueOf(value));
                                    break;
                                case "R_AP_R":
                                    ab.setRemainRows(Long.valueOf(value));
                                    break;
                                case "P_AP_B":
                                    ab.setUploadedBytes(Long.valueOf(value));
                                    break;
                                case "P_AP_R":
                                    ab.setUploadedRows(Long.valueOf(value));
                                    break;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                DebugLog.logError(TAG, "Fail to setAppAmount for " + app + ": " + e.toString());
            }
            // The app message is added even if the query failed, with at least its name.
            dcBuilder.setAppMonitor(ab);
        }
        return dcBuilder;
    }

    private com.google.protobuf.MessageLite decodeMessage(byte[] src, int logType) throws InvalidProtocolBufferException {
        // A null blob gives a null message rather than an exception, and the caller treats that as
        // a skip.
        if (null == src)
            return null;

        com.google.protobuf.MessageLite result = msgCodec.parseMessage(logType, src);
        return result;
    }

    /**
     * The first app with a non-zero uploaded length wins, and the rest are not queried. The result
     * is 0 if none has one.
     */
    protected final long sumUploadedLength(long time, ArrayList<String> apps) {
        long length = 0;
        for (String app :
                apps) {
            // Zero means either no record or a stored value of 0, so a zero length moves on to the
            // next app.
            if (length == 0) {
                length = queryUploadedLength(time, app);
            } else {
                break;
            }
        }
        return length;
    }

    @TargetApi(19)
    private long queryUploadedLength(long time, String app) {
        long result = 0;
        Uri uri = PermissionUris.getInstance(mContext).getElementUri(app, 2);
        if (null == uri)
            return result;
        ContentResolver contentResolver = mContext.getContentResolver();
        String key = "UD_" + time;
        // The key is made only from the "UD_" prefix and a long, so it is quoted straight into the
        // selection.
        String selectionClause = "key = '" + key + "'";
        try (Cursor cursor = contentResolver.query(uri, TableColumns.infoColumns, selectionClause, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                result = cursor.getLong(cursor.getColumnIndex("value"));
            }
        } catch (Exception e) {
            DebugLog.logError(TAG, "Fail to getUploadedLength from " + app + ": " + e.toString());
        }
        return result;
    }

    private boolean saveUploadedLength(long size, long time, String app) {
        boolean result = false;
        Uri uri = PermissionUris.getInstance(mContext).getElementUri(app, 2);
        if (null == uri)
            return result;
        ContentResolver contentResolver = mContext.getContentResolver();
        String key = "UD_" + time;
        String selectionClause = "key = '" + key + "'";
        ContentValues values = new ContentValues();
        values.put("value", size);
        int updatedRows = 0;
        // update
        if (queryUploadedLength(time, app) > 0) {
            try {
                updatedRows = contentResolver.update(uri, values, selectionClause, null);
            } catch (Exception e) {
                DebugLog.error(e);
            }
            // insert
        } else if (size > 0) {
            try {
                values.put("key", key);
                contentResolver.insert(uri, values);
                // Success is assumed once insert returns without throwing.
                updatedRows = 1;
            } catch (Exception e) {
                DebugLog.error(e);
            }
        }
        result = updatedRows > 0;
        return result;
    }

    /**
     * The return value is the delete count, whether or not the upload length was saved. It is -1
     * when the delete throws.
     */
    protected final int markSentAndClear(long size, long time, String app) {
        if (saveUploadedLength(size, time, app)) {
            DebugLog.logDebug(TAG, "Update records for " + app +" successfully");
        }
        return deleteFlaggedRecords(app);
    }

    private int deleteFlaggedRecords(String app) {
        int result = -1;
        Uri uri = PermissionUris.getInstance(mContext).getElementUri(app, 1);
        if (null == uri)
            return 0;
        ContentResolver contentResolver = mContext.getContentResolver();
        try {
            // Only rows flagged 1 by packRecords are removed.
            result = contentResolver.delete(uri, "flags = 1", null);
        } catch (Exception e) {
        }
        return result;
    }

    protected final int deleteOtherUploadRecords(long time, String app) {
        int result = 0;
        Uri uri = PermissionUris.getInstance(mContext).getElementUri(app, 2);
        if (null == uri)
            return 0;
        ContentResolver contentResolver = mContext.getContentResolver();
        // This keeps only the upload record for the given time and removes all other UD_ records.
        String selectionClause = "key LIKE 'UD_%'" +
                " AND key != '" +
                "UD_" + time + "'";
        try {
            result = contentResolver.delete(uri, selectionClause, null);
        } catch (Exception e) {
        }
        return result;
    }

    protected final int resetFlags(String app) {
        int result = 0;
        Uri uri = PermissionUris.getInstance(mContext).getElementUri(app, 1);
        if (null == uri) {
            return result;
        }
        ContentValues values = new ContentValues();
        values.put("flags", 0);
        ContentResolver contentResolver = mContext.getContentResolver();
        try {
            // Rows flagged during packing return to unsent, so they are packed again next time.
            result = contentResolver.update(uri, values, "flags = 1", null);
        } catch (Exception e) {

        }
        return result;
    }

    protected final int deleteErrorRecords(String app) {
        int result = 0;
        Uri uri = PermissionUris.getInstance(mContext).getElementUri(app, 2);
        if (null == uri)
            return 0;
        ContentResolver contentResolver = mContext.getContentResolver();
        // This removes all error and unrecognized-uri rows that packAppMonitor reported.
        String selectionClause = "key LIKE 'HE_%'" +
                " OR key LIKE 'UE_%'";
        try {
            result = contentResolver.delete(uri, selectionClause, null);
        } catch (Exception e) {

        }
        return result;
    }

    @TargetApi(19)
    private long loadLastSendTime() {
        long result = 0;
        if (null == mContext)
            return result;
        ContentResolver contentResolver = mContext.getContentResolver();
        try (Cursor cursor = contentResolver.query(PermissionUris.getInstance(mContext).getSdkElementInfoUri(),
                TableColumns.infoColumns, "key ='L_S_DIT'",
                null, null)) {
            // If several rows match, the last one wins. A value that is not a number ends the loop
            // through the catch, keeping the last good value.
            while (null != cursor && cursor.moveToNext()) {
                result = Long.parseLong(cursor.getString(cursor.getColumnIndex("value")));
            }
        } catch (Exception e) {
            DebugLog.logError(TAG, "Fail to query last sending time from info" + e.toString());
        }
        return result;
    }

    protected final long getLastSendTime() {
        // A negative stored time is reported as 0.
        return lastSendTime > 0 ? lastSendTime : 0;
    }

    protected final long getSkippedBytes() {
        return this.skippedBytes;
    }

    protected final int getSkippedCount() {
        return this.skippedCount;
    }

    @TargetApi(19)
    protected final ABCLogMsgBuilder packRecords(ABCLogMsgBuilder onCreateListener,
                                                 long remainingSize,
                                                 String app, long maxFileSize) {
        Uri uri = PermissionUris.getInstance(mContext).getElementUri(app, 1);
        if (uri == null)
            return onCreateListener;

        DebugLog.logDebug(TAG, "Packing for " + app + " (packingLimit: " +
                remainingSize + ")");
        ContentResolver resolver = mContext.getContentResolver();
        // currentSize starts at the serialized size of what the builder already holds, so earlier
        // apps count against the same limit.
        long currentSize = DcUtils.getSerializedSize(onCreateListener.build());
        // When the package is already full, nothing is read from this app, but its skip counters
        // are still added.
        if (currentSize >= remainingSize) {
            DebugLog.logDebug(TAG, "Skip since the package is full (" + currentSize + ")");
            skippedBytes += packStats.mirrorLongPrefP(app);
            skippedCount += packStats.mirrorIntPrefP(app);
            return onCreateListener;
        }
        try (Cursor cursor =
                     resolver.query(uri, TableColumns.appElementColumns, null,
                             null, "_id ASC")) {
            while (null != cursor && cursor.moveToNext()) {
                byte[] primary = null;
                String id = cursor.getString(cursor.getColumnIndex("_id"));
                byte[] value =
                        DcUtils.decode(cursor.getBlob(cursor.getColumnIndex("value")));
                int logType = cursor.getInt(cursor.getColumnIndex("key"));
                com.google.protobuf.MessageLite msg;
                try {
                    msg = decodeMessage(value, logType);
                } catch (InvalidProtocolBufferException e) {
                    // retry below with a copy padded by one byte
                    primary = null;
                    if (null != value) {
                        // The copy is one byte longer than the stored blob, with a trailing zero
                        // byte, and is parsed once more under the same log type.
                        primary = new byte[value.length + 1];
                    }
                    msg = null;
                }
                // A failed parse leaves msg null, so only rows with a padded copy are retried; a
                // null blob or a second failure skips the row without flagging it, so it stays for
                // the next pass.
                if (null == msg) {
                    if (null != primary) {
                        System.arraycopy(value, 0,
                                primary, 0, value.length);
                        try {
                            msg = decodeMessage(primary, logType);
                        } catch (Exception e) {
                            DebugLog.error(e);
                            continue;
                        }
                    } else {
                        DebugLog.logDebug(TAG, "Pack app msg fail, message is null.");
                        continue;
                    }
                }
                // The row size is the stored extra_value plus 3. For example, extra_value 40
                // counts as 43 bytes.
                long appelementtSize = cursor.getLong(cursor.getColumnIndex("extra_value")) + 3;
                long fileSize = -1;
                if (13 == logType) {
                    String mimeType = URLConnection.guessContentTypeFromName(((ExtraColumnMsgOuterClass$ExtraColumnMsg) msg).getColumnName());
                    if (!TextUtils.isEmpty(mimeType) && mimeType.endsWith("zip")) {
                        Uri fileUri = Uri.parse(((ExtraColumnMsgOuterClass$ExtraColumnMsg) msg).getValue());
                        String fileName = "";
                        for (String segment :
                                fileUri.getPathSegments()) {
                            // Path segments are joined with ':' and the trailing ':' is cut off
                            // below. For example, /a/b.zip gives "a:b".
                            fileName += segment + ":";
                        }
                        if (!"".equals(fileName)) {
                            String authority = fileUri.getAuthority();
                            ContentResolver fileResolver = mContext.getContentResolver();
                            PermissionUris.getInstance(mContext);
                            // The file size comes back as a string in the type of a DFS uri under
                            // the file's own authority; an empty type leaves fileSize at -1.
                            String type = fileResolver.getType(
                                    PermissionUris.buildRawUri(authority,
                                            "DFS",
                                            fileName.substring(0, fileName.length() - 1)));
                            if (!TextUtils.isEmpty(type)) {
                                fileSize = Long.valueOf(type);
                            }
                        }
                    }
                }
                // The row fits only if its size plus what is already packed stays within
                // remainingSize. The first row that does not fit ends the loop, so later rows keep
                // their order for the next package.
                if (currentSize + appelementtSize <= remainingSize) {
                    // fileSize stays -1 for anything other than a zip column, so these checks then
                    // pass and only the row size counts.
                    if (currentSize + fileSize <= remainingSize && fileSize <= maxFileSize) {
                        // A known zip file size replaces the row size in the running total. For
                        // example, with currentSize 100, a row size of 13 and a fileSize of 4000,
                        // currentSize becomes 4100.
                        appelementtSize = (-1 != fileSize) ? fileSize : appelementtSize;
                        currentSize += appelementtSize;
                    } else {
                        DebugLog.logDebug(TAG, "FileSize over limit (" + fileSize + " out of " +
                                maxFileSize + ")");
                    }
                } else {
                    DebugLog.logDebug(TAG, "Package will be full (" + currentSize + " out of " +
                            remainingSize + ")");
                    break;
                }
                if (null != msg) {
                    msgCodec.writeMessage(logType, onCreateListener, msg);
                }
                // Each row packed is flagged 1, so markSentAndClear can delete it after sending or
                // resetFlags can return it to the queue.
                ContentValues values = new ContentValues();
                values.put("flags", 1);
                resolver.update(uri, values, "_id = " + id, null);
            }
        } catch (Exception e) {
            DebugLog.error(e);
        }
        DebugLog.logDebug(TAG, "Size of new builder: " + currentSize);
        // The per-app skip counters from packStats are added on every return except a null uri.
        skippedBytes += packStats.mirrorLongPrefP(app);
        skippedCount += packStats.mirrorIntPrefP(app);
        return onCreateListener;
    }
}
