package com.teltario.abcdatasdk.service;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.teltario.abcdatasdk.collect.DeviceInfoCollector;
import com.teltario.abcdatasdk.config.CdnConfig;
import com.teltario.abcdatasdk.facade.protobuf.ABCLogMsgBuilder;
import com.teltario.abcdatasdk.provider.PermissionUris;
import com.teltario.abcdatasdk.store.DcUtils;
import com.teltario.abcdatasdk.store.DebugLog;
import com.teltario.abcdatasdk.transport.RetryHelper;
import com.teltario.abcdatasdk.upload.LogSender;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Collects and uploads: loads the remote config, stores the device and account info, packs the
 * stored rows of every SDK host into one ABCLogMsg, posts it to the config's upload uri and then
 * deletes the sent rows, or on failure puts them back for the next run.
 */
public class CollectionService extends ThreadedIntentService {
    private static final String TAG = CollectionService.class.toString();
    public static final String ACTION_GET_HOST = "com.teltario.abcdatasdk.gethost";

    public CollectionService() {
        super("CollectionService");
    }

    public static Intent createIntent(Context context, String action) {
        return new Intent(action).setClass(context, CollectionService.class);
    }

    public static Intent createServiceIntent(Context context, String action) {
        return createIntent(context, action);
    }

    public static void startWork(Context context, Intent intent) {
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Context context = getApplicationContext();
        String pkg = context.getPackageName();
        CdnConfig cdnConfig = new CdnConfig(context);
        HashMap<String, String> headers = cdnConfig.getHeaders();
        if (cdnConfig.isCdnUnavailable() || headers == null || TextUtils.isEmpty(headers.get("uri"))) {
            DebugLog.logDebug(TAG, "No config, nothing to do");
            return;
        }
        saveConfig(context, cdnConfig, pkg);
        SyncGate gate = new SyncGate(context);
        ArrayList<String> targets = gate.getTargets();
        if (targets.isEmpty() || gate.hasOtherSyncService()) {
            DebugLog.logDebug(TAG, "No target or another host is syncing");
            return;
        }
        collectDeviceInfo(context, cdnConfig);

        RecordHelper records = new RecordHelper(context);
        long remainBytes = 0;
        int remainRows = 0;
        for (String app : targets) {
            remainBytes += records.mirrorLongPrefB(app);
            remainRows += records.mirrorIntPrefR(app);
        }
        records.recordLongAlert(remainBytes, pkg);
        records.recordAlertInt(remainRows, pkg);

        LogPacker packer = new LogPacker(context, pkg, targets.size());
        ABCLogMsgBuilder builder = packer.newLogBuilder();
        packer.packDeviceInfo(builder);
        packer.packAccountInfo(builder);
        packer.packSdkInfo(builder, targets);
        long packingLimit = cdnConfig.getSdkUploadBytesLimitEachTime() - cdnConfig.getSdkUploadBytesHeaderSpace();
        for (String app : targets) {
            packer.packRecords(builder, packingLimit, app, cdnConfig.getSdkFileUploadLimitUnit());
        }
        int packedRows = 0;
        for (String app : targets) {
            packedRows += DcUtils.getRecordCount(context, app, true);
        }
        if (packedRows == 0) {
            DebugLog.logDebug(TAG, "No stored record to send");
            return;
        }

        ABCLogMsgBuilder upload = LogSender.buildLogBuilder(builder.build());
        long uploadBytes = upload.build().getSerializedSize();
        boolean sent = false;
        try {
            URL endpoint = new URL(headers.get("uri"));
            LogSender sender = new LogSender();
            RetryHelper retry = new RetryHelper(context);
            retry.setRetryInterval(cdnConfig.getRetryTimeout());
            if (retry.isNetworkAvailable()) {
                sent = sender.sendMultipart(context, endpoint, headers, upload);
                while (!sent && retry.hasRetriesLeft()) {
                    retry.waitBeforeRetry();
                    sent = sender.sendMultipart(context, endpoint, headers, upload);
                }
            }
        } catch (Exception e) {
            DebugLog.error(e);
        }

        long day = DcUtils.getStartOfDayMillis();
        if (sent) {
            long uploadedToday = packer.sumUploadedLength(day, targets) + uploadBytes;
            for (String app : targets) {
                packer.markSentAndClear(uploadedToday, day, app);
                packer.deleteOtherUploadRecords(day, app);
                packer.deleteErrorRecords(app);
            }
            records.persistLongAlert(uploadBytes, pkg);
            records.pushIntPrefP(packedRows, pkg);
            records.writeLongW(uploadBytes + packer.getSkippedBytes(), pkg);
            long now = System.currentTimeMillis();
            DcUtils.dispatch(context, "L_U_T", now, pkg);
            DcUtils.dispatch(context, "L_S_DIT", String.valueOf(now), pkg);
            ContentValues sentTime = new ContentValues();
            sentTime.put("LUT", now);
            context.getContentResolver().update(PermissionUris.getInstance(context).getDeviceElementInfoUri(), sentTime, null, null);
        } else {
            for (String app : targets) {
                packer.resetFlags(app);
            }
            DcUtils.dispatch(context, "L_E_T", System.currentTimeMillis() + ":" + cdnConfig.getRetryTimeout(), pkg);
        }
    }

    /** Keeps the config for the next runs: the cached copy, its expiry and the upload limits. */
    private static void saveConfig(Context context, CdnConfig cdnConfig, String pkg) {
        String json = cdnConfig.getCdnJson();
        if (!TextUtils.isEmpty(json)) {
            DcUtils.dispatch(context, "I_C_D", json, pkg);
            DcUtils.dispatch(context, "I_C_S_T", cdnConfig.getCdnSyncPeriod(), pkg);
        }
        DcUtils.dispatch(context, "C_UNS", cdnConfig.getSdkUploadBytesLimitUnit(), pkg);
        DcUtils.dispatch(context, "C_UXS", cdnConfig.getSdkUploadBytesLimitByDay(), pkg);
        DcUtils.dispatch(context, "C_PT", cdnConfig.getSdkUploadLogPeriod(), pkg);
    }

    /**
     * Stores the collected device values (keeping when each was last sent) and replaces the
     * account rows.
     */
    private static void collectDeviceInfo(Context context, CdnConfig cdnConfig) {
        DeviceInfoCollector collector = new DeviceInfoCollector(context);
        try {
            collector.collectSerial();
            collector.collectDigest();
            collector.collectImsi();
            collector.collectSettings();
            collector.collectModel();
            collector.collectAccInfo();
            collector.uploadTo(cdnConfig.getCountryCodeUrl());
        } catch (Exception e) {
            DebugLog.error(e);
        }
        ContentResolver resolver = context.getContentResolver();
        Uri deviceUri = PermissionUris.getInstance(context).getDeviceElementInfoUri();
        for (Map.Entry<String, String> entry : collector.collectKeyValues().entrySet()) {
            ContentValues values = new ContentValues();
            values.put("value", entry.getValue());
            values.put("PT", cdnConfig.getSdkUploadDeviceInfoPeriod());
            if (resolver.update(deviceUri, values, "key = ?", new String[]{entry.getKey()}) == 0) {
                values.put("key", entry.getKey());
                resolver.insert(deviceUri, values);
            }
        }
        if (collector.getAccInfo() != null) {
            Uri accUri = PermissionUris.getInstance(context).getAccElementInfoUri();
            resolver.delete(accUri, null, null);
            resolver.bulkInsert(accUri, collector.getAccInfo().toArray(new ContentValues[0]));
        }
    }
}
