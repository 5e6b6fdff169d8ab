/*
 * Builds an hourly-category analytics event, taking its action from the GAHourly value and its
 * label from the caller.
 */
package com.teltario.weathertime.data.weathergainfo;

import android.text.TextUtils;

import com.teltario.weathertime.StaticMethod;

/**
 * For google analytics
 */
public class WeatherGAEventInfoHourly {
    private static String TAG = "WeatherGAEventInfoHourly";
    private static String Category = "hourly"; 
    /**
     * Yields null for a null or empty lebal, otherwise a new event on each call. Example:
     * (LAUNCHED, "home") gives "hourly", "launched", "home", null; any type but LAUNCHED falls
     * through to "toadd".
     */
    public static WeatherGAEventInfo getInstance(GAHourly type,String lebal){
        WeatherGAEventInfo res = null;
        if (!TextUtils.isEmpty(lebal)) {
            String action;
            switch (type) {
                case LAUNCHED:
                    action = "launched";
                    break;
                default:
                    action = "toadd";
                    break;
            }
            res = new WeatherGAEventInfo(Category, action, lebal, null);
            StaticMethod.debugLog(TAG, String.format("new WeatherGAEventInfo category:%s,cation:%s,lebal:%s", Category,action,lebal));
        }
        return res;
    }
}
