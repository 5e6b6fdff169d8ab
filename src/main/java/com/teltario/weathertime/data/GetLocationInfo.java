/*
 * Static helpers that ask the system LocationManager whether the GPS or network location providers
 * are on, and compute the great-circle distance in metres between two latitude/longitude points
 * with the haversine formula on a sphere of radius 6378137 m. isLoctionCanBeRefresh combines the
 * two provider checks.
 */
package com.teltario.weathertime.data;

import android.content.Context;
import android.location.LocationManager;

import com.teltario.weathertime.StaticMethod;

public class GetLocationInfo {

	public static boolean isGPSEnabled(Context ctx) {
		LocationManager lm = (LocationManager) ctx
				.getSystemService(Context.LOCATION_SERVICE);
		return lm
				.isProviderEnabled(LocationManager.GPS_PROVIDER);
	}

	public static boolean isWiFiEnabled(Context ctx) {
		LocationManager lm = (LocationManager) ctx
				.getSystemService(Context.LOCATION_SERVICE);
		return  lm
				.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
	}
	
	/**
	 * Inputs are in degrees, old point first. For example, two points one degree of latitude apart
	 * on the same meridian give a = 0.017453 rad and b = 0, so res = 2·asin(sin(a/2)) = a, about
	 * 111319 m.
	 */
	public static double getDistanceByLatLon(double lat_o, double lon_o, double lat_n, double lon_n){
		double res = 0;  
		double radLat1 = (lat_n * Math.PI / 180.0);
		double radLat2 = (lat_o * Math.PI / 180.0);
		double a = radLat1 - radLat2; 
		double b = (lon_n - lon_o)* Math.PI / 180.0;  
		double EARTH_RADIUS = 6378137; //radius of earth   
		res = 2*Math.asin(Math.sqrt(Math.pow(Math.sin(a/2),2)+Math.cos(radLat1)*Math.cos(radLat2)*Math.pow(Math.sin(b/2),2)));  
		res = res*EARTH_RADIUS;  
		res = Math.round(res*10000)/10000;

		StaticMethod.debugLog("WeatherGetLocationInfo","lat_o:"+lat_o+" "+"lon_o:"+lon_o);
		StaticMethod.debugLog("WeatherGetLocationInfo","lat_n:"+lat_n+" "+"lon_n:"+lon_n);
		StaticMethod.debugLog("WeatherGetLocationInfo","res:"+res);

		return res;  
	}

	public static boolean isLoctionCanBeRefresh(Context ctx){
		boolean bReturn = false;

		if (isGPSEnabled(ctx) ||  isWiFiEnabled(ctx)){
			bReturn = true;
		}
		return bReturn;
	}

}
