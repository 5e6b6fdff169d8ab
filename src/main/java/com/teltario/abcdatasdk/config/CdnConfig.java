package com.teltario.abcdatasdk.config;

import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.teltario.abcdatasdk.encryption.DataCipher;
import com.teltario.abcdatasdk.facade.LogInserter;
import com.teltario.abcdatasdk.provider.PermissionUris;
import com.teltario.abcdatasdk.provider.TableColumns;
import com.teltario.abcdatasdk.store.DcUtils;
import com.teltario.abcdatasdk.store.DebugLog;

import java.net.ConnectException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds settings read from the remote JSON or its cached copy. Every getter falls back to a
 * built-in default when no config has been loaded or the value is empty. Non-numeric values make
 * Long.valueOf throw NumberFormatException to the caller.
 */
public class CdnConfig {
    private static final String TAG = CdnConfig.class.toString();
    private Context mContext;
    private boolean cdnUnavailable = false;
    private String cdnJson;
    private HashMap<String, String> headers = null;
    private HashMap<String, String> config = null;
    private JSONObject headersJson = null;
    private ArrayList<JSONObject> resources = null;

    public CdnConfig(Context context) {
        mContext = context;
    }

    // Tries up to three times, waiting longer after each connection failure.
    private byte[] fetchContent(URL url, Map<String, String> options, int retryTime) {
        byte[] bytes = null;
        int tryTime = 0;
        boolean connected = false;
        while (tryTime++ < 3) {
            try {
                bytes = DcUtils.readStream(DcUtils.openGetStream(url,null,0));
                connected = true;
                break;
            } catch (ConnectException conectException) {
                try {
                    // report the connection failure
                    String id = "CDN_" + String.valueOf(System.currentTimeMillis());
                    DcUtils.dispatch(mContext, id, "fail to connect CDN", mContext.getPackageName());
                    DebugLog.logDebug(TAG, "Retry the connection after " + 15 * (tryTime) + " seconds");
                    Thread.sleep(1000 * 15 * tryTime);
                } catch (InterruptedException e) {
                    DebugLog.error(e);
                }
            } catch (Exception exception) {
                DebugLog.logWarning(TAG, "Fail in getUrlContent: " + exception.toString());
            }
        }
        if (!connected) {
            DebugLog.logWarning(TAG, "getUrlContent failed when getUrlContent()");
        }
        return bytes;
    }

    /**
     * Returns null on any failure, so the caller can treat it as unavailable. The decrypted text
     * is also kept in cdnJson for getCdnJson.
     */
    private JSONObject syncFromCdn() {
        JSONObject json = null;
        try {
            URL apiUrl = new URL("https://config.example/abcqueuekey/0.0.1/abc_queue_access");
            byte[] bytes = fetchContent(apiUrl, null, 0);
            if (bytes != null) {
                DataCipher dataCipher = new DataCipher();
                cdnJson = DcUtils.unescape(dataCipher.decryptBase64ToString(bytes));
                json = new JSONObject(cdnJson);
            }
        } catch (Exception e) {
            DebugLog.logError(TAG, "Fail to sync CDN data");
            DebugLog.error(e);
        } catch (UnsatisfiedLinkError unsatisfiedLinkError) {
            DebugLog.logDebug(TAG, "unsatisfiedLinkError: " + unsatisfiedLinkError.toString());
        }
        return json;
    }

    /**
     * Appends to resources rather than replacing them. Any failure is only logged and leaves the
     * primary resources in place.
     */
    private void loadBackupResources() {
        try {
            URL backupUrl = new URL(config.get("backup_file_url"));
            byte[] bytes = fetchContent(backupUrl, null, 0);
            if (bytes != null) {
                String backupJson = DcUtils.encode(bytes);
                backupJson = DcUtils.unescape(backupJson);
                JSONObject backupJsonObject = new JSONObject(backupJson);
                for (int i = 0; i < backupJsonObject.getJSONArray("resource").length(); i++) {
                    resources.add(backupJsonObject.getJSONArray("resource").getJSONObject(i));
                }
            }
        } catch (Exception e) {
            DebugLog.logError(TAG, "Fail to switch backup url: " + e.toString());
        }
    }

