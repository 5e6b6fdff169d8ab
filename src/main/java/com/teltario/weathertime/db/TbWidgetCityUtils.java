/*
 * Stores per-widget city and display settings through a content provider and reads them back as
 * WidgetCityInfo objects. Writes go through _setContentValue, which turns an info object into
 * ContentValues, and reads go through _parseCursor, which does the reverse on the current cursor
 * row. Every public method builds its own resolver from the stored Context, catches any exception
 * and logs it. Read methods then return null, false or 0 instead of throwing.
 */
package com.teltario.weathertime.db;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.teltario.weathertime.db.data.WidgetCityInfo;

import java.util.ArrayList;
import java.util.List;

public class TbWidgetCityUtils {
	private final Uri CONTENT_URI = Uri.parse("content://com.teltario.weathertime.provider/widgetcity");
	/**
	 * A null projection makes the provider return every column, which _parseCursor needs because
	 * it reads twelve named columns.
	 */
	private static final String WEATHER_QUERY_COLUMNS_WIDGET_CITY[] = null;
	private Context mContext = null;
	
	public TbWidgetCityUtils(Context context) {
		mContext = context;
	}
	
	/**
	 * Values of -1 or lower and null or empty strings are left out, so an update leaves those
	 * columns as they are. For example, Hspan -1 is skipped, but 0 is written. Returns null only
	 * for a null input.
	 */
	private ContentValues _setContentValue(WidgetCityInfo widgetCity) {
		ContentValues resContentV = null;
		if(widgetCity != null) {
			resContentV = new ContentValues();	
			
			int iTmpVale = widgetCity.getmCurrentLocation();
			if(iTmpVale > -1)
				resContentV.put("currentLocation", iTmpVale);
			
			iTmpVale = widgetCity.getmDeafaultWidget();
			if(iTmpVale > -1)
				resContentV.put("defaultWidget", iTmpVale);
		
			iTmpVale = widgetCity.getmAvailable();
			if(iTmpVale > -1)
				resContentV.put("available", iTmpVale);
			
			iTmpVale = widgetCity.getmWidgetid();
			if(iTmpVale > -1)
				resContentV.put("widgetid", iTmpVale);
			
			iTmpVale = widgetCity.getmHspan();
			if(iTmpVale > -1)
				resContentV.put("Hspan", iTmpVale);
			
			iTmpVale = widgetCity.getmVspan();
			if(iTmpVale > -1)
				resContentV.put("Vspan", iTmpVale);
			
			iTmpVale = widgetCity.getmUpdateFreq();
			if(iTmpVale > -1)
				resContentV.put("UpdateFreq", iTmpVale);
			
			String strTmp = widgetCity.getmDevice();
			if(!TextUtils.isEmpty(strTmp))
				resContentV.put("Device", strTmp);				
			
			strTmp = widgetCity.getmCityId();
			if(!TextUtils.isEmpty(strTmp))
				resContentV.put("cityId", strTmp);
			
			strTmp = widgetCity.getmTempunits();
			if(!TextUtils.isEmpty(strTmp))
				resContentV.put("tempunits", strTmp);
			
			strTmp = widgetCity.getmHomescreenShowMode();
			if(!TextUtils.isEmpty(strTmp))
				resContentV.put("homescreen_show_mode", strTmp);
			
			strTmp = widgetCity.getmWindSpeedUnit();
			if(!TextUtils.isEmpty(strTmp))
				resContentV.put("wind_speed_unit", strTmp);
		}
		
		return resContentV;
	}
	
	/**
	 * Acts as an upsert keyed on widgetId. It writes the id into the caller's cityInfo before
	 * building the values, so the stored row always carries it. A null cityInfo fails at that call
	 * and is only logged.
	 */
	public void saveWidgetCity(int widgetId, WidgetCityInfo cityInfo) {
		Cursor cursor = null;
		try {		
			cityInfo.setmWidgetid(widgetId);
			final ContentResolver resolver = mContext.getContentResolver();
			ContentValues values = _setContentValue(cityInfo);
			if(values != null) {
				// A null cursor is treated the same as no matching row, so the values get
				// inserted.
				cursor = resolver.query(CONTENT_URI, null, "widgetId=" + widgetId, null, "_id");
				if(cursor == null || cursor.getCount() <= 0) // insert
					resolver.insert(CONTENT_URI, values);
				else
					resolver.update(CONTENT_URI, values, "widgetId=" + widgetId, null);
			}
		} catch (Exception ex) {
			Log.e("TbWidgetCityUtils", "saveWidgetCity! Error Type:" + ex.getMessage());
		} finally {
			if (cursor != null) cursor.close();
		}
	}
	
