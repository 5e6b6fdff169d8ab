/*
 * Sends analytics through Google Analytics: init sets the app opt-out from a setting read by
 * AnalyticsReflectionUtility, and activityStart/activityStop forward activity lifecycle reports.
 * sendEvents picks a tracker ID and sample rate from ga_type, creating a new tracker on each call,
 * then builds an event hit tagged with that sample rate. The static fields mSampleRate and
 * dimenvalue are shared state: getInstanceTracker writes them and selfCreateEvent reads them, so
 * the tracker must be set up before the event is built.
 */
package com.teltario.weathertime.ga;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.teltario.weathertime.P;
import com.teltario.weathertime.utils.AnalyticsReflectionUtility;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.Map;

public class WeatherGATracker {
    private static Tracker sGaTracker = null;
    /**
     * Sample rate as a percentage of hits to keep, overwritten for each event by
     * getInstanceTracker.
     */
    private static double mSampleRate = 30.0D;
    private static int dimenvalue = 1;
    
    public static void activityStart(Context context, Activity activity){
        GoogleAnalytics.getInstance(context).reportActivityStart(activity);
    }
    
    public static void activityStop(Context context, Activity activity){
        GoogleAnalytics.getInstance(context).reportActivityStop(activity);
    }
    
    private static Map<String, String> selfCreateEvent(String category, String action, String label, Long value) {
    	HitBuilders.EventBuilder eb = new HitBuilders.EventBuilder();
    	eb.setCategory(category);
    	eb.setAction(action);
    	eb.setLabel(label);
    	eb.setValue(0);
    	// The custom dimension at index dimenvalue carries the sample rate as text, such as "30.0"
    	// for user events or "10.0" for web-link events.
    	eb.setCustomDimension(dimenvalue, String.valueOf(mSampleRate));
    	return eb.build();
    }
    
    public static void sendEvents(Context context, String category, String action, String label, Long value, String ga_type) {
        // Must run before selfCreateEvent, because it sets the sample rate and dimension index
        // that the event reads.
        Tracker tracker = getInstanceTracker(context,ga_type);
        tracker.send(selfCreateEvent(category, action, label, value));
    }
    
    private static Tracker getInstanceTracker(Context context,String ga_type){
    	String strTRACKER_ID = "UA-00000000-2";
    	// Debug builds always use the debug tracker. Otherwise ga_type must not be null, or
    	// equalsIgnoreCase below throws.
    	if (P.bDebug)
    	     ga_type = "Weathertime_Debug";
    	
    	// An unrecognised type keeps the default ID ending in 2, along with whatever sample rate
    	// and dimension the previous call left behind.
    	if (ga_type.equalsIgnoreCase("Weathertime_Debug")){
    	    strTRACKER_ID = "UA-00000000-1";
            mSampleRate = 30.0D;
    		dimenvalue = 1;
    	}else if (ga_type.equalsIgnoreCase("Weathertime_User")){
	        strTRACKER_ID = "UA-00000000-2";
	        mSampleRate = 30.0D;
	        dimenvalue = 1;	    		
    	}else if (ga_type.equalsIgnoreCase("Weathertime_WebLink")) {
    	    strTRACKER_ID = "UA-00000000-3";
            mSampleRate = 10.0D;
    		dimenvalue = 1;
    	}	
    
		// A new tracker is created and stored on every event, replacing the previous one.
		sGaTracker = GoogleAnalytics.getInstance(context).newTracker(strTRACKER_ID);
		setSampleRate(mSampleRate, sGaTracker);
		return sGaTracker;
    }
    
    public static void init(Context context) {

        boolean isEnable = AnalyticsReflectionUtility.getEnableAsusAnalytics(context);
        Log.v("WeatherTracker", "isEnable = "+isEnable);
        // When the setting is disabled, the opt-out stops all hits from this app.
        if (isEnable==false) {						
      	   GoogleAnalytics.getInstance(context).setAppOptOut(true);
        }else {
      	   GoogleAnalytics.getInstance(context).setAppOptOut(false);
        }        	
    }

    private static void setSampleRate(double samplerate , Tracker tracker){
    	 Log.v("WeatherTracker","SampleRate = " + samplerate); 
    	 // Reads the static field, which getInstanceTracker has just set to the same value that
    	 // was passed in.
    	 tracker.setSampleRate(mSampleRate); 
    	 
    }

}
