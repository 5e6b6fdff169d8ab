/*
 * Stores and loads per-location hourly weather rows through a ContentResolver on the hourlyinfo
 * table. saveHourlyInfos deletes a location's rows and inserts the new batch, getHourlyInfos
 * rebuilds HourlyInfo objects in _ID order, and deleteHourlyInfos clears a location. Rows are
 * selected by CITY_ID_TEXT, and every failure is logged and swallowed.
 */
package com.teltario.weathertime.db;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.BaseColumns;
import android.text.TextUtils;
import android.util.Log;

import com.teltario.weathertime.db.data.HourlyInfo;

import java.util.ArrayList;
import java.util.List;

public final class HourlyInfoDao {
    private final Uri CONTENT_URI = Uri.parse("content://com.teltario.weathertime.provider/hourlyinfo");
    private Context mContext = null;
    // null projection: query returns all columns
    private static final String[] HOURLY_PROJECTION = null;

    public HourlyInfoDao(Context context) {
        mContext=context;
    }

    
    /**
     * Replaces the location's hourly rows with hourlyList. A null or empty list leaves the table
     * untouched. The delete and each insert are separate resolver calls, so an exception midway is
     * logged and leaves the old rows removed with only the earlier entries written.
     */
    public final void saveHourlyInfos(List<HourlyInfo> hourlyList, String locationId) {
        try {
            ContentResolver cr = mContext.getContentResolver();
            
            if (hourlyList != null && hourlyList.size() > 0) {
                cr.delete(CONTENT_URI, 
                        "CITY_ID_TEXT=?", new String[] { locationId });
                        
                for (HourlyInfo dataInfo : hourlyList) {
                    // This writes locationId into each caller-supplied HourlyInfo before its
                    // values are copied. The stored CITY_ID_TEXT then matches the delete
                    // selection, and the caller's objects carry the id afterwards.
                    dataInfo.setLocationId(locationId);
                    
                    ContentValues values = null;
                    if (dataInfo != null) {
                        values = new ContentValues();
                        values.put("CITY_ID_TEXT",
                                dataInfo.getLocationId());
                        values.put("TIME_TEXT",
                               dataInfo.getTime());
                        values.put("WEATHER_ICON_TEXT",
                               dataInfo.getWeatherIcon());
                        values.put("TEMPERATURE_TEXT",
                               dataInfo.getTemperature());
                        values.put("REALFEEL_TEXT",
                               dataInfo.getRealfeel());
                        values.put("WIND_SPEED_TEXT",
                               dataInfo.getWindSpeed());
                        values.put("WIND_DIRECTION_TEXT",
                               dataInfo.getWindDirection());
                        // The UV level goes into a column with a text-style name, and
                        // getHourlyInfos reads it back with getInt.
                        values.put("UV_INDEX_TEXT",
                               dataInfo.getUvLevel());
                        values.put("PRECIP_TEXT",
                               dataInfo.getPrecip());
                    }
                    if (values != null) {
                        cr.insert(CONTENT_URI, values);
                    } 
                }
            }
        } catch (Exception e) {
            Log.e("TbHourlyInfoUtils", "saveHourlyInfo! Error Type:" + e.getMessage());
        }
    }
    
    
    /**
     * Returns the hourly rows for locationId in ascending _ID order. It returns null for a null or
     * empty id, for no matching rows, or for any exception such as a missing column, so a non-null
     * list is never empty.
     */
    public final List<HourlyInfo> getHourlyInfos(String locationId) {
        List<HourlyInfo> mHourlyList = null;
        ContentResolver cr = null;
        Cursor cursor = null;
        try {
            cr = mContext.getContentResolver();
            if (!TextUtils.isEmpty(locationId)) {
                cursor = cr.query(CONTENT_URI, HOURLY_PROJECTION,
                        "CITY_ID_TEXT=?", new String[] { locationId },
                        BaseColumns._ID);
            }
            
            // A count above zero lets moveToFirst land on a row, so the do-while reads each row
            // once before advancing.
            if (cursor != null && cursor.getCount() > 0) {
                mHourlyList = new ArrayList<HourlyInfo>();
                cursor.moveToFirst();
                do {
                    HourlyInfo mhourlyInfo = new HourlyInfo();
                    
                    String checkTimeZoneId = cursor.getString(cursor.getColumnIndexOrThrow("CITY_ID_TEXT"));
                    mhourlyInfo.setLocationId(checkTimeZoneId);
                    
                    String val = cursor.getString(cursor.getColumnIndexOrThrow("TIME_TEXT"));
                    mhourlyInfo.setTime(val);
                    
                    // Only UV is read with getInt, matching setUvLevel's int argument, while the
                    // other fields stay strings. Columns are found by name, so this read order
                    // need not match the insert order.
                    int uv = cursor.getInt(cursor.getColumnIndexOrThrow("UV_INDEX_TEXT"));
                    mhourlyInfo.setUvLevel(uv);
                    
                    val = cursor.getString(cursor.getColumnIndexOrThrow("TEMPERATURE_TEXT"));
                    mhourlyInfo.setTemperature(val);
                    
                    val = cursor.getString(cursor.getColumnIndexOrThrow("REALFEEL_TEXT"));
                    mhourlyInfo.setRealfeel(val);
                    
                    val = cursor.getString(cursor.getColumnIndexOrThrow("WIND_SPEED_TEXT"));
                    mhourlyInfo.setWindSpeed(val);
                    
                    val = cursor.getString(cursor.getColumnIndexOrThrow("WIND_DIRECTION_TEXT"));
                    mhourlyInfo.setWindDirection(val);
                    
                    val = cursor.getString(cursor.getColumnIndexOrThrow("PRECIP_TEXT"));
                    mhourlyInfo.setPrecip(val);
                    
                    val = cursor.getString(cursor.getColumnIndexOrThrow("WEATHER_ICON_TEXT"));
                    mhourlyInfo.setWeatherIcon(val);
                    
                    mHourlyList.add(mhourlyInfo);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.e("TbHourlyInfoUtils", "getHourlys! Error type:" + e.getMessage());
            // This drops partial results, so a failure never returns an incomplete list.
            mHourlyList = null;
        } finally {
            if(cursor != null) {
                // The cursor is closed on the success path and on the exception path alike.
                cursor.close();
            }
        }
        return mHourlyList;
    }
    
    /**
     * Deletes every hourly row for locationId, and errors are only logged.
     */
    public final void deleteHourlyInfos(String locationId) {
        try {
            ContentResolver cr = mContext.getContentResolver();
            cr.delete(CONTENT_URI, 
                    "CITY_ID_TEXT=?", new String[] { locationId });
        } catch (Exception e) {
            Log.e("TbHourlyInfoUtils", "deleteHourlyInfo! Error Type:" + e.getMessage());
        }
    }    
    
}