    public final long getSdkUploadBytesLimitEachTime() {
        long sdkUploadBytesLimitEachTime = 0;
        if (config == null)
            return sdkUploadBytesLimitEachTime;
        String sdkUploadBytesLimitEachTimeString = config.get("sdk_upload_bytes_limit_each_time");
        if (!TextUtils.isEmpty(sdkUploadBytesLimitEachTimeString))
            sdkUploadBytesLimitEachTime = Long.valueOf(sdkUploadBytesLimitEachTimeString);
        return sdkUploadBytesLimitEachTime;
    }

    public final long getProviderRowLimit() {
        long providerRowLimit = 5000;
        if (config == null)
            return providerRowLimit;
        String providerRowLimitString = config.get("provider_row_limit");
        if (!TextUtils.isEmpty(providerRowLimitString))
            providerRowLimit = Long.valueOf(providerRowLimitString);
        return providerRowLimit;
    }

    public final long getRetryTimeout() {
        long retryTimeout = 3 * 1000;
        if (config == null)
            return retryTimeout;
        String retryTimeoutString = config.get("retry_timeout");
        if (!TextUtils.isEmpty(retryTimeoutString))
            retryTimeout = Long.valueOf(retryTimeoutString);
        return retryTimeout;
    }

    public final String getCountryCodeUrl() {
        String countryCodeUrl = "";
        if (config != null)
            countryCodeUrl = config.get("country_code_url");
        if (TextUtils.isEmpty(countryCodeUrl))
            countryCodeUrl = "";
        return countryCodeUrl;
    }

    public final String getVersion() {
        String version = "";
        if (config != null)
            version = config.get("version");
        if (TextUtils.isEmpty(version))
            version = "";
        return version;
    }

    /**
     * The list is returned encrypted, and an empty string when absent.
     */
    public final String getAppWhitelist() {
        String string = "";
        if (config != null)
            string = config.get("app_whitelist");
        if (!TextUtils.isEmpty(string)) {
            string = new String(LogInserter.encryptString(string));
        } else {
            string = "";
        }
        return string;
    }

    public final Long getSdkFileUploadLimitUnit() {
        Long sdkFileUploadLimitUnit = (long) 50000;
        if (config == null)
            return sdkFileUploadLimitUnit;
        String sdkFileUploadLimitUnitString = config.get("sdk_file_upload_limit_unit");
        if (!TextUtils.isEmpty(sdkFileUploadLimitUnitString))
            sdkFileUploadLimitUnit = Long.valueOf(sdkFileUploadLimitUnitString);
        return sdkFileUploadLimitUnit;
    }

    /**
     * Returns an absolute time, not a length: start of today plus the period, or by default start
     * of tomorrow.
     */
    public final long getCdnSyncPeriod() {
        long cdnSyncPeriod = DcUtils.getStartOfDayMillis() + DateUtils.DAY_IN_MILLIS;
        if (config == null)
            return cdnSyncPeriod;
        String cdnSyncPeriodString = config.get("cdn_sync_period");
        if (!TextUtils.isEmpty(cdnSyncPeriodString))
            cdnSyncPeriod = Long.valueOf(cdnSyncPeriodString) + DcUtils.getStartOfDayMillis();
        return cdnSyncPeriod;
    }

    public final String getCdnJson() {
        String string = "";
        if (!TextUtils.isEmpty(cdnJson))
            string = new String(LogInserter.encryptString(cdnJson));
        return string;
    }

    public final boolean isCdnUnavailable() {
        return cdnUnavailable;
    }