	/**
	 * Ids of -1 or lower skip the query and return null. If several rows match, the one with the
	 * lowest _id is returned.
	 */
	public WidgetCityInfo getWidgetCity(int widgetId) {
		Cursor cursor = null;		
		WidgetCityInfo resWidgetCityInfo =null;
		try {
			final ContentResolver resolver = mContext.getContentResolver();
			if(widgetId > -1)
				cursor = resolver.query(CONTENT_URI, WEATHER_QUERY_COLUMNS_WIDGET_CITY, 
						"widgetId=" + widgetId, 
						null, "_id");
			// Any missing column makes _parseCursor throw. The catch below turns that into a null
			// result.
			if(cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
				resWidgetCityInfo = _parseCursor(cursor); 
			}
			
	  	} catch (Exception ex) {
	  		resWidgetCityInfo =null;
	  		Log.e("TbWidgetCityUtils", "getWidgetCitys! Error type:" + ex.getMessage());
	  	} finally {
		  	if(cursor != null) cursor.close();
		}
		return resWidgetCityInfo;
	}
	
	/**
	 * Matches on both the defaultWidget value and the device. The device is passed as a bound
	 * selection argument, not concatenated into the text.
	 */
	public WidgetCityInfo getWidgetCity(int deafaultWidget, String strDevice) {
		Cursor cursor = null;		
		WidgetCityInfo resWidgetCityInfo =null;
		try {
			final ContentResolver resolver = mContext.getContentResolver();
			cursor = resolver.query(CONTENT_URI, WEATHER_QUERY_COLUMNS_WIDGET_CITY, 
					"defaultWidget=" + deafaultWidget + " AND Device=?", 
					new String[]{strDevice}, "_id");
			
			if(cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
				resWidgetCityInfo = _parseCursor(cursor); 
			}
			
	  	} catch (Exception ex) {
	  		resWidgetCityInfo =null;
	  		Log.e("TbWidgetCityUtils", "getWidgetCitys! Error type:" + ex.getMessage());
	  	} finally {
		  	if(cursor != null) cursor.close();
		}
		return resWidgetCityInfo;
	}
	
	/**
	 * Returns null rather than an empty list when there are no rows. An exception partway through
	 * the loop discards the rows already read and also returns null.
	 */
	public List<WidgetCityInfo> getAllWidget() {
		Cursor cursor = null;		
		List<WidgetCityInfo> widgetList =null;
		try {
			final ContentResolver resolver = mContext.getContentResolver();    				
			cursor = resolver.query(CONTENT_URI, null, null, null, "_id");
			
			if(cursor != null && cursor.getCount() > 0) {
				widgetList = new ArrayList<WidgetCityInfo>();
				cursor.moveToFirst();
				do {  					
					WidgetCityInfo tempInfo = _parseCursor(cursor);
					widgetList.add(tempInfo);					
				} while(cursor.moveToNext());
			}			
	  	} catch (Exception ex) {
	  		widgetList =null;
	  		Log.e("TbWidgetCityUtils", "getAllWidget! Error type:" + ex.getMessage());
	  	} finally {
		  	if(cursor != null) cursor.close();
		}
		return widgetList;
	}	
	
	/**
	 * Counts rows for the device. It returns 0 both when none match and when the query fails.
	 */
	public int getWidgetCount(String strDevice) {
		Cursor cursor = null;		
		int count = 0;
		try {
			final ContentResolver resolver = mContext.getContentResolver();			
			cursor = resolver.query(CONTENT_URI, null, "Device=?", new String[]{strDevice}, "_id");
			if(cursor != null)
				count = cursor.getCount();					
	  	} catch (Exception ex) {
	  		Log.e("TbWidgetCityUtils", "getWidgetCount! Error type:" + ex.getMessage());
	  	} finally {
		  	if(cursor != null) cursor.close();
		}
		return count;
	}
	
	/**
	 * Reads only the row the cursor currently points to. Callers must move the cursor first and
	 * query with all columns, or getColumnIndexOrThrow throws IllegalArgumentException.
	 */
	private WidgetCityInfo _parseCursor(Cursor cursor) {
		WidgetCityInfo tmpWidgetCityInfo = new WidgetCityInfo();
		tmpWidgetCityInfo.setmCityId(cursor.getString(cursor.getColumnIndexOrThrow("cityId")));
		tmpWidgetCityInfo.setmDeafaultWidget(cursor.getInt(cursor.getColumnIndexOrThrow("defaultWidget")));
		tmpWidgetCityInfo.setmAvailable(cursor.getInt(cursor.getColumnIndexOrThrow("available")));
		tmpWidgetCityInfo.setmWidgetid(cursor.getInt(cursor.getColumnIndexOrThrow("widgetid")));
		tmpWidgetCityInfo.setmCurrentLocation(cursor.getInt(cursor.getColumnIndexOrThrow("currentLocation")));
		tmpWidgetCityInfo.setmHspan(cursor.getInt(cursor.getColumnIndexOrThrow("Hspan")));
		tmpWidgetCityInfo.setmVspan(cursor.getInt(cursor.getColumnIndexOrThrow("Vspan")));
		tmpWidgetCityInfo.setmUpdateFreq(cursor.getInt(cursor.getColumnIndexOrThrow("UpdateFreq")));
		tmpWidgetCityInfo.setmDevice(cursor.getString(cursor.getColumnIndexOrThrow("Device")));
		tmpWidgetCityInfo.setmTempunits(cursor.getString(cursor.getColumnIndexOrThrow("tempunits")));
		tmpWidgetCityInfo.setmHomescreenShowMode(cursor.getString(cursor.getColumnIndexOrThrow("homescreen_show_mode")));
		tmpWidgetCityInfo.setmWindSpeedUnit(cursor.getString(cursor.getColumnIndexOrThrow("wind_speed_unit")));
		return tmpWidgetCityInfo;
	}
	
