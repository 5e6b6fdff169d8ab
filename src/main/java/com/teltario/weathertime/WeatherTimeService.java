/*
 * Keeps a sticky background service running and turns system events into broadcasts on the app's
 * weather intent action. On creation it registers one broadcast receiver for time-zone and screen
 * on/off events, held statically across instances. It also registers content observers on the
 * next-alarm, date-format, allowed-location-provider, color-mask and analytics settings. Each
 * observer or receiver branch responds in one of three ways: it sends a CONTENT-coded broadcast,
 * starts or stops a location request, or toggles the analytics opt-out. Widget ids that missed a
 * refresh are queued in a static list through addUnRefreshId and replayed as refresh broadcasts on
 * the next screen-on.
 */
package com.teltario.weathertime;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.Log;

import com.teltario.weathertime.data.GetLocationInfo;
import com.teltario.weathertime.db.WeatherDBUtils;
import com.teltario.weathertime.db.data.NewCityWeatherInfo;
import com.teltario.weathertime.utils.AnalyticsReflectionUtility;
import com.google.analytics.tracking.android.GoogleAnalytics;

import java.util.ArrayList;
import java.util.List;

public class WeatherTimeService extends Service {
	/**
	 * Held statically so that only one receiver is registered while it is non-null; onDestroy
	 * unregisters it and resets it to null so a later onCreate registers a new one.
	 */
	private static Msg_Receiver rcv = null;
	/**
	 * Widget ids waiting for a refresh, shared by every caller in the process; filled by
	 * addUnRefreshId, then drained and cleared by the screen-on handler.
	 */
	private static List<Integer> iLUnRefreshId = new ArrayList<Integer>();
	/**
	 * Counter read and written through the static accessors; the screen-on handler sets it to 1
	 * after replaying queued widget ids.
	 */
	private static int iRefreshTimes = 0;
	int mOrientation = -1;
	private Context ctx = null;
	/**
	 * Adds the id only if it is not already queued, so calling this twice with 5 leaves a single
	 * entry; contains compares boxed values with equals.
	 */
	public static void addUnRefreshId(int itmpid){
		Log.i("WeatherTimeService","Un refreshed widget id :" + itmpid);
		if(!iLUnRefreshId.contains(itmpid)) iLUnRefreshId.add(itmpid);
	}
	public static int getRefreshTimes(){
		Log.i("WeatherTimeService","Refresh times = " + iRefreshTimes);
		return iRefreshTimes;
	}
	public static void setRefreshTimes(int i){
		iRefreshTimes = i;
	}
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	@Override
	public void onCreate(){
		Log.i("WeatherTimeService","WeatherTimeService start");
		// Kept in a field because the observers and the inner receiver send their broadcasts
		// through ctx rather than through the context they are handed.
		ctx = this;
		if(rcv == null){
			rcv = new Msg_Receiver();
			IntentFilter inReceiver = new IntentFilter();
			inReceiver.addAction("android.intent.action.TIMEZONE_CHANGED");
			inReceiver.addAction("android.intent.action.SCREEN_OFF");
			inReceiver.addAction("android.intent.action.SCREEN_ON");
			ctx.registerReceiver(rcv, inReceiver);
		}
		
        // Obtains the location helper before any observer or receiver callback runs; the receiver
        // calls getInstance again when it needs to request or stop location.
        WeatherCurrentLocation.getInstance(ctx);
        
        // sync weather time when alarm is changed
        ctx.getContentResolver().registerContentObserver(
        		Settings.System.getUriFor("com.teltario.deskclock.nextalarm"), 
        		true,
                mAutoTimeObserver);
        
        // sync weather time when time format is changed
        ctx.getContentResolver().registerContentObserver(
        		Settings.System.getUriFor("date_format"), 
        		true,
                mAutoTimeObserver);

        // sync weather location when location access is changed
        ctx.getContentResolver().registerContentObserver(
        		Settings.Secure.getUriFor(Settings.Secure.LOCATION_PROVIDERS_ALLOWED), 
        		true,
        		mLocationAccessObserver);
        
        // sync weather time when color mask is changed
        ctx.getContentResolver().registerContentObserver(
        		Settings.System.getUriFor("color_mask"), 
        		true,
                mAutoTimeObserver);

        // sync Google analytics opt out when the analytics setting is changed
        AnalyticsReflectionUtility.registerContentObserver(ctx, mGAObserver);
         
	}
	/**
	 * Observer helps to know if the next alarm, date format or color mask has changed.
	 */
    private ContentObserver mAutoTimeObserver = new ContentObserver(
            new Handler()) {
        // Registered on the next-alarm, date-format and color-mask settings; any change to them
        // only requests a redraw through updateWidget.
        @Override
        public void onChange(boolean selfChange) {
            Log.i("WeatherTimeService", "Alarm time state or date format changed");
            if(ctx != null) updateWidget(ctx);
        }
    };
    
