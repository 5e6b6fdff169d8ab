/*
 * Static helpers that read and write app settings in the "PREF_WEATHERTIME" shared preferences
 * file: update-launched, UV and PSI notification and animated-icon flags, plus a UV alert
 * threshold. Each public getter or setter fixes a key and a default and hands off to a private
 * typed helper that opens the file, commits synchronously, and logs rather than throws on error.
 * The boolean getters return true, and the threshold 8, when nothing is saved or reading fails. A
 * getter and its setter share one key string, so changing one key means changing both.
 */
package com.teltario.weathertime.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class GerSharePerferencesInfo {

    /**
     * Writes the same "updatelaunched" key that getUpdateLaunched reads.
     */
    public static void setUpdateLaunched(Context ctx,boolean bValue){
        String key = "updatelaunched";
        boolean bTemp = bValue;
        setBooleanType(ctx,key,bTemp);
    }

    public static boolean getUpdateLaunched(Context ctx){
        String key = "updatelaunched";
        boolean bTemp = true;//default is true
        return getBooleanType(ctx,key,bTemp);
    }

    public static boolean getNotifyUV(Context ctx){
        String key = "notifyuv";
        boolean bTemp = true;//default is true
        return getBooleanType(ctx,key,bTemp);
    }

    public static boolean getNotifyPSI(Context ctx){
        String key = "notifypsi";
        boolean bTemp = true;//default is true
        return getBooleanType(ctx,key,bTemp);
    }
    
    public static void setNotifyUV(Context ctx,boolean bValue){
        String key = "notifyuv";
        boolean bTemp = bValue;
        setBooleanType(ctx,key,bTemp);
    }

    public static void setNotifyPSI(Context ctx,boolean bValue){
        String key = "notifypsi";
        boolean bTemp = bValue;
        setBooleanType(ctx,key,bTemp);
    }
    
    public static void setAnimatedAppIcon(Context ctx,boolean bValue){
        String key = "animated_app_icon";
        boolean bTemp = bValue;
        setBooleanType(ctx,key,bTemp);
    }
    
    public static boolean getAnimatedAppIcon(Context ctx){
        String key = "animated_app_icon";
        boolean bTemp = true;//default is true
        return getBooleanType(ctx, key, bTemp);
    }

    /**
     * commit() writes synchronously, so the value is stored by the time this returns; a failure is
     * only logged and the caller is not told.
     */
    private static void setBooleanType(Context ctx, String key, boolean bValue){
        String strName = key;
        try{
            // Every helper here opens the file with the same name and mode, so they all share one
            // preferences file, also used by WidgetDefaultCity.
            SharedPreferences pref = ctx.getSharedPreferences("PREF_WEATHERTIME", Context.CONTEXT_RESTRICTED);
            SharedPreferences.Editor preEdt = pref.edit();
            boolean bTemp = bValue;
            
            preEdt.putBoolean(strName ,bTemp);
            preEdt.commit();
        }catch(Exception e)
        {
            Log.e("WeatherPerferencesInfo" , "setBooleanType! " + "Error Type:" + e.getMessage());
        }
    }

    /**
     * Returns a boxed Boolean that the public getters unbox; it is never null because bRes is a
     * primitive that starts at the default.
     */
    private static Boolean getBooleanType(Context ctx, String key, boolean bDefault){
        String strName = key;
        boolean bRes = bDefault;
        try
        {
            SharedPreferences pref = ctx.getSharedPreferences("PREF_WEATHERTIME", Context.CONTEXT_RESTRICTED);
            // If the key holds a non-boolean value, getBoolean throws, the error is logged, and
            // bRes keeps the default.
            if(pref.contains(strName))
            {
                bRes = pref.getBoolean(strName, bDefault);
            }
        }
        catch(Exception e)
        {
            Log.e("WeatherPerferencesInfo" , "getBooleanType! " + "Error Type:" + e.getMessage());
        }
        return bRes;
    }


    public static void saveAlertUVIndex(Context ctx, int UVIndex){
        String key = "alert_uv_index";
        int nTemp = UVIndex;
        setIntType(ctx,key,nTemp);
    }

    public static int getAlertUVIndex(Context ctx){
        String key = "alert_uv_index";
        // Threshold returned when no value has been saved or reading fails.
        int nTemp = 8;
        return getIntType(ctx,key,nTemp);
    }

    /**
     * Same pattern as setBooleanType, storing an int under the key with a synchronous commit.
     */
    private static void setIntType(Context ctx, String key, int nValue){
        String strName = key;
        try{
            SharedPreferences pref = ctx.getSharedPreferences("PREF_WEATHERTIME", Context.CONTEXT_RESTRICTED);
            SharedPreferences.Editor preEdt = pref.edit();
            int nTemp = nValue;

            preEdt.putInt(strName ,nTemp);
            preEdt.commit();
        }catch(Exception e)
        {
            Log.e("WeatherPerferencesInfo" , "setIntType! " + "Error Type:" + e.getMessage());
        }
    }

    private static int getIntType(Context ctx, String key, int nDefault){
        String strName = key;
        int bRes = nDefault;
        try
        {
            SharedPreferences pref = ctx.getSharedPreferences("PREF_WEATHERTIME", Context.CONTEXT_RESTRICTED);
            // As in getBooleanType, a missing key or a value of another type leaves the default in
            // place.
            if(pref.contains(strName))
            {
                bRes = pref.getInt(strName, nDefault);
            }
        }
        catch(Exception e)
        {
            Log.e("WeatherPerferencesInfo" , "getIntType! " + "Error Type:" + e.getMessage());
        }
        return bRes;
    }

}
