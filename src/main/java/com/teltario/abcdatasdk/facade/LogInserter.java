/*
 * Checks, encodes and stores batches of protobuf log messages in a content provider.
 * insertMessages resolves the message type to a stored key and checks device eligibility and
 * analytics consent. It then compares the batch against a row quota from getRecordCount and each
 * message against a size limit, and builds one row per message. Each row holds a size value, the
 * key and the bytes from serializeMessage passed through encryptBytes; all rows go to one
 * bulkInsert. After a quota failure or a successful insert, scheduleServiceLaunch posts a delayed
 * task on one background thread shared by every caller.
 */
package com.teltario.abcdatasdk.facade;

import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.teltario.abcdatasdk.encryption.DataCipher;
import com.teltario.abcdatasdk.facade.protobuf.CallLogMsgOuterClass$CallLogMsg;
import com.teltario.abcdatasdk.facade.protobuf.DVPLogMsgOuterClass$DVPLogMsg;
import com.teltario.abcdatasdk.facade.protobuf.EventAnalyticsMsgOuterClass$EventAnalyticsMsg;
import com.teltario.abcdatasdk.facade.protobuf.ExtraColumnMsgOuterClass$ExtraColumnMsg;
import com.teltario.abcdatasdk.facade.protobuf.IChannelLogMsgOuterClass$IChannelLogMsg;
import com.teltario.abcdatasdk.facade.protobuf.IMELogMsgOuterClass$IMELogMsg;
import com.teltario.abcdatasdk.facade.protobuf.LauncherLogMsgOuterClass$LauncherLogMsg;
import com.teltario.abcdatasdk.facade.protobuf.LocationMsgOuterClass$LocationMsg;
import com.teltario.abcdatasdk.facade.protobuf.MonetizationLogMsgOuterClass$MonetizationLogMsg;
import com.teltario.abcdatasdk.facade.protobuf.SMAppActivityLogMsgOuterClass$SMAppActivityLogMsg;
import com.teltario.abcdatasdk.facade.protobuf.SMAutoStartMangerLogMsgOuterClass$SMAutoStartMangerLogMsg;
import com.teltario.abcdatasdk.facade.protobuf.SMBatteryHealthLogMsgOuterClass$SMBatteryHealthLogMsg;
import com.teltario.abcdatasdk.facade.protobuf.SMDeviceRestartLogMsgOuterClass$SMDeviceRestartLogMsg;
import com.teltario.abcdatasdk.facade.protobuf.SMPowerSaverModeLogMsgOuterClass$SMPowerSaverModeLogMsg;
import com.teltario.abcdatasdk.facade.protobuf.ZFRecordType1LogMsgOuterClass$ZFRecordType1LogMsg;
import com.teltario.abcdatasdk.facade.protobuf.ZFRecordType2LogMsgOuterClass$ZFRecordType2LogMsg;
import com.teltario.abcdatasdk.facade.protobuf.ZFRecordType3LogMsgOuterClass$ZFRecordType3LogMsg;
import com.teltario.abcdatasdk.provider.CollectionProvider;
import com.teltario.abcdatasdk.provider.PermissionUris;
import com.teltario.abcdatasdk.service.SyncGate;
import com.teltario.abcdatasdk.store.DcUtils;
import com.teltario.abcdatasdk.store.DebugLog;
import com.google.protobuf.MessageLite;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;

/**
 * Holds only static state and methods; the handler thread and handler below are process-wide and
 * shared by every caller of insertMessages.
 */
public class LogInserter {

    /**
     * Class.toString() prefixes the name with "class ", so log lines are tagged "class
     * com.teltario...LogInserter" rather than the simple class name.
     */
    static final String TAG = LogInserter.class.toString();

    public static boolean enabled = true;

    public static boolean debugMode = false;

    public static boolean testMode = false;

    static HandlerThread handlerThread = null;

