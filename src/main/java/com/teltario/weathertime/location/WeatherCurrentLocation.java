/*
 * Finds the device position once per request and reports it through broadcasts rather than through
 * return values. requestCurrentLocation registers a listener on the network provider, or on GPS
 * when only GPS is on, and starts a one-second timer on the calling thread's looper. The listener
 * broadcasts latitude and longitude and then schedules teardown. The timer counts seconds,
 * restarts the request if the network provider is switched on or off, and gives up after 60 ticks.
 * Every exit goes through removeLocationListner, which clears the listener that marks a request as
 * running and resets the shared second counter.
 */
package com.teltario.weathertime.location;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.teltario.weathertime.StaticMethod;
import com.teltario.weathertime.WeatherWidgetProviderPhone;

/**
 * Process-wide singleton that runs at most one location request at a time, signals progress and
 * results by broadcasting com.teltario.weathertime.weatherIntentAction, and polls once a second until
 * a fix arrives or the timeout passes.
 */
public class WeatherCurrentLocation {
    /**
     * Created by the first getInstance call, so the Context passed then is used for every later
     * broadcast and service lookup.
     */
    private static WeatherCurrentLocation thisLocation = null;
    Handler handler;
    /**
     * Provider states captured when the request starts; the timer compares the network flag with
     * the live state and uses both to pick the timeout broadcast.
     */
    boolean bIsGPSEnabled = false;
    boolean bIsWiFiEnabled = false;
    LocationManager mLocationManager = null;
    /**
     * Non-null while a request is registered; requestCurrentLocation treats that as busy and
     * starts nothing new.
     */
    LocationListener mlocationListener = null;
    Context mContext = null;
    /**
     * Seconds elapsed, bumped by each timer tick; removeLocationListner clears it, and a restart
     * puts the old value back.
     */
    int counts = 0;
    /**
     * Chooses CONTENT 140 instead of 18 in the success broadcast; removeLocationListner sets it
     * back to false.
     */
    private boolean bIsWakeUp = false;
    private WeatherCurrentLocation(Context context) {
        mContext = context;
        mLocationManager =
                (LocationManager)mContext.getSystemService(Context.LOCATION_SERVICE);
    }
    public static WeatherCurrentLocation getInstance(Context context) {
        if (thisLocation == null) {
            thisLocation = new WeatherCurrentLocation(context);
        }
        return thisLocation;
    }

