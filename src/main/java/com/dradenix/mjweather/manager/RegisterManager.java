/*
 * Registers the device with a remote service and then reports extra device identifiers.
 * registerDevice builds a JSON body of common and hardware fields, signs it through
 * Digest.encodeParams and posts it. Its callback reads rc.c, udid and uaid, stores them through
 * ProcessPrefer, tracks the outcome with EventManager and, on success, schedules reportDeviceInfo.
 * That pool task gathers OAID, VAID and AAID from the MSA SDK and a bound identifier service,
 * skips the report when the stored hash matches, and otherwise posts a second signed request whose
 * success stores the new hash. The static registered flag is shared between the synchronous path
 * and these callbacks.
 */
package com.dradenix.mjweather.manager;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import com.bun.miitmdid.core.IIdentifierListener;
import com.bun.miitmdid.core.MdidSdk;
import com.bun.miitmdid.supplier.IdSupplier;
import com.dradenix.mjweather.callback.RegisterCallback;
import com.dradenix.mjweather.callback.RequestCallback;
import com.dradenix.mjweather.library.Digest;
import com.dradenix.mjweather.tool.BaseProcessSafePreference;
import com.dradenix.mjweather.tool.DeviceTool;
import com.dradenix.mjweather.tool.HttpUtil;
import com.dradenix.mjweather.tool.MJProperty;
import com.dradenix.mjweather.tool.ProcessPrefer;
import com.dradenix.mjweather.tool.UserLog;
import com.dradenix.mjweather.tool.Util;
import com.dradenix.mjweather.youmeng.EVENT_TAG;
import com.dradenix.mjweather.youmeng.EventManager;
import com.dradenix.mjweather.youmeng.EventParams;
import com.dradenix.thread.MJPools;
import com.dradenix.tool.AppDelegate;
import com.uodis.opendevice.aidl.OpenDeviceIdentifierService;

