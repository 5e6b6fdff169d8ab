/*
 * Gets a one-shot location fix for the weather widget and reports it by broadcast. A single shared
 * instance registers a listener on the network provider when that is enabled, otherwise on GPS,
 * while a one-second timer on the handler counts the seconds waited. When a fix arrives, latitude
 * and longitude are broadcast and removal of the listener and timer is posted to the handler.
 * After more than 60 ticks the request is dropped, and if the network provider's state changes
 * mid-wait it is restarted. removeLocationListner is the shared cleanup that resets the counter,
 * callbacks and wake flag.
 */
package com.teltario.weathertime;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class WeatherCurrentLocation {
	/**
	 * Created on the first getInstance call and returned afterwards, so the context passed to
	 * later calls is ignored.
	 */
	private static WeatherCurrentLocation thisLocation = null;
	boolean bIsGPSEnabled = false;
	boolean bIsWiFiEnabled = false;
	Handler handler;
	LocationManager mLocationManager = null;
	LocationListener mlocationListener = null;
	Context mContext = null;
	/**
	 * Zero means no wait is counted, because removeLocationListner resets it, and
	 * stopGetCurrentLocation treats 1 to 59 as a wait in progress.
	 */
	int counts = 0; // record Location update used seconds
	private boolean bIsWakeUp = false;
	final String TAG = "WeatherTimeCurrentLocation";
	
	// ticks once per second until a location arrives or 60 seconds have passed
	private Runnable timer = new Runnable(){
		public void run() {	
			counts++;
			if (counts > 60){
				Log.v(TAG, "counts > TIMEOUT_SEC");
				Log.e("WeatherTimeErrorCode", "50006");
				removeLocationListner();
				Log.v(TAG,"removeLocationRunnable, removeLocationListner");
				// The timeout broadcast carries REASON 17 only when the network provider was off
				// and GPS was on; otherwise it carries CONTENT alone.
				if(!bIsWiFiEnabled && bIsGPSEnabled){
					Intent intent = new Intent ("com.teltario.weathertime.weatherIntentAction");
					intent.putExtra("CONTENT", 19);
					intent.putExtra("REASON", 17);
					mContext.sendBroadcast(intent);
				}else{
					Intent intent = new Intent ("com.teltario.weathertime.weatherIntentAction");
					intent.putExtra("CONTENT", 19);
					mContext.sendBroadcast(intent);
					
				}
			}else{
				// If the network provider's state differs from the start of the request, the
				// request is restarted with the elapsed count kept, so the 60-second budget
				// carries on: a change at tick 20 restarts with counts back at 20.
				if (bIsWiFiEnabled != isWiFiEnabled()){
					reStartLocationListner(counts);
				}else{
					if (handler != null){
						// Reposting only here keeps the tick chain alive; the timeout and restart
						// branches end it.
						handler.postDelayed(this, 1000);
					}
				}
			}
		}
		
	};
	
	public void setIsWakeUp(boolean bWakeUp){
		bIsWakeUp = bWakeUp;
	}

	private Runnable removeLocationRunnable = new Runnable(){
		public void run() {			
			Log.v(TAG,"removeLocationRunnable, removeLocationListner");
			removeLocationListner();
		
		}
	};

	private   WeatherCurrentLocation(Context context) {
		this.mContext = context;
		mLocationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);

	}

	public static WeatherCurrentLocation getInstance(Context context){
		if(thisLocation == null){
			thisLocation = new WeatherCurrentLocation(context);
		}	
		return thisLocation;
	}

	/**
	 * Returns 1 when a request is started or already running, 2 when both providers are off, and 0
	 * on an exception, setting the widget's updating flag first in every case.
	 */
	public int requestCurrentLocation() {

		WeatherWidgetProviderPhone.bUpdating = true;

		// A listener still set means a request is running, so no second timer is posted.
		if(mlocationListener != null){
			Log.v(TAG, "mlocationListener != null");
			Log.e("WeatherTimeErrorCode", "50001");
			return 1;
		}

		if (handler == null){
			// Created once, so every later timer and removal post runs on the looper of the first
			// calling thread.
			handler = new Handler(Looper.myLooper());
		}
		// The timer is posted before the providers are checked, so the return-2 and exception
		// paths call removeLocationListner to cancel it.
		handler.postDelayed(timer, 1000);

		try{
			bIsWiFiEnabled = isWiFiEnabled();
			bIsGPSEnabled = isGPSEnabled();
			Log.v(TAG, "bIsWiFiEnabled = " + bIsWiFiEnabled + "; bIsGPSEnabled = " + bIsGPSEnabled);
			if ((!bIsWiFiEnabled) && (!bIsGPSEnabled)) {

				if (mlocationListener != null && mLocationManager != null){
			        mLocationManager.removeUpdates(mlocationListener);
			        mlocationListener = null;
			        Log.e("WeatherTimeErrorCode", "50002");
				}
				removeLocationListner();	
				return 2; 
			}else{
				if (mlocationListener != null && mLocationManager != null){
			        mLocationManager.removeUpdates(mlocationListener);
			        mlocationListener = null;
				}
				
				mlocationListener = new MyLocationListener();				
				
				// The network provider wins when both are enabled.
				if (bIsWiFiEnabled) {

					Log.v(TAG, "Auto update current location:LocationManager.NETWORK_PROVIDER");
					
					if (mlocationListener != null && mLocationManager != null){
						// Zero minimum time and distance ask for every update; the first fix
						// triggers removal.
						mLocationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0.0f, mlocationListener);
						StaticMethod.addUpdateGATime(mContext, 1);
						StaticMethod.isShouldSendGAData(mContext);
					}else{
						if (mLocationManager == null) {
							Log.v(TAG, "mLocationManager is null");
							Log.e("WeatherTimeErrorCode", "50003");
						}else{
							Log.v(TAG, "locationListener is null");
							Log.e("WeatherTimeErrorCode", "50003");
						}
					}
				}
				else {
					if (bIsGPSEnabled) {
						Log.v(TAG, "Auto update current location:LocationManager.GPS_PROVIDER");
						if (mlocationListener != null && mLocationManager != null){
							mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0.0f, mlocationListener);		
							StaticMethod.addUpdateGATime(mContext, 0);
							StaticMethod.isShouldSendGAData(mContext);
						}else{
							if (mLocationManager == null) {
								Log.v(TAG, "mLocationManager is null");
								Log.e("WeatherTimeErrorCode", "50003");
							}else{
								Log.v(TAG, "locationListener is null");
								Log.e("WeatherTimeErrorCode", "50003");
							}
						}
					}
				}

				return 1;

			}
		}catch(Exception e){

			Log.v(TAG, "Auto update current location:Exception = " + e);
			e.printStackTrace();

			removeLocationListner();	

			return 0;
		}
	}
	private class MyLocationListener implements LocationListener {

		public MyLocationListener() {
		}

		@Override
		public void onLocationChanged(Location loc) {
			if (loc != null) {
				Log.v(TAG, "Get Location succeed, take " + counts + "s");
				double geoLatitude = loc.getLatitude();
				double geoLongitude = loc.getLongitude();
				
				Intent intent = new Intent();
				intent.setAction("com.teltario.weathertime.weatherIntentAction");
				intent.setPackage(mContext.getPackageName());
				intent.putExtra("LATITUDE", geoLatitude);
				intent.putExtra("LONGITUDE", geoLongitude);
				// Uses 140 when setIsWakeUp(true) came before the fix and 18 otherwise;
				// removeLocationListner clears the flag, so it covers one request.
				if(bIsWakeUp){
					intent.putExtra("CONTENT", 140);
				}else{
					intent.putExtra("CONTENT", 18);
				}
				mContext.sendBroadcast(intent);
				
				// stop getting location updates
				
				handler.post(removeLocationRunnable);

			}
			
		}

		@Override
		public void onProviderDisabled(String provider) {
		}

		@Override
		public void onProviderEnabled(String provider) {
		}

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {
		}

	}

	/**
	 * Removes the timer callbacks first, so no later tick or removal post runs for a request that
	 * has ended.
	 */
	public void removeLocationListner() {
		// must stop timer
		
		counts = 0;
		
		if (handler != null){
			handler.removeCallbacks(timer);
			handler.removeCallbacks(removeLocationRunnable);
		}
		
		if (mlocationListener != null){
			mLocationManager.removeUpdates(mlocationListener);
		}
		mlocationListener = null;
		bIsWakeUp = false;
	}   
	
	public void reStartLocationListner(int countContinue){
		removeLocationListner();
		// Set after removeLocationListner, which resets it to 0.
		counts = countContinue;
		// Any result other than 1 is broadcast like a timeout, with no REASON.
		if (requestCurrentLocation() != 1){
			Intent intent = new Intent ("com.teltario.weathertime.weatherIntentAction");
			intent.putExtra("CONTENT", 19);
			mContext.sendBroadcast(intent);
		}
	}

	public boolean isGPSEnabled() {	
		return mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
	}

	public boolean isWiFiEnabled() {

		return mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
	}
	
	public void stopGetCurrentLocation (){
		// Before the first tick counts is still 0, so a call then neither cancels nor broadcasts.
		if (counts > 0 && counts < 60){
			Log.v(TAG, "Timer was stoped at " + counts);
			removeLocationListner();
			Intent intent = new Intent ("com.teltario.weathertime.weatherIntentAction");
			intent.putExtra("CONTENT", 26);
			Log.v(TAG, "Send SCREENOFF_GETLOCTION_CANCELED");
			mContext.sendBroadcast(intent);
		}
		
		if (handler == null){
			Log.v(TAG, "Handler is null");
		}
	}
}