    /**
     * request current location
     *
     * return 0:exception
     * return 1:successfully request current location, or a request is already running
     * return 2:network and gps are both disabled
     */
    final String TAG = "WeatherLocation";
    /**
     * The widget's updating flag is set first, so the busy and both-disabled paths also leave it
     * set. The timer is posted before the provider checks, which is why each failure exit below
     * cancels it through removeLocationListner. The location itself arrives later as a broadcast.
     */
    public int requestCurrentLocation() {
        int requestResult = 1;
        WeatherWidgetProviderPhone.bUpdating = true;
        // A request is already waiting, so the call returns at once without touching the timer or
        // the counter.
        if(mlocationListener != null)
        {
            Log.v(TAG, "mlocationListener != null");
            Log.e("WeatherTimeErrorCode", "50001");
            return requestResult;
        }

        if(handler == null)
            handler = new Handler(Looper.myLooper());
        handler.postDelayed(timer,1000);

        try {

            bIsWiFiEnabled = isWiFiEnabled();
            bIsGPSEnabled = isGPSEnabled();
            Log.v(TAG, "bIsWiFiEnabled = " + bIsWiFiEnabled + "; bIsGPSEnabled = " + bIsGPSEnabled);
            //if both gps and network are disabled, broadcast the failure and return
            if (!bIsWiFiEnabled && !bIsGPSEnabled) {
                if(mlocationListener != null && mLocationManager != null)
                {
                    mLocationManager.removeUpdates(mlocationListener);
                    mlocationListener = null;
                    Log.e("WeatherTimeErrorCode", "50002");
                }

                // Cancels the timer just posted and resets the counter before reporting the
                // failure.
                removeLocationListner();
                Intent intent = new Intent("com.teltario.weathertime.weatherIntentAction");
                intent.putExtra("CONTENT", 19);
                mContext.sendBroadcast(intent);
                return 2;
            }
            if(mlocationListener != null && mLocationManager != null)
            {
                mLocationManager.removeUpdates(mlocationListener);
                mlocationListener = null;
            }
            mlocationListener = new MyLocationListener();

            //prefer the network provider, fall back to GPS
            if (bIsWiFiEnabled) {
                Log.v(TAG, "Auto update current location:LocationManager.NETWORK_PROVIDER");
                // Zero minimum time and distance asks for every update; the first fix ends the
                // request anyway, because the listener schedules teardown.
                if(mlocationListener != null && mLocationManager != null)
                    mLocationManager.requestLocationUpdates(
                            LocationManager.NETWORK_PROVIDER, 0, 0, mlocationListener);
                else
                {
                    if(mLocationManager == null)
                    {
                        Log.v(TAG, "mLocationManager is null");
                        Log.e("WeatherTimeErrorCode", "50003");
                    }else {
                        Log.v(TAG, "locationListener is null");
                        Log.e("WeatherTimeErrorCode", "50003");
                    }
                }
            }
            else if (bIsGPSEnabled) {

                Log.v(TAG, "Auto update current location:LocationManager.GPS_PROVIDER");

                    if(mlocationListener != null && mLocationManager != null)
                        mLocationManager.requestLocationUpdates(
                                LocationManager.GPS_PROVIDER, 0, 0, mlocationListener);
                    else
                    {
                        if(mLocationManager == null)
                        {
                            Log.v(TAG, "mLocationManager is null");
                            Log.e("WeatherTimeErrorCode", "50003");
                        }else {
                            Log.v(TAG, "locationListener is null");
                            Log.e("WeatherTimeErrorCode", "50003");
                        }
                    }

            }
            // Independently of the location outcome, broadcasts CONTENT 130 when
            // StaticMethod.isCityIdExist reports no stored city id.
            if(!StaticMethod.isCityIdExist(mContext))
            {
                Intent intent = new Intent();
                intent.setAction("com.teltario.weathertime.weatherIntentAction");
                intent.putExtra("CONTENT", 130);
                mContext.sendBroadcast(intent);
            }

        } catch (Exception e) {
            Log.v(TAG, "Auto update current location:Exception = " + e);
            e.printStackTrace();
            // Any exception cancels the timer and listener so the next call can start over.
            requestResult = 0;
            removeLocationListner();
        }

        return requestResult;
    }
    /**
     * Shared teardown for success, timeout, cancel, failure and restart: cancels both pending
     * runnables, unregisters the listener and clears the busy marker.
     */
    public void removeLocationListner()
    {
        counts = 0;
        if (handler != null) {
            handler.removeCallbacks(timer);
            handler.removeCallbacks(removeLocationRunnable);
        }
        if(mlocationListener != null)
            mLocationManager.removeUpdates(mlocationListener);
        mlocationListener = null;
        bIsWakeUp = false;
    }

    /**
     * Restarts while keeping elapsed time. Example: a restart at count 25 sets counts back to 25
     * after teardown zeroed it, so the timeout fires at 61, after 36 more ticks rather than a full
     * minute.
     */
    public void reStartLocationListner(int countContinue)
    {
        removeLocationListner();
        counts = countContinue;
        requestCurrentLocation();
    }

    public boolean isGPSEnabled()
    {
        boolean bRes = false;
        try {
            bRes = mLocationManager
                    .isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception e) {
            //if failed to read the status of gps,then the result is disabled
            Log.v(TAG,  "LocationManager read exception:Exception = " + e);
            e.printStackTrace();
        }
        return bRes;
    }

