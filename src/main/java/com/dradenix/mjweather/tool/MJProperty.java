/*
 * Provides static device and process values: screen size captured once when the class loads, fixed
 * OS name, SDK level, model, current time, and strings delegated to ProcessPrefer and DeviceTool.
 */
package com.dradenix.mjweather.tool;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import com.dradenix.mjweather.manager.MJLogger;
import com.dradenix.tool.AppDelegate;

public class MJProperty {

    /**
     * One shared instance backs all getProcess* getters.
     */
    static ProcessPrefer processPrefer = new ProcessPrefer();
    static int screenWidth;
    static int screenHeight;

    static {
        // Screen size is read once when the class initializes. Without a context or resources, it
        // falls back to 256 by 256 and keeps that value for the life of the process.
        Context context = AppDelegate.getAppContext();
        if (context != null && context.getResources() != null) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            screenWidth = dm.widthPixels;
            screenHeight = dm.heightPixels;
        } else {
            screenWidth = 256;
            screenHeight = 256;
            MJLogger.warn("Property", "AppDelegate.getAppContext() is null or getResource null");
        }
    }

    public static int getScreenWidth() {
        return screenWidth;
    }

    public static int getScreenHeight() {
        return screenHeight;
    }

    public static String getOsName() {
        return "Android";
    }

    public static String getSdkVersion() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    public static String getProcessKey() {
        return processPrefer.getUaid();
    }


    public static String getProcessSign() {
        return processPrefer.getUserId();
    }

    public static String getProcessToken() {
        return processPrefer.getSessionId();
    }

    public static String getProcessChannel() {
        return processPrefer.getClientId();
    }

    public static String getProcessSession() {
        return processPrefer.getSnsId();
    }

    public static String getProcessInfo() {
        return processPrefer.getLanguageName();
    }

    /**
     * The value comes from DeviceTool.getAppVersion(), as the code shows.
     */
    public static String getDeviceId() {
        return DeviceTool.getAppVersion();
    }

    public static String getDeviceSerial() {
        return DeviceTool.getPackageName();
    }

    public static String getDeviceName() {
        return DeviceTool.getImei();
    }

    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * Milliseconds since the Unix epoch as a decimal string, read fresh on every call.
     */
    public static String getCurrentTimestamp() {
        return String.valueOf(System.currentTimeMillis());
    }


}