    /**
     * Reacts to a change in the allowed location providers.
     */
    private ContentObserver mLocationAccessObserver = new ContentObserver(
            new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            Log.i("WeatherTimeService", "Location access is changed "+selfChange);
            
            // do location update only if there is no cityid found and WIFI enabled
            if(!StaticMethod.isCityIdExist(ctx) && GetLocationInfo.isWiFiEnabled(ctx))WeatherWidgetProviderPhone.bEnableLocationAccessByWeather = true;
            
            // If no city id is stored and Wi-Fi is on, the flag was just forced true. This branch
            // then sends CONTENT 1 without a network check and clears both flags, so a later
            // change does not repeat it. Otherwise only a redraw is requested.
            if(WeatherWidgetProviderPhone.bEnableLocationAccessByWeather){
            	Intent intentUpdate = new Intent("com.teltario.weathertime.weatherIntentAction");
    			intentUpdate.putExtra("CONTENT", 1);
    			intentUpdate.putExtra("CHECKNETWORK", false);
    			ctx.sendBroadcast(intentUpdate);
    			WeatherWidgetProviderPhone.bEnableLocationAccessByWeather = false;
    			WeatherWidgetProviderPhone.bChangeLocationMode = false;
            }else{
            	updateWidget(ctx); //sync weather time
            }
        }
    };
    
    /**
     * Mirrors the analytics-enable setting into the Google Analytics app opt-out: a disabled
     * setting opts out, an enabled one opts back in.
     */
    private ContentObserver mGAObserver = new ContentObserver(
            new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            Log.v("WeatherTimeService", "Asus analytics enable changed");
            
            boolean isEnable = AnalyticsReflectionUtility.getEnableAsusAnalytics(ctx);
            if (!isEnable) {
                GoogleAnalytics.getInstance(ctx).setAppOptOut(true);
            } else {
                GoogleAnalytics.getInstance(ctx).setAppOptOut(false);                      
            }   
            
        }
    };
    
    /**
     * Sends the CONTENT 130 redraw broadcast shared by the settings observers; it carries no
     * widget id.
     */
    public void updateWidget(Context context) {
		Intent intent = new Intent();
	    intent.setAction("com.teltario.weathertime.weatherIntentAction");
	    intent.putExtra("CONTENT", 130);
	    context.sendBroadcast(intent);
    }
	
	@Override
	public void onDestroy(){
		// Unregisters the static receiver only if one is held, then nulls it so a new service
		// instance can register again.
		if(rcv != null){
			ctx.unregisterReceiver(rcv);
			rcv = null;
		}
        ctx.getContentResolver().unregisterContentObserver(mAutoTimeObserver);
        ctx.getContentResolver().unregisterContentObserver(mLocationAccessObserver);
        AnalyticsReflectionUtility.unregisterContentObserver(ctx, mGAObserver);
	}
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed, which reruns
        // onCreate and its registrations.
        return START_STICKY;
    }
	/**
	 * Handles the broadcasts registered in onCreate; as an inner class it sends through the
	 * service's ctx rather than the context passed to onReceive.
	 */
	public class Msg_Receiver extends BroadcastReceiver{
		
		/**
		 * Decides on screen-on whether a fresh location fix is needed, using the last-update time
		 * of the record returned by getBaseCityWeather(0).
		 */
		private void getLocation(Context context){
			long nowTime = System.currentTimeMillis();
			long lastTime = 0L;
			NewCityWeatherInfo newInfo = WeatherDBUtils.getInstance(context).getBaseCityWeather(0);
			// With no record, lastTime stays 0, so the gap equals the current time and always
			// exceeds 30 minutes. By precedence, the test is lastTime > nowTime OR (gap over
			// 1,800,000 ms AND Wi-Fi on AND internet). A clock moved backward triggers a fix on
			// its own, while a 45-minute gap still needs both Wi-Fi and internet.
			if(newInfo != null) lastTime = newInfo.getmLastupdate_long();
			
			//if system time adjust backward or there is no weather information in the later 30mins, then GetLocationAuto
			if(lastTime > nowTime || 
					((nowTime - lastTime) > 1800000L && GetLocationInfo.isWiFiEnabled(context)) && 
					StaticMethod.haveInternet(context)){
				Log.v("WeatherTimeService", "get location when wake up");
				WeatherCurrentLocation mCurrentLocation = WeatherCurrentLocation.getInstance(context);
				// Drops any earlier listener first, then marks the request as a wake-up request
				// before starting it.
				mCurrentLocation.removeLocationListner();
				mCurrentLocation.setIsWakeUp(true);
				mCurrentLocation.requestCurrentLocation();
			}
				
		}	
		
		@Override
		public void onReceive(Context context, Intent intent) {
			final String action = intent.getAction();
			Log.i("WeatherTimeService", "Action is: " + action);
			PowerManager pm = (PowerManager)context.getSystemService(Context.POWER_SERVICE);
			// TIME_SET and DATE_CHANGED are acted on only while the screen is on, and both send
			// the same CONTENT 2 broadcast.
			if(pm.isScreenOn()){
				 if(action.equalsIgnoreCase("android.intent.action.TIME_SET")){
				 	Intent itOne = new Intent("com.teltario.weathertime.weatherIntentAction");
		        	itOne.putExtra("CONTENT", 2);
		            ctx.sendBroadcast(itOne);
			    }else if(action.equalsIgnoreCase("android.intent.action.DATE_CHANGED")){
				 	Intent itOne = new Intent("com.teltario.weathertime.weatherIntentAction");
		        	itOne.putExtra("CONTENT", 2);
		            ctx.sendBroadcast(itOne);
			    }
			}
			
			// A time-zone change sends two broadcasts in order: CONTENT 53, then CONTENT 131 with
			// NUMBERID 0.
			if(action.equalsIgnoreCase(Intent.ACTION_TIMEZONE_CHANGED)){
			    Intent itOne = new Intent("com.teltario.weathertime.weatherIntentAction");
			    itOne.putExtra("CONTENT", 53);
			    ctx.sendBroadcast(itOne);
			    
			    Intent it = new Intent("com.teltario.weathertime.weatherIntentAction");
			    it.putExtra("CONTENT", 131);
			    it.putExtra("NUMBERID",0);
			    ctx.sendBroadcast(it);
			    
			}else if(action.equalsIgnoreCase(Intent.ACTION_SCREEN_ON)){
				 Log.v("WeatherTimeService", "Screen On current time: "+System.currentTimeMillis());
				 
				 // Screen-on always sends CONTENT 2 first, then either replays queued widgets or
				 // checks location, never both.
				 Intent it = new Intent("com.teltario.weathertime.weatherIntentAction");
		    	 it.putExtra("CONTENT", 2);
		         ctx.sendBroadcast(it);
			     
			     // reload the widgets that were not refreshed while the screen was off
			     Log.i("WeatherTimeService", "Screen on, un refresh widget id count:"+iLUnRefreshId.size());
		    	 if(iLUnRefreshId.size() != 0){
		    		 for(int index = 0; index < iLUnRefreshId.size(); index ++){
		    			 int iTempWidgetId = iLUnRefreshId.get(index);
		    			 // Ids of 0 or below are skipped; every other id gets a manual-update
		    			 // CONTENT 14 broadcast that skips the network check.
		    			 if(iTempWidgetId > 0){
		    				Intent intent2 = new Intent("com.teltario.weathertime.weatherIntentAction");
		        			intent2.putExtra("CONTENT", 14);
		        			intent2.putExtra("CHECKNETWORK", false);
		        			intent2.putExtra("WidgetID", iTempWidgetId);
		        			intent2.putExtra("UpdateByManual", true);
		        			ctx.sendBroadcast(intent2);
		    			 }
		    		 }
		    		 // The queue is cleared only after the loop has gone through every id, and the
		    		 // counter is then set to 1.
		    		 iLUnRefreshId.clear();
		    		 iRefreshTimes = 1;
		    	 }else{
					// With nothing queued, a location check runs only when the stored
					// update-frequency value is 8 or less.
					if(StaticMethod.getUpdateFreq(context) <=  8){
						getLocation(context);
					}
		    	 }
		    	
			}else if(action.equalsIgnoreCase(Intent.ACTION_SCREEN_OFF)){
				Log.v("WeatherTimeService", "get intent Screen off");
				// Screen-off stops any location request in progress.
				WeatherCurrentLocation.getInstance(context).stopGetCurrentLocation();
			}
		}
	}
}