    /**
     * True when no config is loaded or the value is missing. Any value other than exactly "true"
     * gives false.
     */
    public final boolean isCollectLocationInfo() {
        if (config == null)
            return true;
        String doCollectLocationInfo = config.get("do_collect_location_info");
        return TextUtils.isEmpty(doCollectLocationInfo) || "true".equals(doCollectLocationInfo);
    }

    public final String getLocationAppList() {
        String string = "";
        if (config != null)
            string = config.get("location_app_list");
        if (!TextUtils.isEmpty(string)) {
            string = new String(LogInserter.encryptString(string));
        } else {
            string = "";
        }
        return string;
    }

    public final long getLocationPeriodTime() {
        long locationPeriodTime = DateUtils.MINUTE_IN_MILLIS * 30;
        if (config == null)
            return locationPeriodTime;
        String locationPeriodTimeString = config.get("location_period_time");
        if (!TextUtils.isEmpty(locationPeriodTimeString))
            locationPeriodTime = Long.valueOf(locationPeriodTimeString);
        return locationPeriodTime;
    }

    public final long getLocationAccuracy() {
        long locationAccuracy = 200;
        if (config == null)
            return locationAccuracy;
        String locationAccuracyString = config.get("location_accuracy");
        if (!TextUtils.isEmpty(locationAccuracyString))
            locationAccuracy = Long.valueOf(locationAccuracyString);
        return locationAccuracy;
    }

