/*
 * Supplies widget-category events with the action "lunch" and keeps one lazily created instance
 * per label in static fields, so repeated calls return the same object. The GAWidget value picks
 * the label: CLOCK gives "clock", LUNCHAPP gives "weather" and ENTERSETTING gives "setting".
 */
package com.teltario.weathertime.data.weathergainfo;

import com.teltario.weathertime.StaticMethod;

/**
 * For google analytics
 */
public class WeatherGAEventInfoWidgetLunch {
    private static String TAG="WeatherGAEventInfoWidget";
    private static String Category = "widget";
    private static String Action = "lunch";
    /**
     * Per-label caches that stay null until that label is first requested. The event class has
     * setters, so a change made on a returned object shows up in every later call for that label.
     */
    private static WeatherGAEventInfo eventinfoClock = null;
    private static WeatherGAEventInfo eventinfoLunch = null;
    private static WeatherGAEventInfo eventinfoSetting = null;
    
    /**
     * Checks the cache for the chosen label, then creates and logs the event only while it is
     * still null, and returns the cached object. A null type throws from the switch.
     */
    public static WeatherGAEventInfo getInstance(GAWidget type){
        String lebal;
        WeatherGAEventInfo res;
        switch(type){
            case CLOCK:
                lebal = "clock";
                if(eventinfoClock==null){
                    eventinfoClock = new WeatherGAEventInfo(Category, Action, lebal, null);
                    StaticMethod.debugLog(TAG, String.format("new WeatherGAEventInfo category:%s,cation:%s,lebal:%s", Category,Action,lebal));
                }
                res = eventinfoClock;
                break;
            case LUNCHAPP:
                lebal = "weather";
                if(eventinfoLunch==null){
                    eventinfoLunch = new WeatherGAEventInfo(Category, Action, lebal, null);
                    StaticMethod.debugLog(TAG, String.format("new WeatherGAEventInfo category:%s,cation:%s,lebal:%s", Category,Action,lebal));
                }
                res = eventinfoLunch;
                break;   
            case ENTERSETTING:
                lebal = "setting";
                if(eventinfoSetting==null){
                    eventinfoSetting = new WeatherGAEventInfo(Category, Action, lebal, null);
                    StaticMethod.debugLog(TAG, String.format("new WeatherGAEventInfo category:%s,cation:%s,lebal:%s", Category,Action,lebal));
                }
                res = eventinfoSetting;
                break;   

            // Falls back to the "weather" label and shares eventinfoLunch with LUNCHAPP, so both
            // paths return the same object.
            default: 
                lebal = "weather";
                if(eventinfoLunch==null){
                    eventinfoLunch = new WeatherGAEventInfo(Category, Action, lebal, null);
                    StaticMethod.debugLog(TAG, String.format("new WeatherGAEventInfo category:%s,cation:%s,lebal:%s", Category,Action,lebal));
                }
                res = eventinfoLunch;
                break;       
        }
        return res;
    }
}