    static {
        // Static initializers run in textual order, so the thread is created and started here
        // before sHandler below asks it for its looper.
        handlerThread = new HandlerThread("DCAPIThread", android.os.Process.THREAD_PRIORITY_BACKGROUND);
        handlerThread.start();
    }

    /**
     * HandlerThread.getLooper() waits until the started thread has prepared its looper, so posts
     * made on this handler run one at a time on that background thread, not on the caller's
     * thread.
     */
    private static Handler sHandler = new Handler(handlerThread.getLooper());

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static int getRecordCount(Context ctx, int model) {
        // Stays 0 when no URI is available, which makes insertMessages treat the store as empty
        // and allow the full provider limit.
        int count = 0;
        // Counts rows through the default element URI, which differs from the app element info URI
        // that insertMessages writes to.
        Uri uri = PermissionUris.getInstance(ctx).getDefaultElementUri(1);
        if (uri != null) {
            ContentResolver contentResolver = ctx.getContentResolver();
            // Rows whose key is '21' are left out of the count, so they do not use up quota;
            // try-with-resources closes the cursor even on the early return below.
            try (Cursor cursor = contentResolver.query(uri, new String[]{"COUNT(*)"}, "key !='21'", null, null)) {
                if (cursor != null) {
                    if (cursor.moveToFirst())
                    {
                        return cursor.getInt(0);
                    }
                }
            } catch (Exception e) {
                DebugLog.logError(TAG, "getCount fail: " + e.toString());
            }
            // Count unavailable: report a value large enough to block inserting
            count = 1073741823;
        }

        return count;
    }