    /**
     * Rebuilds headers, config and resources on every call, so earlier values are lost even if
     * loading then fails.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
	public final void loadCdnConfig() {
        if (mContext == null)
            return;

        headers = new HashMap<>();
        config = new HashMap<>();
        resources = new ArrayList<>();

        try {
            long cdnSyncPeriodTime = 0;
            ContentResolver contentResolver = mContext.getContentResolver();
            Uri uri = PermissionUris.getInstance(mContext).getElementUri(mContext.getPackageName(), 2);
            
            try (Cursor csyCursor = contentResolver.query(uri, TableColumns.infoColumns, "key ='I_C_S_T'", null, null)) {
                if (csyCursor != null && csyCursor.moveToFirst())
                    cdnSyncPeriodTime = csyCursor.getLong(1);
                else
                    cdnSyncPeriodTime = 0;
            } catch (Exception e) {
                DebugLog.logError(TAG, "Fail to get sync cdn period time: " + e.toString());
            }

            JSONObject jsonObject;

            // The cached copy is used only while the stored next sync time is still after the
            // start of today. A missing row gives 0, which forces a fetch.
            if (DcUtils.getStartOfDayMillis() >= cdnSyncPeriodTime) {
                jsonObject = syncFromCdn();
            } else {
                try (Cursor cdcCursor = contentResolver.query(uri, TableColumns.infoColumns, "key ='I_C_D'", null, null)) {
                    String cdnJson = "";
                    if (cdcCursor != null && cdcCursor.moveToFirst()) {
                        cdnJson = DcUtils.decodeString(cdcCursor.getString(1));
                    }
                    if (TextUtils.isEmpty(cdnJson))
                        jsonObject = syncFromCdn();
                    else
                        jsonObject = new JSONObject(cdnJson);
                } catch (Exception e) {
                    // A corrupt or unreadable cached copy also falls back to a fresh fetch.
                    jsonObject = syncFromCdn();
                    DebugLog.logError(TAG, "Fail to get local CDN data: " + e.toString());
                }
            }

            // This is the only place cdnUnavailable is set, and it is never set back to false.
            if (jsonObject == null) {
                cdnUnavailable = true;
                return;
            }

            // Test logging selects the stage resources and skips the backup list.
            if (DebugLog.isTestLoggable()) {
                for (int i = 0; i < jsonObject.getJSONArray("stage_resource").length(); i++) {
                    resources.add(jsonObject.getJSONArray("stage_resource").getJSONObject(i));
                }
            } else {
                for (int i = 0; i < jsonObject.getJSONArray("resource").length(); i++) {
                    resources.add(jsonObject.getJSONArray("resource").getJSONObject(i));
                }
                loadBackupResources();
            }

            // Each key is read with get, which throws on a missing field. The loop then stops, and
            // only the entries put before it remain in config.
            JSONObject key = jsonObject.getJSONObject("key");

            config.put("front", key.get("front").toString());
            config.put("tail", key.get("tail").toString());
            config.put("version", key.get("version").toString());
            config.put("backup_file_url", jsonObject.get("backup_file_url").toString());
            config.put("sdk_upload_bytes_limit_by_day", jsonObject.get("sdk_upload_bytes_limit_by_day").toString());
            config.put("sdk_upload_bytes_limit_each_time", jsonObject.get("sdk_upload_bytes_limit_each_time").toString());
            config.put("provider_row_limit", jsonObject.get("provider_row_limit").toString());
            config.put("retry_timeout", jsonObject.get("retry_timeout").toString());
            config.put("country_code_url", jsonObject.get("country_code_url").toString());
            if (DebugLog.isTestLoggable())
                config.put("app_whitelist", jsonObject.getJSONArray("app_whitelist_test").toString());
            else
                config.put("app_whitelist", jsonObject.getJSONArray("app_whitelist").toString());
            config.put("sdk_file_upload_limit_unit", jsonObject.get("sdk_file_upload_limit_unit").toString());
            config.put("sdk_upload_bytes_limit_unit", jsonObject.get("sdk_upload_bytes_limit_unit").toString());
            config.put("sdk_upload_bytes_limit_buffer", jsonObject.get("sdk_upload_bytes_limit_buffer").toString());
            config.put("sdk_upload_bytes_header_space", jsonObject.get("sdk_upload_bytes_header_space").toString());
            config.put("sdk_db_num_filter", jsonObject.get("sdk_db_num_filter").toString());
            config.put("sdk_upload_log_period", jsonObject.get("sdk_upload_log_period").toString());
            config.put("sdk_upload_device_info_period", jsonObject.get("sdk_upload_device_info_period").toString());
            config.put("do_collect_location_info", jsonObject.get("do_collect_location_info").toString());
            config.put("cdn_sync_period", jsonObject.get("cdn_sync_period").toString());
            config.put("location_period_time", jsonObject.get("location_period_time").toString());
            config.put("location_accuracy", jsonObject.get("location_accuracy").toString());
            config.put("location_app_list", jsonObject.getJSONArray("location_app_list").toString());

        } catch (Exception e) {
            DebugLog.logError(TAG, "Fail to sync CDN data");
            DebugLog.error(e);
        } catch (UnsatisfiedLinkError unsatisfiedLinkError) {
            DebugLog.logDebug(TAG, "unsatisfiedLinkError: " + unsatisfiedLinkError.toString());
        }
    }

    /**
     * Loads config on first use. Each call then picks a random resource and a random authorization
     * entry, so repeated calls may return different headers.
     */
    public final HashMap<String, String> getHeaders() {
        if (headers == null)
            loadCdnConfig();
        try {
            if (resources != null) {
                if (headers != null)
                    headers.clear();
                int randomNum = DcUtils.randomInt(0, resources.size() - 1);
                headers.put("uri", resources.get(randomNum).get("uri").toString());
                headersJson = (JSONObject) resources.get(randomNum).get("headers");
                randomNum = DcUtils.randomInt(0, headersJson.getJSONArray("authorization").length() - 1);
                Iterator<String> keysItr = headersJson.keys();
                while (keysItr.hasNext()) {
                    String key = keysItr.next();
                    // Authorization is an array of choices and is added separately as one chosen
                    // element.
                    if (!"authorization".equals(key))
                        headers.put(key, headersJson.getString(key));
                }
                headers.put("authorization", headersJson.getJSONArray("authorization").get(randomNum).toString());
            }
        } catch (JSONException e) {
            DebugLog.logError(TAG, "Fail to create header: " + e.toString());
        }

        return headers;
    }

