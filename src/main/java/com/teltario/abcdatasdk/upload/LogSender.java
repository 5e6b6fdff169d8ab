package com.teltario.abcdatasdk.upload;

import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.teltario.abcdatasdk.provider.PermissionUris;
import com.teltario.abcdatasdk.store.DcUtils;
import com.teltario.abcdatasdk.store.DebugLog;
import com.teltario.abcdatasdk.transport.RetryHelper;
import com.teltario.abcdatasdk.facade.protobuf.ABCLogMsgBuilder;
import com.teltario.abcdatasdk.facade.protobuf.ABCProtos$ABCLogMsg;
import com.teltario.abcdatasdk.facade.protobuf.ExtraColumnMsgOuterClass$ExtraColumnMsg;
import com.google.protobuf.MessageLite;

import java.io.DataOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public class LogSender extends UploadBase {
    private static final String TAG = LogSender.class.toString();
    private String lastResponseCode;

    /**
     * Copies the message into a new builder, stamps the SDK version and decodes the stored
     * identifier fields before sending; the input message itself is not changed.
     */
    public static ABCLogMsgBuilder buildLogBuilder(ABCProtos$ABCLogMsg abcLogMsg) {
        ABCLogMsgBuilder builder = ABCProtos$ABCLogMsg.newBuilder();
        builder.mergeFrom(abcLogMsg);
        builder.setSdkVersion("1.0.0.26_3");
        if (!TextUtils.isEmpty(abcLogMsg.getDeviceInfo1())) {
            builder.setDeviceInfo1(DcUtils.decodeString(abcLogMsg.getDeviceInfo1()));
        }
        if (!TextUtils.isEmpty(abcLogMsg.getDeviceInfo2())) {
            // Each device identifier is passed through DcUtils.decodeString only when it is
            // non-empty, so empty fields stay empty instead of being decoded.
            builder.setDeviceInfo2(DcUtils.decodeString(abcLogMsg.getDeviceInfo2()));
        }
        if (!TextUtils.isEmpty(abcLogMsg.getDeviceInfo3())) {
            builder.setDeviceInfo3(DcUtils.decodeString(abcLogMsg.getDeviceInfo3()));
        }
        if (!TextUtils.isEmpty(abcLogMsg.getTimeZone())) {
            builder.setTimeZone(DcUtils.decodeString(abcLogMsg.getTimeZone()));
        }
        if (!TextUtils.isEmpty(abcLogMsg.getDeviceInfo5())) {
            builder.setDeviceInfo5(DcUtils.decodeString(abcLogMsg.getDeviceInfo5()));
        }
        return builder;
    }

    private static String getDebugStr(MessageLite data) {
        String debugStr = "";
        if (data == null) {
            return debugStr;
        }
        try {
            if (data instanceof ABCProtos$ABCLogMsg) {
                String I = ((ABCProtos$ABCLogMsg) data).getDeviceInfo1();
                String IMEI = ((ABCProtos$ABCLogMsg) data).getDeviceInfo2();
                String IMEI2 = ((ABCProtos$ABCLogMsg) data).getDeviceInfo3();
                String advertisingId = ((ABCProtos$ABCLogMsg) data).getDeviceInfo5();
                String cdnVersion = ((ABCProtos$ABCLogMsg) data).getCDNVersion();
                String sdkVersion = ((ABCProtos$ABCLogMsg) data).getSDKVersion();
                //单独取ZipFile的数目
                String filesCounts = "0";
                List<ExtraColumnMsgOuterClass$ExtraColumnMsg> extraColumnMsgList =
                        ((ABCProtos$ABCLogMsg) data).getExtraColumnsList();
                for (int i = 0; i < extraColumnMsgList.size(); i++) {
                    // If several extra columns use the key "filesNum", the last one wins; with
                    // none, the count stays "0".
                    filesCounts = "filesNum".equals(extraColumnMsgList.get(i).getColumnName()) ?
                            extraColumnMsgList.get(i).getValue() : filesCounts ;
                }
                //install app log
                String callFrom = ((ABCProtos$ABCLogMsg) data).getDCSDK().getCallSDKApp();
                int totalInstallApps = ((ABCProtos$ABCLogMsg) data).getDCSDK().getTotalInstalledSDKApps();
                int callLogCount = ((ABCProtos$ABCLogMsg) data).getCallLogsCount();
                int eventAnalyticsCount = ((ABCProtos$ABCLogMsg) data).getEventAnalyticsCount();
                int dvpLogCount = ((ABCProtos$ABCLogMsg) data).getDVPLogsCount();
                int launcherLogCount = ((ABCProtos$ABCLogMsg) data).getLauncherLogsCount();
                int monetizationLogsCount = ((ABCProtos$ABCLogMsg) data).getMonetizationLogsCount();
                int locationCount = ((ABCProtos$ABCLogMsg) data).getLocationCount();
                int smAppActivityLogCount = ((ABCProtos$ABCLogMsg) data).getSMAppActivityLogsCount();
                int smAutoStartMangerLogCount = ((ABCProtos$ABCLogMsg) data).getSMAutoStartMangerLogsCount();
                int smBatteryHealthLogCount = ((ABCProtos$ABCLogMsg) data).getSMBatteryHealthLogsCount();
                int smDeviceStartLogCount = ((ABCProtos$ABCLogMsg) data).getSMDeviceRestartLogsCount();
                int smPowerSaverModeLogCount = ((ABCProtos$ABCLogMsg) data).getSMPowerSaverModeLogsCount();

                int zfActivityLogCount = ((ABCProtos$ABCLogMsg) data).getZFActivityLogsCount();
                int zfWorkoutLogCount = ((ABCProtos$ABCLogMsg) data).getZFWorkoutLogsCount();
                int zfHeartRateLogCount = ((ABCProtos$ABCLogMsg) data).getZFHeartRateLogsCount();
                int zfWeightLogCount = ((ABCProtos$ABCLogMsg) data).getZFWeightLogsCount();
                int zfFiveADayLogCount = ((ABCProtos$ABCLogMsg) data).getZFFiveADayLogsCount();
                int zfSleepLogCount = ((ABCProtos$ABCLogMsg) data).getZFSleepLogsCount();

                int imeLogCount = ((ABCProtos$ABCLogMsg) data).getIMELogsCount();
                int ichannelLogCount = ((ABCProtos$ABCLogMsg) data).getIChannelLogsCount();

                debugStr = "D: " + IMEI2 + ", I: " + I + ", M: " + IMEI + " , A:" + advertisingId +"\n" +
                           "Call from: "+ callFrom +"\n" +
                           "Total installed apps: "+ totalInstallApps +"\n" +
                           "CDN_Version: " + cdnVersion +"\n" +
                           "SDK_Version: " + sdkVersion +"\n" +
                           "callLogCount: "+ callLogCount +"\n" +
                           "eventAnalyticsCount: "+ eventAnalyticsCount +"\n" +
                           "DVPLogCount: "+ dvpLogCount +"\n" +
                           "LauncherLogCount: "+ launcherLogCount +"\n" +
                           "MonetizationLogsCount:"+ monetizationLogsCount +"\n" +
                           "LocationCount:"+ locationCount +"\n" +
                           "SMAppActivityLogCount:"+ smAppActivityLogCount +"\n" +
                           "SMAutoStartMangerLogCount:"+ smAutoStartMangerLogCount +"\n" +
                           "SMBatteryHealthLogCount:"+ smBatteryHealthLogCount +"\n" +
                           "SMDeviceStartLogCount:"+ smDeviceStartLogCount +"\n" +
                           "SMPowerSaverModeLogCount:"+ smPowerSaverModeLogCount +"\n" +
                           "ZFActivityLogCount:"+ zfActivityLogCount +"\n" +
                           "ZFWorkoutLogCount:"+ zfWorkoutLogCount +"\n" +
                           "ZFHeartRateLogCount:"+ zfHeartRateLogCount +"\n" +
                           "ZFWeightLogCount:"+ zfWeightLogCount +"\n" +
                           "ZFFiveADayLogCount:"+ zfFiveADayLogCount +"\n" +
                           "ZFSleepLogCount:"+ zfSleepLogCount +"\n" +
                           "IMELogCount:"+ imeLogCount +"\n" +
                           "IChannelLogsCount:"+ ichannelLogCount +"\n" +
                           "FilesCount:"+ filesCounts;
            }
            // The size line is appended for every message type, so anything other than
            // ABCProtos$ABCLogMsg yields only the size line.
            return debugStr + "\nABCLogMsgSize: " + data.toByteArray().length;
        } catch (Exception e) {
            DebugLog.logError(TAG, "Fail in getDebugStr: " + e.toString());
        }
        return "";
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public final boolean sendMultipart(Context context, URL endpoint, HashMap<String, String> requestProperties,
                                       ABCLogMsgBuilder builder) {
        boolean result = false;
        try {
            if (context != null && !TextUtils.isEmpty(endpoint.toString()) && builder != null) {
                MultipartWriter multipartWriter = new MultipartWriter(endpoint, requestProperties);
                int recordCounts = builder.getExtraColumnsCount();
                ArrayList<ExtraColumnMsgOuterClass$ExtraColumnMsg> extraColumnMsgArrayList = new ArrayList<>();
                ArrayList<ExtraColumnMsgOuterClass$ExtraColumnMsg> extraColumnMsgTempArrayList = new ArrayList<>();
                HashMap<Uri ,String> uriPathMap = new HashMap<>();
                long maxFileSize = DcUtils.getFileSizeLimit(context);

                // Splits extra columns into two groups. Zip-named columns become file parts and
                // are dropped from the proto; all other columns are kept and sent inside the
                // proto.
                for (int i = 0; i < recordCounts; i++ ) {
                    String fileName = builder.getExtraColumn(i).getColumnName();
                    String contentType = URLConnection.guessContentTypeFromName(fileName);
                    if (!TextUtils.isEmpty(contentType) && contentType.endsWith("zip")) {
                        Uri rawUriInput = Uri.parse(builder.getExtraColumn(i).getValue());
                        List<String> pathSegments = rawUriInput.getPathSegments();
                        String pathString = "";
                        for (String segment : pathSegments ) {
                            // Joins the URI path segments with ':' and leaves a trailing ':' that
                            // is cut off before use. For example, segments a and b give "a:b:",
                            // which is passed on as "a:b".
                            pathString += segment + ":";
                        }
                        if (!"".equals(pathString)) {
                            // The stream is opened before the size check, so a missing or
                            // forbidden file is caught here and skipped instead of failing the
                            // whole upload.
                            try (InputStream inputStream = context.getApplicationContext().getContentResolver().
                                    openInputStream(Uri.parse(builder.getExtraColumn(i).getValue()))) {
                                ContentResolver contentResolver = context.getContentResolver();
                                PermissionUris.getInstance(context);
                                String fileSize = contentResolver.getType(PermissionUris.buildRawUri(rawUriInput.getAuthority(),
                                        "DFS", pathString.substring(0, pathString.length() - 1)));
                                // The size comes back as a decimal string from getType on a "DFS"
                                // URI. A file is attached only when that string is non-empty and
                                // at most the limit. Otherwise it is skipped without error, and it
                                // is not restored to the builder on failure.
                                if (!TextUtils.isEmpty(fileSize) && (Long.valueOf(fileSize) <= maxFileSize)) {
                                    multipartWriter.addStreamPart(zipFieldName, fileName, inputStream);
                                    uriPathMap.put(rawUriInput,pathString);
                                    extraColumnMsgTempArrayList.add(ExtraColumnMsgOuterClass$ExtraColumnMsg.newBuilder()
                                            .addLabel(builder.getExtraColumn(i).getColumnName())
                                            .addExtraLabel(builder.getExtraColumn(i).getValue())
                                            .build());
                                }
                            } catch (FileNotFoundException | SecurityException notFoundCaught) {
                                if (DebugLog.isForceLog()) {
                                    DebugLog.error(notFoundCaught);
                                }
                            }
                        }
                    } else {
                        extraColumnMsgArrayList.add(ExtraColumnMsgOuterClass$ExtraColumnMsg.newBuilder()
                                .addLabel(builder.getExtraColumn(i).getColumnName())
                                .addExtraLabel(builder.getExtraColumn(i).getValue())
                                .build());
                    }
                }

                // The builder is cleared and only non-zip columns are re-added, so the proto part
                // carries no file URIs. This must happen before addProtoPart serializes the
                // builder.
                builder.clearExtraColumns();
                for (ExtraColumnMsgOuterClass$ExtraColumnMsg extraColumnMsg : extraColumnMsgArrayList) {
                    builder.setExtraColumn(extraColumnMsg);
                }

                multipartWriter.addProtoPart(protoBufFieldName, protoFileFieldName, builder.build());
                result = multipartWriter.finish();
                if (!result) {
                    // On failure, the zip columns that were attached are put back so a retry will
                    // try those files again. Oversized or unreadable ones are not put back.
                    for (ExtraColumnMsgOuterClass$ExtraColumnMsg extraColumnMsg : extraColumnMsgTempArrayList) {
                        builder.setExtraColumn(extraColumnMsg);
                    }
                } else {
                    Iterator iter = uriPathMap.entrySet().iterator();
                    int filesCount = 0;
                    while (iter.hasNext()) {
                        Map.Entry entry = (Map.Entry) iter.next();
                        try {
                            ContentResolver contentResolver = context.getContentResolver();
                            PermissionUris.getInstance(context);
                            // After a successful send, getType on a "DF" URI is called for each
                            // uploaded file only for its side effect on the provider; the returned
                            // value is ignored. filesCount counts only the calls that did not
                            // throw NullPointerException.
                            contentResolver.getType(PermissionUris.buildRawUri(((Uri)entry.getKey()).getAuthority(),
                            "DF", ((String) entry.getValue()).substring(0,
                                    ((String) entry.getValue()).length() - 1)));
                            filesCount ++;
                        } catch (NullPointerException notFoundCaught) {
                            DebugLog.error(notFoundCaught);
                        }
                    }
                    // The filesNum column is added after the send, so it appears in the debug
                    // string but was not part of the uploaded proto.
                    builder.setExtraColumn(ExtraColumnMsgOuterClass$ExtraColumnMsg.newBuilder().addLabel(filesNumFieldName).
                            addExtraLabel(String.valueOf(filesCount)).build());
                    DebugLog.logDebug(TAG, getDebugStr(builder.build()));
                    DebugLog.logAlways(TAG, "4.Send success (Multipart)");
                }
            } else {
                DebugLog.logError(TAG, " Send failed due to context , url or builder not ready");
            }
        } catch (IOException e) {
            DebugLog.error(e);
        }
        return result;
    }

    /**
     * 输出流协议Proto数据
     * @return true 上传完成并成功
     */
    public final boolean sendContent(URL endpoint, HashMap<String, String> requestProperties,
                                     MessageLite protoBuffer) throws IOException {
        boolean result = false;
        // An empty endpoint or a null message returns false without opening a connection.
        if (!TextUtils.isEmpty(endpoint.toString()) && protoBuffer != null) {
            HttpsURLConnection connection = (HttpsURLConnection) endpoint.openConnection();
            try {
                connection.setRequestMethod("POST");
                connection.setUseCaches(false);
                connection.setDoOutput(true);
                for (Map.Entry<String, String> entry : requestProperties.entrySet()) {
                    connection.setRequestProperty(entry.getKey(), entry.getValue());
                }
                DataOutputStream dataOutputStream = new DataOutputStream(connection.getOutputStream());
                protoBuffer.writeTo(dataOutputStream);
                dataOutputStream.flush();
                dataOutputStream.close();
                int responseCode = connection.getResponseCode();
                // Only 201 Created counts as success; any other status, including 200, is treated
                // as a failure.
                result = HttpURLConnection.HTTP_CREATED == (responseCode);
            } catch (Exception e) {
                Log.e(TAG, "Fail in sendContent:" + e.toString());
            } finally {
                if (!result) {
                    // In the failure path, getResponseCode is called again. If the request never
                    // reached the server, this can throw an IOException out of the finally block,
                    // which the method's throws clause allows.
                    DebugLog.logError(TAG, "Fail in sendContent, HTTP error code: " + connection.getResponseCode()
                            + ", message: " + RetryHelper.getHttpErrorMessage(connection.getResponseCode()));
                    this.lastResponseCode = Integer.toString(connection.getResponseCode());
                } else {
                    DebugLog.logDebug(TAG, getDebugStr(protoBuffer));
                    DebugLog.logAlways(TAG, "4.Send success");
                }
                connection.disconnect();
            }
        }
        return result;
    }

    /**
     * Holds the status code of the last failed sendContent as a string. It is null until a failure
     * happens and is not cleared after a later success.
     */
    public final String getLastResponseCode() {
        return this.lastResponseCode;
    }
}
