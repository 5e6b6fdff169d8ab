/*
 * Checks whether the device's location providers are on and computes the distance between two
 * latitude/longitude points. isLoctionCanBeRefresh is true when either the GPS or the network
 * provider is enabled.
 */
package com.teltario.weathertime.utils;

import android.content.Context;
import android.location.LocationManager;

public class GetLocationInfo {

    public static boolean isGPSEnabled(Context context){
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        return isGPSEnabled;
    }

    /**
     * Reports the network location provider's state, not Wi-Fi itself.
     */
    public static boolean isWiFiEnabled(Context context){
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return isNetworkEnabled;
    }
    public static boolean isLoctionCanBeRefresh(Context context){
        boolean bReturn = false;
        // Short-circuits: the network provider is not queried when GPS is enabled.
        if(isGPSEnabled(context) || isWiFiEnabled(context))
        {
            bReturn = true;
        }

        return bReturn;
    }

    // Haversine distance in metres, rounded to four decimals.
    public static double getDistanceByLatLon(double lat_o,double lon_o,double lat_n,double lon_n)
    {
        // Inputs are in degrees (_o one point, _n the other). Example: two points one degree of
        // latitude apart on one meridian give an angle of about 0.0174533 rad, times 6378137 m,
        // which is about 111319.49 m.
        double EARTH_RADIUS = 6378137.0;
        
        double radLat1 = lat_n * Math.PI / 180.0;
        double radLat2 = lat_o * Math.PI / 180.0;
        double lat_dis = radLat1 - radLat2;
        double lon_dis = (lon_n - lon_o) * Math.PI / 180.0;
        double res = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(lat_dis / 2), 2) + Math.cos(radLat1) * Math.cos(radLat2)* Math.pow(Math.sin(lon_dis / 2), 2)));
        res = res * EARTH_RADIUS;
        // Multiplying by 10000, rounding to a long and dividing by 10000.0 keeps four decimal
        // places.
        return Math.round(res * 10000) / 10000.0;
    }
}
