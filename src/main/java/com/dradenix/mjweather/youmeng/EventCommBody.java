/*
 * Holds device and app fields shared by every event and turns them, together with user ids read
 * from ProcessPrefer, into the common JSON block that EventEntity puts into each record. A new
 * object is built on every call, so the timestamp and network type are current for each event.
 */
package com.dradenix.mjweather.youmeng;

import android.os.Build;

import com.dradenix.mjweather.manager.MJLogger;
import com.dradenix.mjweather.tool.DeviceTool;
import com.dradenix.mjweather.tool.ProcessPrefer;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 事件公共相关信息
 *
 */
public class EventCommBody implements Serializable {

    private static final long serialVersionUID = 7708943796880141466L;
    private static String logTag = "EventCommBody";

    /**
     * Static initialisers run in text order, so this value is replaced by DeviceTool.getAppId() in
     * the static block below.
     */
    public static String pid = "4047";

    /**
     * 终端类型
     */
    public static String platform = "Android";

    /**
     * 操作系统版本号
     */
    public static String os_version = String.valueOf(Build.VERSION.SDK_INT);

    /**
     * imei
     */
    public static String imei = "";

    /**
     * 网络状态
     */
    public static String net = "";

    public static String type = "1";

    /**
     * app版本号
     */
    public static String app_version = DeviceTool.getAppVersion();

    static {
        pid = DeviceTool.getAppId();
    }

    /**
     * Keys added before a JSONException stay in the returned object, and the failure is only
     * logged.
     */
    public JSONObject getJsonObject() {
        ProcessPrefer processPrefer = new ProcessPrefer();
        JSONObject json = new JSONObject();
        try {
            json.put("locationcity", 0);
            json.put("uid", processPrefer.getUserId());
            json.put("uaid", processPrefer.getUaid());
            json.put("platform", platform);

            json.put("app_version", app_version);
            // Read from DeviceTool on each call rather than from the static net field. Likewise,
            // identifier comes from DeviceTool.getImei(), not from the imei field.
            json.put("net", DeviceTool.getNetworkType());
            json.put("pid", pid);
            json.put("identifier", DeviceTool.getImei());
            json.put("cityid", "");
            json.put("iccid", DeviceTool.getIccid());
            json.put("snsid", processPrefer.getSnsId());
            json.put("ts", String.valueOf(System.currentTimeMillis()));
            json.put("versionType", type);
            json.put("pkg", DeviceTool.getPackageName());


        } catch (JSONException e) {
            MJLogger.error(logTag, e);
        }
        return json;
    }

    @Override
    public String toString() {
        return getJsonObject().toString();
    }
}
