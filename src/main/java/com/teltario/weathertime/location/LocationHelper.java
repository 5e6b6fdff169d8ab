/*
 * Runs at most one location attempt at a time for the weather widget through a single shared
 * instance. requestLocation checks the follow-my-location preference, provider state and
 * permission. It then registers a LocationChangeListener on the network provider or, failing that,
 * on GPS, and starts LocationTimeoutTask ticking once a second on a handler. Outcomes go out as
 * broadcasts on one action, told apart by a CONTENT code. The listener, the timeout task and
 * RemoveListenerTask all end an attempt through removeLocationListener. That method cancels both
 * runnables, unregisters updates and resets elapsedSeconds and pendingRefresh. Fields are
 * package-private so those classes can share this state.
 */
package com.teltario.weathertime.location;

import android.content.Context;
import android.content.Intent;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.teltario.weathertime.WeatherStaticMethod;
import com.teltario.weathertime.WeatherWidgetProviderPhone;
import com.teltario.weathertime.db.WeatherDbManager;
import com.teltario.weathertime.db.data.NewCityWeatherInfo;
import com.teltario.weathertime.util.WeatherPreferences;

public final class LocationHelper {

    /**
     * The listener and both tasks log under this tag too.
     */
    final String TAG = "WeatherLocation";

    /**
     * Created on first use with the looper of the thread that calls requestLocation, so that
     * thread must have a Looper. Both runnables are posted here.
     */
    Handler handler;

    /**
     * Provider states captured at request time. LocationTimeoutTask compares networkEnabled
     * against the live state and uses both flags to pick its failure broadcast.
     */
    boolean gpsEnabled = false;
    boolean networkEnabled = false;

    LocationManager locationManager = null;
    LocationListener locationListener = null;
    Context mContext = null;

    /**
     * Seconds spent in the current attempt. The timeout task increments it and gives up once it
     * passes 60. removeLocationListener resets it to 0, which onScreenOff reads as idle.
     */
    int elapsedSeconds = 0;
    /**
     * Cleared by removeLocationListener. When true, a fix is broadcast with CONTENT 140 instead of
     * 18.
     */
    boolean pendingRefresh = false;

    private boolean hasPermission = true;
    private Runnable timeoutRunnable = new LocationTimeoutTask(this);

    Runnable removeListenerRunnable = new RemoveListenerTask(this);

    /**
     * Created by the first getInstance call and kept for the life of the process.
     */
    private static LocationHelper instance = null;

