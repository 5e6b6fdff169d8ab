/*
 * Builds a forecast-category analytics event whose action comes from the GAForecast value and
 * whose label is the caller's text.
 */
package com.teltario.weathertime.data.weathergainfo;

import android.text.TextUtils;

import com.teltario.weathertime.StaticMethod;

/**
 * For google analytics
 */
public class WeatherGAEventInfoForecast {
    private static String TAG="WeatherGAEventInfoForecast";
    private static String Category = "forecast";
    /**
     * Returns null when lebal is null or empty, so callers must check before sending, and a null
     * type throws from the switch. Example: (TOADD, "home") gives a new event "forecast", "toadd",
     * "home", null.
     */
    public static WeatherGAEventInfo getInstance(GAForecast type,String lebal){
        WeatherGAEventInfo res = null;
        if(!TextUtils.isEmpty(lebal)){
            String action;
            switch(type){
                case LAUNCHED:
                    action = "launched";
                    break;            
                default: // TOADD
                    action = "toadd";
                    break;
            }
            res = new WeatherGAEventInfo(Category,action,lebal,null);
            StaticMethod.debugLog(TAG, String.format("new WeatherGAEventInfo category:%s,cation:%s,lebal:%s", Category,action,lebal));
        }
        return res;    
    }
}