    /**
     * A null config gives 0, while a missing or empty value gives one hour.
     */
    public final long getSdkUploadLogPeriod() {
        long sdkUploadLogPeriod = 0;
        if (config == null)
            return sdkUploadLogPeriod;
        String sdkUploadLogPeriodString = config.get("sdk_upload_log_period");
        if (TextUtils.isEmpty(sdkUploadLogPeriodString)) {
            sdkUploadLogPeriod = DateUtils.HOUR_IN_MILLIS;
        } else {
            sdkUploadLogPeriod = Long.valueOf(sdkUploadLogPeriodString);
        }
        return sdkUploadLogPeriod;
    }

    /**
     * Returns 0 without config, unlike getSdkUploadBytesLimitUnit, which returns 64000 in that
     * case.
     */
    public final long getUploadBytesLimitUnit() {
        if (config == null)
            return 0;
        return getSdkUploadBytesLimitUnit();
    }

    public final long getSdkUploadBytesLimitUnit() {
        long sdkUploadBytesLimitUnit = 64000;
        if (config == null)
            return sdkUploadBytesLimitUnit;
        String sdkUploadBytesLimitUnitString = config.get("sdk_upload_bytes_limit_unit");
        if (!TextUtils.isEmpty(sdkUploadBytesLimitUnitString))
            sdkUploadBytesLimitUnit = Long.valueOf(sdkUploadBytesLimitUnitString);
        return sdkUploadBytesLimitUnit;
    }

    public final long getSdkUploadBytesLimitBuffer() {
        long sdkUploadBytesLimitBuffer = 3000;
        if (config == null)
            return sdkUploadBytesLimitBuffer;
        String sdkUploadBytesLimitBufferString = config.get("sdk_upload_bytes_limit_buffer");
        if (!TextUtils.isEmpty(sdkUploadBytesLimitBufferString))
            sdkUploadBytesLimitBuffer = Long.valueOf(sdkUploadBytesLimitBufferString);
        return sdkUploadBytesLimitBuffer;
    }

    public final long getSdkUploadBytesHeaderSpace() {
        long sdkUploadBytesHeaderSpace = 2000;
        if (config == null)
            return sdkUploadBytesHeaderSpace;
        String sdkUploadBytesHeaderSpaceString = config.get("sdk_upload_bytes_header_space");
        if (!TextUtils.isEmpty(sdkUploadBytesHeaderSpaceString))
            sdkUploadBytesHeaderSpace = Long.valueOf(sdkUploadBytesHeaderSpaceString);
        return sdkUploadBytesHeaderSpace;
    }

    /**
     * A null config gives 0, while a missing or empty value gives 15 days.
     */
    public final long getSdkUploadDeviceInfoPeriod() {
        long sdkUploadDeviceInfoPeriod = 0;
        if (config == null)
            return sdkUploadDeviceInfoPeriod;
        String sdkUploadDeviceInfoPeriodString = config.get("sdk_upload_device_info_period");
        if (TextUtils.isEmpty(sdkUploadDeviceInfoPeriodString)) {
            sdkUploadDeviceInfoPeriod = 15 * DateUtils.DAY_IN_MILLIS;
        } else {
            sdkUploadDeviceInfoPeriod = Long.valueOf(sdkUploadDeviceInfoPeriodString);
        }
        return sdkUploadDeviceInfoPeriod;
    }

    public final long getSdkUploadBytesLimitByDay() {
        long sdkUploadBytesLimitByDay = 0;
        if (config == null)
            return sdkUploadBytesLimitByDay;
        String sdkUploadBytesLimitByDayString = config.get("sdk_upload_bytes_limit_by_day");
        if (!TextUtils.isEmpty(sdkUploadBytesLimitByDayString))
            sdkUploadBytesLimitByDay = Long.valueOf(sdkUploadBytesLimitByDayString);
        return sdkUploadBytesLimitByDay;
    }
}