    private LocationHelper(Context mContext) {
        this.mContext = mContext;
        this.locationManager = (LocationManager) this.mContext
                .getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Only the first caller's context is stored; contexts passed on later calls are ignored.
     */
    public static LocationHelper getInstance(Context context) {
        if (instance == null)
            instance = new LocationHelper(context);
        return instance;
    }

    private boolean isGpsEnabled() {
        // Any exception from the manager is logged and reported as GPS disabled.
        boolean isGPSEnabled = false;

        try {
            isGPSEnabled = this.locationManager
                    .isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
            Log.v(TAG, "LocationManager read exception:Exception = " + ex);
            ex.printStackTrace();
        }
        return isGPSEnabled;
    }

    /**
     * Clears any running attempt first, which zeroes the count and cancels the timer, then
     * restores the count so the 60-second budget continues. For example, startLocating(12)
     * re-registers the listener, and the timeout fires after about 49 more ticks. byGps is false,
     * so the 30-minute GPS throttle applies.
     */
    public final void startLocating(int aSeconds) {
        this.removeLocationListener();
        this.elapsedSeconds = aSeconds;
        requestLocation(false);
    }

    /**
     * Request location update
     *
     * @param byGps skip the check that limits GPS retries
     * @return 0 on error, 1 when updates were requested or are already running,
     * 2 when no provider or permission is available or GPS is skipped, 3 when follow location is off
     */
    public final int requestLocation(boolean byGps) {

        int locationStatus = 2;
        boolean isFollowLocation = WeatherPreferences.isFollowMyLocation(mContext);
        if (!isFollowLocation) {
            // not follow my location
            // not check follow my location
            Log.v(TAG, "Follow location is unchecked");
            // CONTENT 72 tells receivers that location following is switched off.
            Intent mIntent = new Intent("com.teltario.weathertime.weatherIntentAction");
            mIntent.putExtra("CONTENT", 72);
            this.mContext.sendBroadcast(mIntent);
            locationStatus = 3;
        } else {
            // Set before any provider check, so it is true even when the attempt then fails.
            WeatherWidgetProviderPhone.locationRequested = true;
            // A live listener means an attempt is already running, so 1 is returned without
            // restarting it or posting another timer.
            if (this.locationListener != null) {
                Log.v(TAG, "mlocationListener != null");
                Log.e("WeatherTimeErrorCode", "50001");
                locationStatus = 1;
            } else {
                if (this.handler == null)
                    this.handler = new Handler(Looper.myLooper());
                // The first timeout tick comes after one second and the task reposts itself from
                // then on. Because this is posted before the provider checks, every failure path
                // below must call removeLocationListener to cancel it.
                this.handler.postDelayed(this.timeoutRunnable, 1000L);
                try {
                    networkEnabled = isNetworkEnabled();
                    gpsEnabled = this.isGpsEnabled();
                    hasPermission = WeatherStaticMethod.hasLocationPermission(mContext);

                    Log.v(TAG, "bIsWiFiEnabled = " + this.networkEnabled
                            + "; bIsGPSEnabled = " + this.gpsEnabled);

                    // Either no provider is enabled or the permission is missing; both cases end
                    // in the same CONTENT 19 failure broadcast and a return of 2.
                    if ((!this.networkEnabled && !this.gpsEnabled)
                            || !hasPermission) {
                        if (!networkEnabled && !gpsEnabled) {
                            Log.v(TAG, "Have no location provider");
                        } else if (!hasPermission) {
                            Log.v(TAG, "Have no location permission");
                        }
                        if (this.locationListener != null
                                && this.locationManager != null) {
                            this.locationManager
                                    .removeUpdates(this.locationListener);
                            this.locationListener = null;
                            Log.e("WeatherTimeErrorCode", "50002");
                        }

                        // Cancels the timer posted above and resets the count before the failure
                        // broadcast.
                        removeLocationListener();
                        Intent mIntent = new Intent(
                                "com.teltario.weathertime.weatherIntentAction");
                        mIntent.putExtra(
                                "CONTENT",
                                19);
                        this.mContext.sendBroadcast(mIntent);
                    } else {

                        if (this.locationListener != null
                                && this.locationManager != null) {
                            this.locationManager
                                    .removeUpdates(this.locationListener);
                            this.locationListener = null;
                        }

                        // The listener is created before the provider is chosen. It is the object
                        // removeUpdates later unregisters.
                        this.locationListener = new LocationChangeListener(this);

                        // When both providers are enabled, the network provider is preferred and
                        // GPS is not requested.
                        if (this.networkEnabled) {
                            Log.v(TAG,
                                    "Auto update current location:LocationManager.NETWORK_PROVIDER");

                            if (this.locationListener != null
                                    && this.locationManager != null) {
                                // A minimum time and distance of 0 ask for updates as often as the
                                // provider delivers them; the listener ends the attempt after the
                                // first fix.
                                this.locationManager.requestLocationUpdates(
                                        LocationManager.NETWORK_PROVIDER,
                                        0,
                                        0,
                                        this.locationListener);
                            } else if (this.locationManager == null) {
                                Log.v(TAG, "mLocationManager is null");
                                Log.e("WeatherTimeErrorCode",
                                        "50003");
                            } else {
                                Log.v(TAG, "locationListener is null");
                                Log.e("WeatherTimeErrorCode",
                                        "50003");
                            }
                        } else if (this.gpsEnabled) {
                            // Without byGps, GPS is used only if it is outside the 30-minute
                            // window and either a current city is already stored or GPS-only mode
                            // is on.
                            if (!byGps) {
                                boolean hasCachedCity = false;
                                // The city at index 0 counts as stored only if its id is non-empty
                                // and not the text "null" in any letter case.
                                NewCityWeatherInfo currentCity = WeatherDbManager
                                        .getInstance(mContext)
                                        .getCityWeatherWithDetails(0);
                                if (currentCity != null) {
                                    String cityId = currentCity.getCityId();
                                    if (!TextUtils.isEmpty(cityId)
                                            && !"null".equalsIgnoreCase(cityId)) {
                                        hasCachedCity = true;
                                    }
                                }
                                // 1800000 ms is 30 minutes from the time last saved by
                                // recordLocationTime. For example, saved at T and checked at T
                                // plus 20 minutes gives 1200000, below the limit, so GPS is
                                // skipped. Math.abs means a saved time in the future also blocks
                                // GPS until it is 30 minutes away.
                                boolean isGpsAllow = Math.abs(System.currentTimeMillis() - WeatherStaticMethod.toLong(WeatherPreferences.getGpsLocationFailedTime(mContext))) >= 1800000L;
                                if (isGpsAllow && (hasCachedCity || WeatherPreferences.isGpsOnly(mContext))) {
                                    Log.v(TAG, "Auto update current location:LocationManager.GPS_PROVIDER");

                                    if (this.locationListener != null
                                            && this.locationManager != null) {
                                        this.locationManager
                                                .requestLocationUpdates(
                                                        LocationManager.GPS_PROVIDER,
                                                        0,
                                                        0,
                                                        this.locationListener);
                                    } else if (this.locationManager == null) {
                                        Log.v(TAG, "mLocationManager is null");
                                        Log.e("WeatherTimeErrorCode",
                                                "50003");
                                    } else {
                                        Log.v(TAG, "locationListener is null");
                                        Log.e("WeatherTimeErrorCode",
                                                "50003");
                                    }
                                } else {
                                    // skip GPS within 30 minutes of the recorded time, or when no city is stored and GPS-only is off
                                    removeLocationListener();
                                    // Returns 2 with no broadcast. The removeLocationListener call
                                    // just before drops the new listener and cancels the timer.
                                    return locationStatus;
                                }
                            } else {
                                // With byGps set, GPS is requested at once, with no throttle or
                                // stored-city check.
                                Log.v(TAG, "Auto update current location:LocationManager.GPS_PROVIDER");

                                if (this.locationListener != null
                                        && this.locationManager != null) {
                                    this.locationManager
                                            .requestLocationUpdates(
                                                    LocationManager.GPS_PROVIDER,
                                                    0,
                                                    0,
                                                    this.locationListener);
                                } else if (this.locationManager == null) {
                                    Log.v(TAG, "mLocationManager is null");
                                    Log.e("WeatherTimeErrorCode",
                                            "50003");
                                } else {
                                    Log.v(TAG, "locationListener is null");
                                    Log.e("WeatherTimeErrorCode",
                                            "50003");
                                }
                            }
                        }
                        // After updates are requested, CONTENT 130 is broadcast as well when no
                        // city id is stored.
                        boolean hasCityId = WeatherStaticMethod.hasCityId(mContext);
                        if (!hasCityId) {
                            Intent startPreferenceIntent = new Intent();
                            startPreferenceIntent
                                    .setAction("com.teltario.weathertime.weatherIntentAction");
                            startPreferenceIntent.putExtra(
                                    "CONTENT",
                                    130);
                            mContext.sendBroadcast(startPreferenceIntent);
                        }

                        // 1 is reported even when the manager was null and nothing was registered,
                        // because those branches only log.
                        locationStatus = 1;
                    }

                } catch (Exception ex) {
                    // Any exception, such as a SecurityException from requestLocationUpdates,
                    // gives status 0 and tears the attempt down.
                    locationStatus = 0;
                    Log.v(TAG,
                            "Auto update current location:Exception = " + ex);
                    ex.printStackTrace();
                    this.removeLocationListener();
                }
            }
        }

        return locationStatus;
    }

    /**
     * Can be called when nothing is running. It is the single teardown used by timeout, fix,
     * failure and screen-off, and it returns elapsedSeconds to 0.
     */
    public final void removeLocationListener() {
        Log.v(TAG, "removeLocationListner(): Remove location listerner");
        this.elapsedSeconds = 0;
        if (this.handler != null) {
            this.handler.removeCallbacks(this.timeoutRunnable);
            this.handler.removeCallbacks(this.removeListenerRunnable);
        }

        if (this.locationListener != null) {
            this.locationManager.removeUpdates(this.locationListener);
        }
        this.locationListener = null;
        this.pendingRefresh = false;
    }

    public final boolean isNetworkEnabled() {

        boolean bIsWiFiEnabled = false;

        try {
            bIsWiFiEnabled = this.locationManager
                    .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
            Log.v(TAG, "LocationManager read exception:Exception = " + ex);
            ex.printStackTrace();
        }

        return bIsWiFiEnabled;
    }

    public final void onScreenOff() {
        // Only an attempt in progress is cancelled, which is 1 to 59 elapsed seconds. At 0 the
        // helper is idle, and above 59 the timeout task handles it. For example, screen-off at 25
        // seconds cancels and sends CONTENT 26.
        if (this.elapsedSeconds > 0
                && this.elapsedSeconds < 60) {
            Log.v(TAG, "Timer was stoped at " + this.elapsedSeconds);

            removeLocationListener();
            Intent canceledIntent = new Intent(
                    "com.teltario.weathertime.weatherIntentAction");
            canceledIntent
                    .putExtra(
                            "CONTENT",
                            26);
            Log.v(TAG, "Send SCREENOFF_GETLOCTION_CANCELED");
            mContext.sendBroadcast(canceledIntent);
        }

        if (this.handler == null) {
            Log.v(TAG, "Handler is null");
        }
    }

    public final void recordLocationTime() {
        // The current time is stored as a decimal string in the preference that requestLocation
        // reads for the 30-minute GPS throttle.
        long lCurrentTimeInMillis = System.currentTimeMillis();
        WeatherPreferences.setGpsLocationFailedTime(mContext, Long.toString(lCurrentTimeInMillis));
    }

}
