package com.teltario.abcdatasdk.store;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.google.protobuf.MessageLite;
import com.teltario.abcdatasdk.encryption.DataCipher;
import com.teltario.abcdatasdk.provider.PermissionUris;
import com.teltario.abcdatasdk.provider.TableColumns;
import com.teltario.abcdatasdk.service.MessageRegistry;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;
import java.util.Map;
import java.util.Random;

/**
 * Shared helpers of the SDK: the cipher wrappers, stream and time helpers, and the counts and
 * settings read back from the SDK's own provider.
 */
public final class DcUtils {
    private static final String TAG = DcUtils.class.toString();
    private static final Random random = new Random();

    private DcUtils() {
    }

    public static byte[] decode(byte[] encoded) {
        return new DataCipher().decryptBase64ToBytes(encoded);
    }

    public static String decodeString(String encoded) {
        return new DataCipher().decryptString(encoded);
    }

    public static String encode(byte[] encoded) {
        return new DataCipher().decryptBase64ToString2(encoded);
    }

    /** Config text may arrive as a quoted JSON string; this gives back the plain text. */
    public static String unescape(String text) {
        if (text == null) {
            return "";
        }
        String result = text.trim();
        if (result.length() >= 2 && result.startsWith("\"") && result.endsWith("\"")) {
            result = result.substring(1, result.length() - 1)
                    .replace("\\\"", "\"").replace("\\/", "/").replace("\\\\", "\\");
        }
        return result;
    }

    public static boolean isEmpty(byte[] data) {
        return data == null || data.length == 0;
    }

    /** Both bounds are included. */
    public static int randomInt(int min, int max) {
        return min + random.nextInt(max - min + 1);
    }

    public static long getStartOfDayMillis() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static long getSerializedSize(MessageLite message) {
        return message.getSerializedSize();
    }

    /** Opens a GET request; a refused connection surfaces as ConnectException. */
    public static InputStream openGetStream(URL url, Map<String, String> headers, int timeout) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestMethod("GET");
        if (timeout > 0) {
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
        }
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                connection.setRequestProperty(entry.getKey(), entry.getValue());
            }
        }
        return connection.getInputStream();
    }

    public static byte[] readStream(InputStream input) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            byte[] buffer = new byte[4096];
            int read;
            while ((read = input.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            input.close();
        }
        return out.toByteArray();
    }

    /** Stores a String or Long value under key in the sdk info of package pkg. */
    public static int dispatch(Context context, String key, Object value, String pkg) {
        return new ValueWriter().write(context, key, value, pkg);
    }

    public static int getRecordCount(Context context, String pkg, boolean packed) {
        return (int) queryLong(context, pkg, "COUNT(*)", packed ? "flags = 1" : "flags = 0");
    }

    public static long getPackedTotalSize(Context context, String pkg, boolean packed) {
        return queryLong(context, pkg, "SUM(extra_value)", packed ? "flags = 1" : "flags = 0");
    }

    public static long getTotalSize(Context context, String pkg) {
        return queryLong(context, pkg, "SUM(extra_value)", null);
    }

    private static long queryLong(Context context, String pkg, String column, String selection) {
        Uri uri = PermissionUris.getInstance(context).getElementUri(pkg, 1);
        if (uri == null) {
            return 0;
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, selection, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
        } catch (Exception e) {
            DebugLog.logError(TAG, "Fail to query " + column + " of " + pkg + ": " + e.toString());
        }
        return 0;
    }

    /** The remote config as last stored by the collection service, or null before the first sync. */
    private static JSONObject getStoredConfig(Context context) {
        Uri uri = PermissionUris.getInstance(context).getSdkElementInfoUri();
        try (Cursor cursor = context.getContentResolver().query(uri, TableColumns.infoColumns, "key = ?", new String[]{"I_C_D"}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String json = decodeString(cursor.getString(1));
                if (!TextUtils.isEmpty(json)) {
                    return new JSONObject(json);
                }
            }
        } catch (Exception e) {
            DebugLog.logError(TAG, "Fail to read the stored config: " + e.toString());
        }
        return null;
    }

    private static long getStoredLimit(Context context, String name, long defaultValue) {
        JSONObject config = getStoredConfig(context);
        return config == null ? defaultValue : config.optLong(name, defaultValue);
    }

    public static long getFileSizeLimit(Context context) {
        return getStoredLimit(context, "sdk_file_upload_limit_unit", 50000);
    }

    public static long getProviderLimit(Context context) {
        return getStoredLimit(context, "provider_row_limit", 5000);
    }

    /** A peer package counts when it carries the SDK's provider. */
    public static boolean hasSdkVersion(Context context, String pkg) {
        return context.getPackageManager().resolveContentProvider(pkg + ".abcdatasdk_provider", 0) != null;
    }

    /** Uploading is enabled for the packages on the config's app whitelist (the test list under test logging). */
    public static boolean isUploadEnabled(Context context, String pkg) {
        JSONObject config = getStoredConfig(context);
        if (config == null || pkg == null) {
            return false;
        }
        JSONArray whitelist = config.optJSONArray(DebugLog.isTestLoggable() ? "app_whitelist_test" : "app_whitelist");
        for (int i = 0; whitelist != null && i < whitelist.length(); i++) {
            if (pkg.equals(whitelist.optString(i))) {
                return true;
            }
        }
        return false;
    }

    public static boolean isInWhiteList(Context context) {
        return isUploadEnabled(context, context.getPackageName());
    }

    /** A type is known when the registry can parse it back; -1 otherwise. */
    public static int resolveMessageType(int type) {
        try {
            return new MessageRegistry().parseMessage(type, new byte[0]) != null ? type : -1;
        } catch (Exception e) {
            return -1;
        }
    }
}