    /**
     * Reports whether the network location provider is enabled, read live from the
     * LocationManager.
     */
    public boolean isWiFiEnabled()
    {
        boolean bRes = false;
        try {
            bRes = mLocationManager
                    .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception e) {
            //if failed to read the status of network,then the result is disabled
            Log.v(TAG, "LocationManager read exception:Exception = " + e);
            e.printStackTrace();
        }

        return bRes;
    }
    //********************** Get Current Location *****************************
    private Runnable timer = new Runnable() {
        // Counts reach 61 on the sixty-first tick, about 61 s after the request, which triggers
        // the timeout. The timeout broadcast is CONTENT 19, with REASON 17 added only when the
        // request had GPS but not the network provider.
        public void run() {
            counts++;
            if (counts > 60 ) {
                Log.v(TAG, "counts > TIMEOUT_SEC");
                Log.e("WeatherTimeErrorCode", "50006");
                removeLocationListner();
                Log.v(TAG, "removeLocationRunnable, removeLocationListner");
                if(!bIsWiFiEnabled && bIsGPSEnabled){
                    Intent intent = new Intent("com.teltario.weathertime.weatherIntentAction");
                    intent.putExtra("CONTENT", 19);
                    intent.putExtra("REASON", 17);
                    mContext.sendBroadcast(intent);
                }else{
                    Intent intent = new Intent("com.teltario.weathertime.weatherIntentAction");
                    intent.putExtra("CONTENT", 19);
                    mContext.sendBroadcast(intent);
                }
            }else if(bIsWiFiEnabled != isWiFiEnabled()){
                reStartLocationListner(counts);
            } else if (handler != null) {
                // Reposting only here ends the loop on timeout and on restart.
                handler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * Acts only when counts is between 1 and 59, that is, at least one tick ran and the timeout
     * has not fired; it then tears down and broadcasts CONTENT 26. Before the first tick counts is
     * still 0 and the request keeps running.
     */
    public  void  stopGetCurrentLocation(){
        if(counts > 0 && counts < 60){
            Log.v(TAG,  "Timer was stoped at " + counts);
            removeLocationListner();

            Intent intent = new Intent("com.teltario.weathertime.weatherIntentAction");
            intent.putExtra("CONTENT", 26);
            Log.v(TAG,  "Send SCREENOFF_GETLOCTION_CANCELED");
            mContext.sendBroadcast(intent);
        }
        if(handler == null){
            Log.v(TAG, "Handler is null");
        }
    }

    /**
     * Lets the listener defer teardown to the handler's thread instead of running it inside
     * onLocationChanged.
     */
    private Runnable removeLocationRunnable = new Runnable() {

        public void run() {
            Log.v(TAG,  "removeLocationRunnable, removeLocationListner");
            removeLocationListner();
        }
    };

    private class MyLocationListener implements LocationListener {
        public MyLocationListener() {

        }

        /**
         * Broadcasts the fix as doubles under LATITUDE and LONGITUDE; counts in the log is roughly
         * the seconds the fix took. A null location is ignored and the timer keeps waiting.
         */
        public void onLocationChanged(Location loc) {
            if(loc != null)
            {
                Log.v(TAG, "Get Location succeed, take " + counts + "s");
                double geoLatitude = loc.getLatitude();
                double geoLongitude = loc.getLongitude();

                Intent intent = new Intent();
                intent.setAction("com.teltario.weathertime.weatherIntentAction");
                intent.putExtra("LATITUDE", geoLatitude);
                intent.putExtra("LONGITUDE", geoLongitude);
                if(bIsWakeUp)
                {
                    intent.putExtra("CONTENT", 140);
                }else{
                    intent.putExtra("CONTENT", 18);
                }
                mContext.sendBroadcast(intent);
                handler.post(removeLocationRunnable);
            }

        }

        /**
         * Provider switches are not handled here; the timer's poll of the network provider state
         * reacts to them instead.
         */
        public void onProviderDisabled(String provider) {

        }

        public void onProviderEnabled(String provider) {

        }

        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

    }
}
