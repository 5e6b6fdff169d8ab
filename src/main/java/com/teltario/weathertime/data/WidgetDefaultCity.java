/*
 * Stores and reads the city id chosen for a widget in the PREF_WEATHERTIME shared preferences,
 * under one key for the lock screen and another for the transcover. It also checks whether the
 * device reports the transcover system feature.
 */
package com.teltario.weathertime.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.util.Log;

public class WidgetDefaultCity {
  public static void setWidgetLocation(Context ctx, String strCityId, boolean bTranscover){

      if(ctx != null && strCityId != null){
	      try{
	    	  String strName = "lockscreenlocation";
	    	  if(bTranscover){
	    		  strName = "transcoverlocation";
	    	  }
	    	  
	    	  // MODE_MULTI_PROCESS is requested so other processes of the app read the stored
	    	  // value, and commit writes synchronously before the log line. Any exception is
	    	  // swallowed, so a failed save is silent.
	    	  SharedPreferences pref = ctx.getSharedPreferences("PREF_WEATHERTIME", Context.MODE_MULTI_PROCESS);
		      SharedPreferences.Editor preEdt = pref.edit();
		      preEdt.putString(strName, strCityId);
		      preEdt.commit();
		      
		      Log.v("WidgetDefaultCity","widget location set "+strName+" value:"+strCityId);
	      }catch(Exception e){}
      }
  }
  
  public static String getWidgetLocation(Context ctx, boolean bTranscover){
	  // Returns an empty string for a null context, a missing key or any exception.
	  String strReturn = "";

	  if(ctx != null){
		  try{
			  String strName = "lockscreenlocation";
			  if(bTranscover){
				  strName = "transcoverlocation";
			  }

			  SharedPreferences pref = ctx.getSharedPreferences("PREF_WEATHERTIME", Context.MODE_MULTI_PROCESS);
			  if (pref != null){
				  strReturn = pref.getString(strName, "");
			  }
			  
			  Log.v("WidgetDefaultCity","widget location get "+strName+" value:"+strReturn);
		  }catch(Exception e){}
	  }
	  return strReturn;
  }
  
  public static boolean hasTranscover(Context ctx) {
	  String transcover_info = "asus.hardware.transcover_info";
	  boolean bReturn = false;
	  
	  if(ctx != null){
		  PackageManager coverpm = ctx.getPackageManager();
		  if(coverpm != null){
			  bReturn = coverpm.hasSystemFeature(transcover_info);
		  }
	  }
      Log.v("WidgetDefaultCity","get has transcover boolean value:"+bReturn);
      return bReturn;
  }
}
