/*
 * Stores and reads a city id for one of two widget placements in the shared "PREF_WEATHERTIME"
 * file, and checks whether the device reports a named system feature. The boolean argument picks
 * the key: "transcoverlocation" when true, "lockscreenlocation" when false. A null context or city
 * id makes the setter do nothing, and the getter returns "" when there is no context or no saved
 * value. Exceptions from the preferences are swallowed.
 */
package com.teltario.weathertime.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.util.Log;

public class WidgetDefaultCity {
	
	public static void setWidgetLocation(Context ctx,String cityId,boolean bTranscover){
		if(ctx == null)
			return;
		
		if(cityId == null)
			return;
		
		try{
			String strName;
			if(bTranscover){
				strName = "transcoverlocation";
			}
			else{
				strName = "lockscreenlocation";
			}
			SharedPreferences pref = ctx.getSharedPreferences("PREF_WEATHERTIME", Context.CONTEXT_RESTRICTED);
			SharedPreferences.Editor preEdt = pref.edit();
			preEdt.putString(strName ,cityId);
			// commit() is synchronous, so a following getWidgetLocation call sees the new id.
			preEdt.commit();
			Log.v("WidgetDefaultCity", "widget location set " + strName + " value:" + cityId);
		}
		catch(Exception e)
		{}
	}
	
	public static String getWidgetLocation(Context ctx,boolean bTranscover){
		String strReturn = "";
		if(ctx == null)
			return strReturn;
		
		try{
			String strName;
			if(bTranscover){
				strName = "transcoverlocation";
			}
			else{
				strName = "lockscreenlocation";
			}
			SharedPreferences pref = ctx.getSharedPreferences("PREF_WEATHERTIME", Context.CONTEXT_RESTRICTED);
			// "" is the default when no city has been saved for this key.
			if(pref != null)
				strReturn = pref.getString(strName, "");
			Log.v("WidgetDefaultCity", "widget location get " + strName + " value:" + strReturn);
		}
		catch(Exception e)
		{}
		
		return strReturn;
	}

	public static boolean hasTranscover(Context ctx){
		// The feature name is passed as-is to hasSystemFeature; the result is false when the
		// context or its PackageManager is null.
		String transcover_info = "asus.hardware.transcover_info";
		boolean bReturn = false;
		if(ctx == null)
			return bReturn;
		PackageManager coverpm = ctx.getPackageManager();
		if(coverpm != null)
			bReturn = coverpm.hasSystemFeature(transcover_info);
		Log.v("WidgetDefaultCity", "get has transcover boolean value:" + bReturn);
		return bReturn;
	}

}