	/**
	 * Rewrites every row whose currentLocation equals the argument: it marks the row available and
	 * sets its cityId. The currentLocation is written back with the same value.
	 */
	public void updateWidgetCity(int iCurrentLocation, String strCityId) {
		Cursor cursor = null;
		try {
			final ContentResolver resolver = mContext.getContentResolver();			
			ContentValues wContentValues = new ContentValues();			
			wContentValues.put("available", 1);
			wContentValues.put("cityId", strCityId);
			wContentValues.put("currentLocation", iCurrentLocation);
			resolver.update(CONTENT_URI, wContentValues, "currentLocation=" + iCurrentLocation, null);			
	  	} catch (Exception ex) {
	  		Log.e("TbWidgetCityUtils", "updateWidgetCity! Error Type:" + ex.getMessage());
	  	} finally {
			if (cursor != null) cursor.close();
	  	}
	}
	
	/**
	 * Copies the cityId of the first currentLocation=0 row into each row holding the given cityId,
	 * and sets currentLocation to 0 on those rows. For example, if that row holds "A" and the call
	 * passes "B", every "B" row becomes "A". With no such row, the new cityId is null.
	 */
	public void updateWidgetCity(String cityId) {
		Cursor cursor = null;
		try {
			final ContentResolver resolver = mContext.getContentResolver();
			cursor = resolver.query(CONTENT_URI, new String[]{"cityId"}, "currentLocation=0", null, "_id");
			
			String new_cityId = null;
			if(cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
				new_cityId = cursor.getString(cursor.getColumnIndexOrThrow("cityId"));
			}
			
			ContentValues wContentValues = new ContentValues();			
			wContentValues.put("cityId", new_cityId);
			wContentValues.put("currentLocation", 0);
			resolver.update(CONTENT_URI, wContentValues, "cityId=?", new String[]{cityId});			
	  	} catch (Exception ex) {
	  		Log.e("TbWidgetCityUtils", "updateWidgetCity! Error Type:" + ex.getMessage());
	  	} finally {
			if (cursor != null) cursor.close();
	  	}
	}
	
	/**
	 * Unlike saveWidgetCity, this leaves widgetCityInfo untouched. If the info has its own
	 * widgetid above -1, that value is also written into the matched rows.
	 */
	public void updateWidgetCity(int widgetId, WidgetCityInfo widgetCityInfo) {
		try {
			final ContentResolver resolver = mContext.getContentResolver();
			ContentValues wContentValues = _setContentValue(widgetCityInfo);
			resolver.update(CONTENT_URI, wContentValues, "widgetId=" + widgetId, null);			
	  	} catch (Exception ex) {
	  		Log.e("TbWidgetCityUtils", "updateWidgetCity! Error Type:" + ex.getMessage());
	  	}
	}
	
	public void updateWidgetCity(WidgetCityInfo widgetCityInfo) {
		try {
			final ContentResolver resolver = mContext.getContentResolver();
			ContentValues wContentValues = _setContentValue(widgetCityInfo);
			// A null selection applies the non-skipped values to every row in the table.
			resolver.update(CONTENT_URI, wContentValues, null, null);			
	  	} catch (Exception ex) {
	  		Log.e("TbWidgetCityUtils", "updateWidgetCity! Error Type:" + ex.getMessage());
	  	}
	}	
	
	/**
	 * Removes all rows for that widget id, and does nothing if there are none.
	 */
	public void deleteWidgetCity(int widgetId) {
		try {
			final ContentResolver resolver = mContext.getContentResolver();
			resolver.delete(CONTENT_URI, "widgetId=" + widgetId, null);
		} catch(Exception ex) {
	  		Log.e("TbWidgetCityUtils", "deleteWidgetCity! Error Type:" + ex.getMessage());
		}
	}
	
	/**
	 * Returns true when at least one row holds the city. A null or empty id returns false without
	 * running a query.
	 */
	public boolean bCityPined(String strCityId) {
		Cursor cursor = null;
		boolean bTmpVar = false;
		if(!TextUtils.isEmpty(strCityId)) {
			try {
				final ContentResolver resolver = mContext.getContentResolver();			
				cursor = resolver.query(CONTENT_URI, null, "cityId=?", new String[]{strCityId}, "_id");
				if(cursor != null && cursor.getCount() > 0) {
					// found it has been pinned in home screen
					bTmpVar = true;
				}
			} catch (Exception ex) {
				bTmpVar = false;
				Log.e("TbWidgetCityUtils", "bCityPined! Error Type:" + ex.getMessage());
			} finally {
				if (cursor != null) cursor.close();					
			}
		}	
		
		return bTmpVar;
	}			
}