    /**
     * Returns -4 for an unknown type, -2 when the SDK or analytics is off, 0 for an empty batch or
     * when no row survives, -3 when the quota is short, -1 when a message is over the size limit,
     * and otherwise the row count reported by bulkInsert.
     */
    public static int insertMessages(Context ctx, ArrayList<MessageLite> msgList, int type) {

        int result;

        // The type is resolved before the device and consent checks, so an unrecognised type
        // reports -4 even on a device where the SDK is disabled.
        int key = DcUtils.resolveMessageType(type);
        if (key == -1) {
            // Unknown message type
            return -4;
        }

        if (!isSdkEnabled(ctx)) {
            DebugLog.logDebug(TAG, "Non-Asus device or CN SKU");
            return -2;
        }

        // Either analytics consent or whitelist membership is enough to continue; only when both
        // are missing is the batch refused.
        if (!SyncGate.isAnalyticsEnabled(ctx) && !DcUtils.isInWhiteList(ctx)){
            DebugLog.logDebug(TAG, "Insert fail, Settings Inspire Asus disable or Not in the Whitelist");
            return -2;
        }

        // A null list throws here. The size includes null entries, which are skipped later but
        // still count against the quota below.
        int size = msgList.size();
        DebugLog.logDebug(TAG, "Insert msgList (type: " + type + ", size: " + size + ")");

        if (size == 0) {
            DebugLog.logDebug(TAG, "Insert fail, no msg");
            return 0;
        }

        // Example: a limit of 1000 with 990 rows stored gives remaining 10. A batch of 10
        // proceeds, a batch of 11 returns -3, and a count failure makes this negative.
        int remaining = (int) DcUtils.getProviderLimit(ctx) - getRecordCount(ctx, 1);

        if (remaining <= 0) {
            DebugLog.logDebug(TAG, "Insert fail, launch service since limit might be reached or getCount error");

            // The false flag tells the scheduled task that this call inserted nothing.
            scheduleServiceLaunch(ctx, false);

            return -3;
        }

        // The whole batch is refused rather than partly stored, so a caller must split a batch
        // larger than the remaining space.
        if (remaining < size) { // Check if it has enough remaining to store
            DebugLog.logDebug(TAG, "Insert fail, input size exceeds the remaining space (remains: " + remaining + ")");
            scheduleServiceLaunch(ctx, false);

            return -3;
        }

        ArrayList<ContentValues> cvs = new ArrayList<>();
        ContentResolver contentResolver = ctx.getContentResolver();
        // One limit serves two checks: a zip file must be strictly smaller than it, while a
        // serialized message is refused only when strictly larger, so a message of exactly the
        // limit is accepted.
        long sizeLimit = DcUtils.getFileSizeLimit(ctx);
        int errCount = 0;
        for (MessageLite msg : msgList) {
            if (msg == null) {
                continue;
            }

            ContentValues cv = new ContentValues();

            long msgSize = DcUtils.getSerializedSize(msg);
            // -2: file missing or too large, -1: not a file (use the message size)
            long extraVal;

            // The raw caller type is tested here, not the resolved key. Example: a column name
            // "log.zip" gives "application/zip", which ends in "zip", so the value is read as a
            // file URI.
            if (type == 13) { // extra-column message
                String contentType = URLConnection.guessContentTypeFromName(((ExtraColumnMsgOuterClass$ExtraColumnMsg) msg).getColumnName());
                if (!TextUtils.isEmpty(contentType) && contentType.endsWith("zip")) {
                    Uri uri = Uri.parse(((ExtraColumnMsgOuterClass$ExtraColumnMsg) msg).getValue());
                    try {
                        File file = CollectionProvider.getFileForUri2(ctx, uri);
                        // A missing file, or one whose length equals or exceeds the limit, marks
                        // only this message as failed; the other messages are still inserted.
                        if (file.exists() && file.length() < sizeLimit) {
                            extraVal = file.length();
                        } else {
                            extraVal = -2L;
                            errCount++;
                        }
                    } catch (Exception e) {
                        DebugLog.error(e);
                        extraVal = -2L;
                        errCount++;
                    }
                } else if (msgSize > sizeLimit) {
                    DebugLog.logDebug(TAG, "Insert fail, extra columns unit message is exceeded size limit should less than " + sizeLimit + " bytes");
                    // Returning here discards the rows already built for earlier messages, so one
                    // oversized message stops the whole batch.
                    return -1;
                } else {
                    extraVal = -1L;
                }
            } else if (msgSize > sizeLimit) {
                DebugLog.logDebug(TAG, "Insert fail, unit message is exceeded size limit should less than " + sizeLimit + " bytes");
                return -1;
            } else {
                extraVal = -1L;
            }

            // Messages marked -2 get no row. The others store either the zip file's length or, for
            // the -1 case, the serialized message size.
            if (-2L != extraVal) {
                if (-1L == extraVal) {
                    extraVal = msgSize;
                }

                cv.put("extra_value", extraVal);
                cv.put("key", key);
                // The stored payload is the type-adjusted serialization from serializeMessage, not
                // the caller's bytes, and it is encrypted before it reaches the provider.
                cv.put("value", encryptBytes(serializeMessage(msg, type)));

                cvs.add(cv);
            }

        }

        if (errCount > 0) {
            DebugLog.logDebug(TAG, "[File] " + errCount + " failed, maybe not exist or size over " + sizeLimit + " bytes");
        }

        // When every message was skipped, the provider is not called, the result is 0 and no task
        // is scheduled.
        result = cvs.size() > 0 ? contentResolver.bulkInsert(
                PermissionUris.getInstance(ctx).getAppElementInfoUri(),
                cvs.toArray(new ContentValues[cvs.size()])) : 0;

        if (result > 0) {
            // Only a positive insert count schedules the task with true.
            scheduleServiceLaunch(ctx, true);
        }

        return result;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static void scheduleServiceLaunch(Context ctx, boolean originalResult){
        if(ctx != null && sHandler != null) {
            // Clears every pending post on the shared handler, so only the most recent call within
            // 2000 ms runs. Example: inserts at 0, 500 and 1000 ms give one task at 3000 ms,
            // carrying the flag of the last call.
            sHandler.removeCallbacksAndMessages(null);
            sHandler.postDelayed(new LocationFetchTask(ctx, originalResult), 2000);
        }
    }


    /**
     * A null context gives false before any other check, and insertMessages then returns -2.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static boolean isSdkEnabled(Context ctx) {
        // Enabled on Asus devices that are not CN SKU, or when uploading is enabled for this package.
        return ctx != null && ((DebugLog.isAsusDevice() && !DebugLog.isCNSku())
                || DcUtils.isUploadEnabled(ctx.getApplicationContext(), ctx.getPackageName()));
    }

    /**
     * For each listed type whose message class matches, a copy is rebuilt with one field set to 1
     * and then serialized; the caller's message is left unchanged because protobuf messages are
     * immutable. Example: type 28 with a ZFRecordType2 message fails the 28/29 check, falls into
     * case 30 and still gets its record type set to 1.
     */
    private static byte[] serializeMessage(MessageLite msg, int type) {
        byte[] message = null;
        // A case whose message class does not match falls through to the next one.
        switch(type) {
            case 6:
                if(msg instanceof CallLogMsgOuterClass$CallLogMsg){
                    message = ((CallLogMsgOuterClass$CallLogMsg)
                            ((CallLogMsgOuterClass$CallLogMsg)msg).toBuilder().setCallType(1).build()).toByteArray();
                    break;
                }
            case 7:
                if(msg instanceof EventAnalyticsMsgOuterClass$EventAnalyticsMsg) {
                    message = ((EventAnalyticsMsgOuterClass$EventAnalyticsMsg)
                            ((EventAnalyticsMsgOuterClass$EventAnalyticsMsg)msg).toBuilder().setEventType(1).build()).toByteArray();
                    break;
                }
            case 10:
                if (msg instanceof LauncherLogMsgOuterClass$LauncherLogMsg){
                    message = ((LauncherLogMsgOuterClass$LauncherLogMsg)
                            ((LauncherLogMsgOuterClass$LauncherLogMsg)msg).toBuilder().setLogType(1).build()).toByteArray();
                    break;
                }
            case 16:
                if(msg instanceof DVPLogMsgOuterClass$DVPLogMsg) {
                    message = ((DVPLogMsgOuterClass$DVPLogMsg)
                            ((DVPLogMsgOuterClass$DVPLogMsg)msg).toBuilder().setLogType(1).build()).toByteArray();
                    break;
                }
            case 13:
                if(msg instanceof ExtraColumnMsgOuterClass$ExtraColumnMsg){
                    message = ((ExtraColumnMsgOuterClass$ExtraColumnMsg)
                            ((ExtraColumnMsgOuterClass$ExtraColumnMsg)msg).toBuilder().setFlag(1).build()).toByteArray();
                    break;
                }
            case 20:
                if(msg instanceof MonetizationLogMsgOuterClass$MonetizationLogMsg) {
                    message = ((MonetizationLogMsgOuterClass$MonetizationLogMsg)
                            ((MonetizationLogMsgOuterClass$MonetizationLogMsg)msg).toBuilder().setExitTimestamp(1).build()).toByteArray();
                    break;
                }
            case 21:
                if(msg instanceof LocationMsgOuterClass$LocationMsg) {
                    message = ((LocationMsgOuterClass$LocationMsg)
                            ((LocationMsgOuterClass$LocationMsg)msg).toBuilder().setLogType(1).build()).toByteArray();
                    break;
                }
            case 23:
                if(msg instanceof SMAppActivityLogMsgOuterClass$SMAppActivityLogMsg) {
                    message = ((SMAppActivityLogMsgOuterClass$SMAppActivityLogMsg)
                            ((SMAppActivityLogMsgOuterClass$SMAppActivityLogMsg)msg).toBuilder().setStatus(1).build()).toByteArray();
                    break;
                }
            case 26:
                if(msg instanceof SMAutoStartMangerLogMsgOuterClass$SMAutoStartMangerLogMsg) {
                    message = ((SMAutoStartMangerLogMsgOuterClass$SMAutoStartMangerLogMsg)
                            ((SMAutoStartMangerLogMsgOuterClass$SMAutoStartMangerLogMsg)msg).toBuilder().setStartupState(1).build()).toByteArray();
                    break;
                }
            case 25:
                if(msg instanceof SMBatteryHealthLogMsgOuterClass$SMBatteryHealthLogMsg) {
                    message = ((SMBatteryHealthLogMsgOuterClass$SMBatteryHealthLogMsg)
                            ((SMBatteryHealthLogMsgOuterClass$SMBatteryHealthLogMsg)msg).toBuilder().setBatteryState(1).build()).toByteArray();
                    break;
                }
            case 27:
                if(msg instanceof SMDeviceRestartLogMsgOuterClass$SMDeviceRestartLogMsg) {
                    message = ((SMDeviceRestartLogMsgOuterClass$SMDeviceRestartLogMsg)
                            ((SMDeviceRestartLogMsgOuterClass$SMDeviceRestartLogMsg) msg).toBuilder().setRestartState(1).build()).toByteArray();
                    break;
                }
            case 24:
               if(msg instanceof SMPowerSaverModeLogMsgOuterClass$SMPowerSaverModeLogMsg) {
                   message = ((SMPowerSaverModeLogMsgOuterClass$SMPowerSaverModeLogMsg)
                           ((SMPowerSaverModeLogMsgOuterClass$SMPowerSaverModeLogMsg)msg).toBuilder().setPowerSaverState(1).build()).toByteArray();
                   break;
               }
            case 28:
            case 29:
                if(msg instanceof ZFRecordType1LogMsgOuterClass$ZFRecordType1LogMsg){
                    message = ((ZFRecordType1LogMsgOuterClass$ZFRecordType1LogMsg)
                            ((ZFRecordType1LogMsgOuterClass$ZFRecordType1LogMsg)msg).toBuilder().setRecordType(1).build()).toByteArray();
                    break;
                }
            case 30:
            case 31:
            case 32:
                if(msg instanceof ZFRecordType2LogMsgOuterClass$ZFRecordType2LogMsg){
                    message = ((ZFRecordType2LogMsgOuterClass$ZFRecordType2LogMsg)
                            ((ZFRecordType2LogMsgOuterClass$ZFRecordType2LogMsg)msg).toBuilder().setRecordType(1).build()).toByteArray();
                    break;
                }
            case 33:
                if(msg instanceof ZFRecordType3LogMsgOuterClass$ZFRecordType3LogMsg){
                    message = ((ZFRecordType3LogMsgOuterClass$ZFRecordType3LogMsg)
                            ((ZFRecordType3LogMsgOuterClass$ZFRecordType3LogMsg)msg).toBuilder().setRecordType(1).build()).toByteArray();
                    break;
                }
            case 34:
                if(msg instanceof IMELogMsgOuterClass$IMELogMsg) {
                    message = ((IMELogMsgOuterClass$IMELogMsg)
                            ((IMELogMsgOuterClass$IMELogMsg) msg).toBuilder().setLogType(1).build()).toByteArray();
                    break;
                }
            case 35:
                if(msg instanceof IChannelLogMsgOuterClass$IChannelLogMsg) {
                    message = ((IChannelLogMsgOuterClass$IChannelLogMsg)
                            ((IChannelLogMsgOuterClass$IChannelLogMsg) msg).toBuilder().setLogType(1).build()).toByteArray();
                    break;
                }
            default:
                // Reached for types with no case, and for a listed type whose message matched none
                // of the checks from its case down; the message is then serialized unchanged.
                message = msg.toByteArray();
                break;
        }
        return message;
    }

    /**
     * Each call builds a new DataCipher; insertMessages stores the result in the value column.
     */
    public static byte[] encryptBytes(byte[] object) {
        return new DataCipher().encryptBytes(object);
    }

    /**
     * String counterpart of encryptBytes, also using a new DataCipher for each call.
     */
    public static byte[] encryptString(String object) {
        return new DataCipher().encryptString(object);
    }

}
