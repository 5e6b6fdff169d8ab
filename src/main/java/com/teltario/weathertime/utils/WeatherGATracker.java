/*
 * Wraps the Google Analytics tracker. Activity lifecycle calls go straight to EasyTracker, while
 * sendEvents builds an event map and sends it through one static Tracker that getInstanceTracker
 * creates lazily. That first creation runs init to set the app opt-out from a setting, then stamps
 * the tracker with custom dimension 1 and the sample rate, both taken from mSampleRate.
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

public class WeatherGATracker {

    private static Tracker sGaTracker = null;
    /**
     * Used twice: as the value of custom dimension 1 and as the tracker's "&sf" field.
     */
    private static String mSampleRate = "30";

    public static void activityStart(Context context, Activity activity) {
        EasyTracker.getInstance(context).activityStart(activity);
    }

    public static void activityStop(Context context, Activity activity) {
        EasyTracker.getInstance(context).activityStop(activity);
    }

    public static void sendEvents(Context context, String category, String action, String label,
                                  Long value) {
        StaticMethod.debugLog("WeatherTracker", "sendEvents : ( " + category
                + ", " + action + " , "
                + label + ", " + value + ")");
        // Creates the tracker on first use, so the opt-out, the dimension and the sample rate are
        // all set before the first event goes out.
        Tracker tracker = getInstanceTracker(context);
        tracker.send(MapBuilder.createEvent(category, action, label, value).build());
    }

    /**
     * The ID is picked on each call but is only used while sGaTracker is null, so changing
     * P.bDebug after the first call has no effect.
     */
    public static Tracker getInstanceTracker(Context context) {
        String strTRACKER_ID="UA-XXXXXXXX-2";
        if (P.bDebug) {
            strTRACKER_ID = "UA-XXXXXXXX-1";
        }
        if (sGaTracker == null) {
            // Runs before getTracker, so the opt-out state is set before the tracker exists.
            init(context);
            sGaTracker = GoogleAnalytics.getInstance(context).getTracker(strTRACKER_ID);
            setDimension(1, mSampleRate, sGaTracker);
            setSampleRate(mSampleRate, sGaTracker);
        }
        return sGaTracker;
    }

    /**
     * Called by getInstanceTracker only once, when it creates the tracker. Calling it again reads
     * the setting afresh and applies it to the shared GoogleAnalytics instance.
     */
    public static void init(Context context) {
        boolean isEnable = AnalyticsReflectionUtility.getEnableAsusAnalytics(context);
        Log.v("WeatherTracker", "isEnable = " + isEnable);
        if (!isEnable) {
            /** set OptOut to disable GA */
            GoogleAnalytics.getInstance(context).setAppOptOut(true);

        } else {
            /** clear OptOut to enable GA */
            GoogleAnalytics.getInstance(context).setAppOptOut(false);
        }
    }

    private static void setDimension(int dimensionId, String cid, Tracker tracker) {
        Log.v("WeatherTracker", "dimensionId = " + dimensionId + "samplerate" + cid);
        tracker.set(Fields.customDimension(dimensionId), cid);
    }

    private static void setSampleRate(String samplerate, Tracker tracker) {
        Log.v("WeatherTracker", "SampleRate = " + samplerate);
        tracker.set("&sf", samplerate);
    }
}
