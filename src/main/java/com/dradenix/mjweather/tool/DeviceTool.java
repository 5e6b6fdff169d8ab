package com.dradenix.mjweather.tool;

import android.app.ActivityManager;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;

import com.dradenix.mjweather.request.MJWeatherSDK;
import com.dradenix.tool.AppDelegate;

/**
 * Device and app facts the SDK reports. Only public APIs are used: the hardware ids that Android
 * restricts (IMEI, ICCID, MAC addresses, serials, CPU and SD card ids) come back empty.
 */
public class DeviceTool {

    private static Context context() {
        return AppDelegate.getAppContext();
    }

    public static String getAppId() {
        return MJWeatherSDK.CHANNEL;
    }

    public static String getPid() {
        return getAppId();
    }

    public static String getAppVersion() {
        return MJWeatherSDK.APP_VERSION;
    }

    public static String getPackageName() {
        return context().getPackageName();
    }

    public static String getInstaller() {
        return context().getPackageManager().getInstallerPackageName(getPackageName());
    }

    public static String getAndroidId() {
        return Settings.Secure.getString(context().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getImei() {
        return "";
    }

    public static String getImeis(Context context) {
        return "";
    }

    public static String getIccid() {
        return "";
    }

    public static String getMac() {
        return "";
    }

    public static String getBluetoothMac() {
        return "";
    }

    public static String getCpuId() {
        return "";
    }

    public static String getSdCardId() {
        return "";
    }

    public static String getCpuModel() {
        return Build.HARDWARE;
    }

    public static String getBasebandVersion() {
        return Build.getRadioVersion();
    }

    public static String getOsUiVersion() {
        return Build.VERSION.INCREMENTAL;
    }

    public static String getSensorList() {
        SensorManager sm = (SensorManager) context().getSystemService(Context.SENSOR_SERVICE);
        StringBuilder names = new StringBuilder();
        if (sm != null) {
            for (Sensor sensor : sm.getSensorList(Sensor.TYPE_ALL)) {
                names.append(names.length() > 0 ? "," : "").append(sensor.getName());
            }
        }
        return names.toString();
    }

    public static int getScreenWidth() {
        return context().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return context().getResources().getDisplayMetrics().heightPixels;
    }

    private static ActivityManager.MemoryInfo memoryInfo() {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) context().getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        return info;
    }

    public static long getTotalRam() {
        return memoryInfo().totalMem;
    }

    public static long getAvailableRam() {
        return memoryInfo().availMem;
    }

    public static long getTotalRom() {
        return new StatFs(Environment.getDataDirectory().getPath()).getTotalBytes();
    }

    public static long getAvailableRom() {
        return new StatFs(Environment.getDataDirectory().getPath()).getAvailableBytes();
    }

    private static NetworkInfo activeNetwork() {
        ConnectivityManager cm = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkConnected() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected();
    }

    /**
     * "WIFI", "MOBILE" and so on, or "" when offline.
     */
    public static String getNetworkType() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected() ? info.getTypeName() : "";
    }

    /**
     * Whether the daily common-value report (screen, language, model, OS) may be sent.
     */
    public static boolean isCommonValueEnabled() {
        return true;
    }
}