import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterManager {

    /**
     * Set to true only by a parsed response with rc.c 0 and a udid; every failure path resets it
     * to false. registerDevice returns whatever value it holds when that method ends.
     */
    private static boolean registered;

    /**
     * Binds the identifier service and blocks the calling thread for up to timeoutMillis until
     * onServiceConnected has run. Returns the OAID it read, or null on timeout, error or a dead
     * binder. The one-element array lets the callback write the result, and lock is notified in
     * finally so the waiter wakes even when reading fails.
     */
    private static String fetchHuaweiOaid(long timeoutMillis) {
        final String[] ret = {null};
        Object lock = new Object();
        ServiceConnection conn = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                try {
                    // A dead binder skips the read, but finally still notifies, so the caller
                    // returns null at once instead of waiting out the timeout.
                    if (iBinder.isBinderAlive()) {
                        OpenDeviceIdentifierService service = OpenDeviceIdentifierService.Stub.asInterface(iBinder);

                        ret[0] = service.getOaid();
                        MJLogger.info("RegisterManager", "huawei oaid $huaweiOaid");

                        AppDelegate.getAppContext().unbindService(this);
                    }
                } catch (Exception e) {
                    MJLogger.error("RegisterManager", e);
                } finally {
                    synchronized (lock) {
                        lock.notify();
                    }
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {

            }
        };
        // bindService's result is not checked, so when the service cannot be bound no callback
        // arrives and the wait below runs the full timeout.
        Intent intent = new Intent("com.uodis.opendevice.OPENIDS_SERVICE");
        intent.setPackage("com.huawei.hwid");
        // Service connection callbacks are delivered on the main thread, so this method must run
        // on another thread or the callback cannot arrive until the wait ends.
        AppDelegate.getAppContext().bindService(intent, conn, Context.BIND_AUTO_CREATE);
        synchronized (lock) {
            try {
                // Ends on notify, on timeout or on interrupt; in every case the current ret[0] is
                // returned.
                lock.wait(timeoutMillis);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return ret[0];
    }

    /**
     * Returns the lowest {@code digits} hex digits of {@code value}, zero padded.
     */
    private static String hexDigits(long value, int digits) {
        // Setting the bit just above the masked digits forces the hex string to exactly digits+1
        // characters, and substring(1) drops that leading 1. Example: value 0xAB with digits 4
        // gives 0x100AB, then "100ab", then "00ab". This holds for digits up to 15, since the
        // shift needs a bit above them.
        return Long.toHexString((1L << digits * 4) | (value & ((1L << digits * 4) - 1))).substring(1);
    }

    /**
     * Converts a {@code UUID} to a {@code String}.
     *
     * @param uuid {@code UUID} to convert
     * @return string, or empty string if uuid is null
     */
    private static String uuidToString(UUID uuid) {
        if (uuid == null) {
            return "";
        }

        long mostSignificantBits = uuid.getMostSignificantBits();
        long leastSignificantBits = uuid.getLeastSignificantBits();
        // Concatenates the groups 8, 4, 4, 4 and 12 with no dashes, giving 32 lowercase hex
        // digits.
        return hexDigits(mostSignificantBits >> 32, 8)
                + hexDigits(mostSignificantBits >> 16, 4) + hexDigits(mostSignificantBits, 4)
                + hexDigits(leastSignificantBits >> 48, 4)
                + hexDigits(leastSignificantBits, 12);
    }

    /**
     * A null event makes toString throw; that and any tracking exception are logged through
     * UserLog and swallowed, so failure paths that call this never see an exception.
     */
    public static void notifyRegister(String errCode, JSONObject event) {
        try {
            JSONObject params = event;
            EventManager.getInstance().trackWithJson(EVENT_TAG.API_REGISTER, errCode,
                    EventParams.getProperty(params.toString()));
            UserLog.info("DeviceTool", "notifyRegister end code = " + errCode);
        } catch (Exception e) {
            UserLog.info("DeviceTool", " notifyRegister exception = " + Util.formatErrorReport(e));
            UserLog.info("DeviceTool", " notifyRegister exception = " + e.toString());
        }
    }

    /**
     * Posts the collected identifiers as JSON, signed like registerDevice with the uppercased
     * signature in the query string. hashCode is stored only in onSuccess, so a failed or thrown
     * request keeps the old hash and the next reportDeviceInfo run tries again.
     */
    public static void requestOaidUid(Map map, final int hashCode) {
        try {
            JSONObject requestParam = new JSONObject(map);
            String app_name = "register";
            String params = requestParam.toString();
            MJLogger.info(app_name, "oaid DeviceTool requestUID params = " + params);
            UserLog.info("MeizuAar", "oaid DeviceTool requestUID params = " + params);
            String sign = signParams(params).toUpperCase();
            String realpath = "https://actv.api.example/weather/json/regAndroidInfo?sign=" + sign;
            MJLogger.info(app_name, "oaid DeviceTool requestUID realpath = " + realpath);
            UserLog.info("MeizuAar", "oaid DeviceTool requestUID realpath = " + realpath);
            HttpUtil.sendPostJson(realpath, params,
                    new RequestCallback() {
                        @Override
                        public void onSuccess(String responseStr) {
                            new ProcessPrefer().setAndroidInfoHash(hashCode);
                            MJLogger.info(app_name, "oaid get user id onResponse result = " + responseStr);
                            UserLog.info("RegisterManager", "oaid get user id onResponse result = " + responseStr);
                        }

                        @Override
                        public void onFailure(String code, String msg) {
                            MJLogger.info(app_name, "oaid get user id onFailer : " + msg);
                            UserLog.info("RegisterManager", "oaid get user id onFailer : " + msg);
                        }
                    });
        } catch (Exception e) {
            String app_name = "register";
            MJLogger.info(app_name, "oaid get user id exception 111 = " + e.toString());
            UserLog.info("RegisterManager", "oaid get user id exception 111 = " + Util.formatErrorReport(e));
            UserLog.info("RegisterManager", "oaid get user id exception 111 = " + e.toString());
        }
    }

    /**
     * Add params from {@link MJProperty} to given JSONObject.
     * @param json base json object will be append params to
     */
    public static void fillCommonParams(JSONObject json) {
        // Each key takes the value of the MJProperty or DeviceTool getter beside it; locationcity
        // and current_city are fixed at 1 and -1.
        try {
            json.put("identifier", MJProperty.getDeviceName());
            json.put("app_version", MJProperty.getDeviceId());
            json.put("os_version", MJProperty.getSdkVersion());
            json.put("device", MJProperty.getModel());
            json.put("platform", MJProperty.getOsName());
            json.put("pid", DeviceTool.getPid());
            json.put("language", MJProperty.getProcessInfo());
            json.put("uid", MJProperty.getProcessSign());
            json.put("uaid", MJProperty.getProcessKey());
            json.put("width", MJProperty.getScreenWidth());
            json.put("height", MJProperty.getScreenHeight());
            json.put("package_name", MJProperty.getDeviceSerial());
            json.put("amp", MJProperty.getCurrentTimestamp());
            json.put("locationcity", 1);
            json.put("current_city", -1);
            json.put("token", MJProperty.getProcessChannel());

            String sid = MJProperty.getProcessToken();
            String snsid = MJProperty.getProcessSession();
            // sid and snsid are added only as a pair; if either is empty, both are left out.
            if (TextUtils.isEmpty(sid) || TextUtils.isEmpty(snsid)) {
                return;
            }
            json.put("sid", MJProperty.getProcessToken());
            json.put("snsid", MJProperty.getProcessSession());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Digest already turns its own native failures into "". In either case a failed signature
     * yields a request URL whose sign value is empty.
     */
    private static String signParams(String json) {
        try {
            return Digest.encodeParams(json);
        } catch (Throwable t) {
            MJLogger.warn("RegisterManager", t.getMessage());
            return "";
        }
    }

    private static final String TAG = "RegisterManager";
    private static final String APP_NAME = "register";

    /**
     * registerCallback may be null. It gets onSuccess with the raw body for any parsable response,
     * whatever its code, and onFailure when the HTTP layer reports failure. A JSONException while
     * parsing, or an exception before sending, reaches neither callback.
     */
    public static boolean registerDevice(RegisterCallback registerCallback) {
        try {
            final JSONObject params = buildRegisterParams();
            // requestStr is fixed here, so the keys later added to params in the callbacks go only
            // into the tracked event, not into the signed body.
            final String requestStr = params.toString();

            MJLogger.info(APP_NAME, "DeviceTool requestUID params = " + requestStr);
            UserLog.info("MeizuAar", "DeviceTool requestUID params = " + requestStr);
            String sign = signParams(requestStr);
            final String realpath = "https://actv.api.example/weather/json/regAndroid?sign=" + sign.toUpperCase();
            MJLogger.info(APP_NAME, "DeviceTool requestUID realpath = " + realpath);
            UserLog.info("MeizuAar", "DeviceTool requestUID realpath = " + realpath);
            HttpUtil.sendPostJson(realpath, requestStr,
                    new RequestCallback() {
                        @Override
                        public void onSuccess(String responseStr) {
                            MJLogger.info(APP_NAME, "get user id onResponse result = " + responseStr);
                            UserLog.info(TAG, "get user id onResponse result = " + responseStr);
                            try {
                                params.put("responseMsgsuccess", responseStr);
                                final JSONObject resp = new JSONObject(responseStr);
                                // Defaults mark missing fields: uidCode -6 when rc or rc.c is
                                // absent, "NULL" for missing ids and 0 for missing times.
                                // errorCode -1 keeps a response without rc.c from counting as
                                // success.
                                long udidRegTime = 0;
                                String uidCode = "-6";
                                String uaid = "NULL";
                                String udidStr = "NULL";
                                long uaidRegTime = 0;
                                int errorCode = -1;
                                JSONObject rc = resp.optJSONObject("rc");
                                // udid and uaid are read only when rc is present. getLong throws
                                // JSONException for a non-numeric value, which the catch below
                                // reports as code -2.
                                if (rc != null) {
                                    if (rc.has("c")) {
                                        errorCode = rc.getInt("c");
                                        uidCode = String.valueOf(errorCode);
                                    }

                                    if (resp.has("udid")) {
                                        udidStr = String.valueOf(resp.getLong("udid"));
                                    }
                                    if (resp.has("udidRegTime")) {
                                        udidRegTime = resp.getLong("udidRegTime");
                                    }

                                    if (resp.has("uaid")) {
                                        uaid = String.valueOf(resp.getLong("uaid"));
                                    }
                                    if (resp.has("uaidRegTime")) {
                                        uaidRegTime = resp.getLong("uaidRegTime");
                                    }
                                }

                                // Success needs rc.c equal to 0 and a udid other than the "NULL"
                                // default. Example: {"rc":{"c":0},"udid":123} saves udid "123"
                                // with time 0, and uaid is not saved because it stayed "NULL".
                                if (0 == errorCode && !TextUtils.isEmpty(udidStr) && !"NULL".equals(udidStr.toUpperCase())) {
                                    registered = true;
                                    saveUserIdUdid(udidStr, udidRegTime);
                                    if (!TextUtils.isEmpty(uaid) && !"NULL".equals(uaid.toUpperCase())) {
                                        saveUserIdUaid(uaid, uaidRegTime);
                                    }
                                    EventManager.getInstance().trackWithJson(EVENT_TAG.UID_REGISTER, "",
                                            EventParams.getProperty(udidStr, requestStr));
                                } else {
                                    MJLogger.debug(TAG, "register server response not valid register fail resp: $registerResp");
                                    registered = false;
                                }
                                // Runs for every parsed response, with the server code or -6,
                                // before the callback is told.
                                notifyRegister(uidCode, params);
                                if (registerCallback != null){
                                    registerCallback.onSuccess(responseStr);
                                }
                            } catch (JSONException e) {
                                try {
                                    notifyRegister("-2",
                                            params.put("responseMsgJsonException", e.toString() + e.getMessage()));
                                } catch (JSONException e1) {
                                    e1.printStackTrace();
                                }
                                MJLogger.info(APP_NAME, "get user id exception 222 = " + e.toString());
                                UserLog.info(TAG, "get user id exception 222 = " + Util.formatErrorReport(e));
                                UserLog.info(TAG, "get user id exception 222 = " + e.toString());
                                UserLog.info(TAG, "get user id exception  = " + e.toString());
                                registered = false;
                            }
                            // Checked after the try, so reportDeviceInfo runs only when this
                            // response passed the success test above.
                            if (registered) {
                                reportDeviceInfo();
                            }
                        }

                        @Override
                        public void onFailure(String code, String msg) {
                            MJLogger.info(APP_NAME, "get user id onFailer : " + msg);
                            UserLog.info(TAG, "get user id onFailer : " + msg);
                            try {
                                // Adds the failure message to params so the tracked event carries
                                // it; the transport's code is passed through unchanged as the
                                // event code.
                                params.put("responseMsgError", msg);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            notifyRegister(code, params);
                            registered = false;
                            if (registerCallback == null){
                                return;
                            }
                            registerCallback.onFailure(code, msg);
                        }
                    });
        } catch (Exception e) {
            // Reached when building, signing or starting the request throws. The failure is
            // reported as -2 with a fresh event object, and the callback is not called.
            MJLogger.info(APP_NAME, "get user id exception 111 = " + e.toString());
            UserLog.info(TAG, "get user id exception 111 = " + Util.formatErrorReport(e));
            UserLog.info(TAG, "get user id exception 111 = " + e.toString());
            JSONObject event = new JSONObject();
            try {
                event.put("responseMsgOutJsonException", e.toString() + e.getMessage());
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            notifyRegister("-2", event);
            registered = false;
        }
        return registered;
    }

    /**
     * A null or empty value leaves map unchanged, so an earlier value under the same key is never
     * replaced by an empty one.
     */
    private static void putIfNotEmpty(HashMap<String, String> map, String key, String value) {
        if (TextUtils.isEmpty(value)) {
            return;
        }
        map.put(key, value);
    }

    /**
     * Stores the uaid, and its time integer-divided by 1000, so 1999 becomes 1.
     */
    private static final void saveUserIdUaid(String uaid, long uaidRegTime) {

        MJLogger.info(APP_NAME, "saveuseriduaid" + uaid);
        ProcessPrefer process = new ProcessPrefer();
        process.setUaid(uaid);
        process.setUaidRegTime(uaidRegTime / 1000);
    }

    /**
     * Stores the udid through setUserId, dividing its time by 1000 in the same way as
     * saveUserIdUaid.
     */
    private static final void saveUserIdUdid(String udid, long regTime) {

        MJLogger.info(APP_NAME, "saveuseridudid" + udid);
        ProcessPrefer process = new ProcessPrefer();
        process.setUserId(udid);
        process.setRegTime(regTime / 1000);
    }

    private static void reportDeviceInfo() {
        // Runs as an MJPools task, so the up to 5000 ms wait in saveHuaweiOaid stays off the
        // caller's thread. Identifiers are gathered first and then read back from ProcessPrefer.
        MJPools.submitTask(new Runnable() {
            @Override
            public void run() {
                initMsaSdk();
                saveHuaweiOaid();
                ProcessPrefer pref = new ProcessPrefer();
                String oaid = pref.getOaid();
                String vaid = pref.getString(ProcessPrefer.KeyConstant.OPEN_VAID, "");
                String aaid = pref.getString(ProcessPrefer.KeyConstant.OPEN_AAID, "");
                // skip the report when the oaid has not changed since the last successful one
                int hashCode = ("" + oaid).hashCode();
                if (pref.getAndroidInfoHash() == hashCode) {
                    return;
                }
                HashMap map = new HashMap<String, String>();
                // time_zone is always sent; every other field is sent only when non-empty.
                map.put("time_zone", TimeZone.getDefault().getID());
                putIfNotEmpty(map, "open_oaid", oaid);
                putIfNotEmpty(map, "open_vaid", vaid);
                putIfNotEmpty(map, "open_aaid", aaid);
                putIfNotEmpty(map, "installer", DeviceTool.getInstaller());

                putIfNotEmpty(map, "os_ui_version", DeviceTool.getOsUiVersion());
                putIfNotEmpty(map, "os_ui_version", DeviceTool.getOsUiVersion());

                putIfNotEmpty(map, "sensor_list", DeviceTool.getSensorList());
                putIfNotEmpty(map, "sensor_list", DeviceTool.getSensorList());
                putIfNotEmpty(map, "build_manufacturer", Build.MANUFACTURER);
                putIfNotEmpty(map, "build_device", Build.DEVICE);
                putIfNotEmpty(map, "build_display", Build.DISPLAY);
                putIfNotEmpty(map, "build_fingerprint", Build.FINGERPRINT);
                putIfNotEmpty(map, "build_hardware", Build.HARDWARE);

                // hashCode goes along with the request so that only a successful post records it.
                requestOaidUid(map,hashCode);
            }
        });
    }

    /**
     * getUserId turns an empty stored id into "0", so both mean not registered here. The
     * registered field is not consulted.
     */
    public static boolean isUserRegistered() {
        final String userId = getUserId();
        MJLogger.info(APP_NAME, "getloaduserid = " + userId);
        if (TextUtils.isEmpty(userId) || "0".equals(userId)) {
            return false;
        }
        return true;
    }

    /**
     * Builds {"common": {...}, "params": {...}}. Any exception discards everything and returns an
     * empty object, which registerDevice still signs and sends.
     */
    private static JSONObject buildRegisterParams() {
        try {
            // build whole json
            JSONObject json = new JSONObject();

            // add common json object
            JSONObject common = new JSONObject();
            fillCommonParams(common);
            json.put("common", common);

            // add params json object
            JSONObject params = new JSONObject();
            params.put("imeis", DeviceTool.getImeis(AppDelegate.getAppContext()));
            params.put("model", Build.MODEL);
            params.put("mac", DeviceTool.getMac());
            params.put("bluetoothMac", DeviceTool.getBluetoothMac());
            params.put("androidID", DeviceTool.getAndroidId());
            // Build.SERIAL is read in its own try, so a failure leaves serialNum null. Putting
            // null into a JSONObject leaves the key out.
            String serialNum = null;
            try {
                serialNum = Build.SERIAL;
            } catch (Exception e) {
                MJLogger.warn("userRegister", e.getMessage());
            }
            params.put("serialNum", serialNum);
            params.put("cpuID", DeviceTool.getCpuId());
            params.put("cpuModel", DeviceTool.getCpuModel());
            params.put("basebandVer", DeviceTool.getBasebandVersion());
            params.put("sdCardID", DeviceTool.getSdCardId());
            long ramTotal = DeviceTool.getTotalRam();
            long romTotal = DeviceTool.getTotalRom();
            params.put("ramTotal", ramTotal);
            params.put("romTotal", romTotal);
            // Usage is total minus available; for example, 4000 total and 1500 available gives
            // 2500.
            params.put("RamUsage", ramTotal - DeviceTool.getAvailableRam());
            params.put("RomUsage", romTotal - DeviceTool.getAvailableRom());
            json.put("params", params);
            return json;
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    /**
     * Generates a trace id from the current time, a random UUID and the uid.
     * @return traceId
     */
    public static String generateTraceId() {
        // The UUID part has no dashes of its own, so the result reads time, dash, 32 hex digits,
        // dash, process sign. Example: time 123 gives "123-" followed by the hex digits, "-" and
        // the sign.
        return System.currentTimeMillis() +
                "-" +
                uuidToString(UUID.randomUUID()) +
                "-" +
                MJProperty.getProcessSign();
    }

    public static String getUserId() {
        ProcessPrefer prefer = new ProcessPrefer();
        String str = prefer.getUserId();
        // Never returns an empty string: a null or empty stored id becomes "0".
        if (TextUtils.isEmpty(str)) {
            str = "0";
        }
        return str;
    }

    /**
     * Asks the MSA SDK for OAID, VAID and AAID, and only on API 26 or later. The ids arrive in
     * OnSupport, which stores each non-empty one in ProcessPrefer and then shuts down the
     * supplier. The init code is always logged, and a fixed message is logged as well for the five
     * listed codes.
     */
    private static void initMsaSdk() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        MJLogger.debug("RegisterManager", "loadMsaID");
        try {
            MdidSdk MdidSdk = new MdidSdk();
            int code = MdidSdk.InitSdk(AppDelegate.getAppContext(), new IIdentifierListener() {
                @Override
                public void OnSupport(boolean isSupport, IdSupplier _supplier) {
                    // A null supplier returns without storing anything and without calling
                    // shutDown.
                    if (_supplier == null) {
                        return;
                    }

                    String oaid = _supplier.getOAID();
                    String vaid = _supplier.getVAID();
                    String aaid = _supplier.getAAID();
                    MJLogger.debug("RegisterManager", "OnSupport msa sdk oaid $oaid");
                    MJLogger.debug("RegisterManager", "OnSupport msa sdk vaid $vaid");
                    MJLogger.debug("RegisterManager", "OnSupport msa sdk aaid $aaid");

                    BaseProcessSafePreference pref = new ProcessPrefer();
                    // Empty ids are not written, so a value stored earlier under the same key is
                    // kept.
                    if (!TextUtils.isEmpty(oaid)) {
                        pref.putString(ProcessPrefer.KeyConstant.OPEN_OAID, oaid);
                    }
                    if (!TextUtils.isEmpty(vaid)) {
                        pref.putString(ProcessPrefer.KeyConstant.OPEN_VAID, vaid);
                    }
                    if (!TextUtils.isEmpty(aaid)) {
                        pref.putString(ProcessPrefer.KeyConstant.OPEN_AAID, aaid);
                    }

                    _supplier.shutDown();
                }
            });
            MJLogger.debug("RegisterManager", "init msa sdk result " + code);
            String result;
            // only the known init error codes are logged
            switch (code) {
                case 1008611:
                    result = "init msa sdk \u4e0d\u652f\u6301\u7684\u8bbe\u5907\u5382\u5546";
                    break;
                case 1008612:
                    result = "init msa sdk \u4e0d\u652f\u6301\u7684\u8bbe\u5907";
                    break;
                case 1008613:
                    result = "init msa sdk \u52a0\u8f7d\u914d\u7f6e\u6587\u4ef6\u51fa\u9519";
                    break;
                case 1008614:
                    result = "init msa sdk \u83b7\u53d6\u63a5\u53e3\u662f\u5f02\u6b65\u7684\uff0c\u7ed3\u679c\u4f1a\u5728\u56de\u8c03\u4e2d\u8fd4\u56de\uff0c\u56de\u8c03\u6267\u884c\u7684\u56de\u8c03\u53ef\u80fd\u5728\u5de5\u4f5c\u7ebf\u7a0b";
                    break;
                case 1008615:
                    result = "init msa sdk \u53cd\u5c04\u8c03\u7528\u51fa\u9519";
                    break;
                default:
                    return;
            }
            MJLogger.debug("RegisterManager", result);
        } catch (Throwable t) {
            MJLogger.error("RegisterManager", t);
        }
    }

    /**
     * Reads the oaid from Huawei's identifier service and stores it when present.
     */
    private static void saveHuaweiOaid() {
        // Runs after initMsaSdk in reportDeviceInfo, so a non-empty result here overwrites any
        // OAID the MSA callback has already stored.
        String oaid = fetchHuaweiOaid(5000);
        if (!TextUtils.isEmpty(oaid)) {
            BaseProcessSafePreference pref = new ProcessPrefer();
            pref.putString(ProcessPrefer.KeyConstant.OPEN_OAID, oaid);
        }
    }
}
