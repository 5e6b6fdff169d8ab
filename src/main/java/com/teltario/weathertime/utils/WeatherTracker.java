/*
 * Sends analytics events and timings through one lazily created Google Analytics tracker, and
 * passes activity start and stop to EasyTracker. The first send builds the tracker in
 * getInstanceTracker. It applies the opt-out state from init, picks the tracker ID from the debug
 * flag, and stores the sample rate as both custom dimension 1 and the sample frequency. Later
 * sends reuse the cached static tracker.
 */
package com.teltario.weathertime.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.teltario.weathertime.P;
import com.teltario.weathertime.StaticMethod;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.Fields;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;

/**
 * Event tracker.
 *
 */

public class WeatherTracker {

    private static Tracker sGaTracker;
    /**
     * Kept as a string because it is set as raw hit fields; "30" goes into both custom dimension 1
     * and "&sf".
     */
    private static String mSampleRate = "30";

    static {
        sGaTracker = null;
    }

    public static void activityStart(Context context, Activity activity) {
        EasyTracker.getInstance(context).activityStart(activity);
    }

    public static void activityStop(Context context, Activity activity) {
        EasyTracker.getInstance(context).activityStop(activity);
    }

    public static void sendEvents(Context context, String category, String action,
            String label, Long lVal) {
        StaticMethod.debugLog("WeatherTracker","sendEvents : ( " + category + ", "
                + action + " , " + label + ", " + lVal + ")");
        Tracker tracker = getInstanceTracker(context);
        tracker.send(MapBuilder.createEvent(category, action, label, lVal).build());
    }

    public static void sendTiming(Context context,String category, long interval, String name,
            String label) {
        StaticMethod.debugLog("WeatherTracker","sendTiming : ( " + category + ", "
                + interval + " , " + name + ", " + label);
        Tracker tracker = getInstanceTracker(context);
        tracker.send(MapBuilder.createTiming(category, interval, name, label).build());
    }

    public static void sendWeatherCounts(Context context,String category, long interval, String name,
            String label) {

        // Scales the interval by 1000 before sending it as a timing, so 5 is sent as 5000.
        sendTiming(context,category,interval*1000, name, label);
    }

    public static Tracker getInstanceTracker(Context context) {

        String strTRACKER_ID;
        strTRACKER_ID = "UA-00000000-2";
        // The ID is read only while the tracker is being created, so changing P.bDebug afterwards
        // does not switch trackers.
        if(P.bDebug){
            strTRACKER_ID = "UA-00000000-1";
        }

        // Only the first call builds and configures the tracker; every later call returns the
        // cached instance unchanged.
        if (sGaTracker == null){
            // Applies the opt-out state before the tracker is created.
            init(context);

            sGaTracker = GoogleAnalytics.getInstance(context).getTracker(strTRACKER_ID);

            setDimension(1,mSampleRate,sGaTracker);

            setSampleRate(mSampleRate,sGaTracker);
        }
        return sGaTracker;
    }

    public static void init(Context context){
        boolean isEnable = AnalyticsReflectionUtility.getEnableAsusAnalytics(context);
        Log.v("WeatherTracker", "isEnable = " + isEnable);
        // When the flag is false the app is opted out, so GoogleAnalytics sends no hits.
        if (!isEnable) {
            GoogleAnalytics.getInstance(context).setAppOptOut(true);
        }else{
            GoogleAnalytics.getInstance(context).setAppOptOut(false);
        }
    }

    private static void setDimension(int dimensionId,String samplerate,Tracker tracker){
        Log.v("WeatherTracker", "dimensionId = " + dimensionId + "samplerate" + samplerate);
        tracker.set(Fields.customDimension(dimensionId), samplerate);
    }

    private  static void setSampleRate(String samplerate, Tracker tracker){
        Log.v("WeatherTracker", "SampleRate = " + samplerate);
        // "&sf" is the sample frequency parameter
        tracker.set("&sf",samplerate);
    }
}
