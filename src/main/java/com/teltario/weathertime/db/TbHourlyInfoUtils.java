/*
 * Keeps a city's hourly weather entries in a content provider, grouped by the CITY_ID_TEXT column.
 * saveHourlyInfo deletes the city's existing rows and inserts one per HourlyInfo, so each save
 * replaces the whole set. getHourlys reads the rows back in _id order through _parseCursor, and
 * deleteHourlyInfo clears the city. Errors are only logged; reads report them as a null list.
 */
package com.teltario.weathertime.db;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.teltario.weathertime.db.data.HourlyInfo;

import java.util.ArrayList;
import java.util.List;

public class TbHourlyInfoUtils {
    // null projection returns all columns
    private static final String[] WEATHER_QUERY_COLUMNS_HOURLY_INFO = null;
    
    private final Uri CONTENT_URI = Uri.parse("content://com.teltario.weathertime.provider/hourlyinfo");
    private Context mContext = null;
    
    public TbHourlyInfoUtils(Context context) {
        this.mContext = context;
    }
    
    /**
     * Any non-null entry is converted; no field is required to be present.
     */
    private ContentValues _setContentValue(HourlyInfo info) {
        ContentValues resContentV = null;
        if (info != null) {
            resContentV = new ContentValues();
            resContentV.put("CITY_ID_TEXT", info.getmCityId());
            resContentV.put("TIME_TEXT", info.getmTime());
            resContentV.put("WEATHER_ICON_TEXT", info.getmWeatherIcon());
            resContentV.put("TEMPERATURE_TEXT", info.getmTemperature());
            resContentV.put("REALFEEL_TEXT", info.getmRealfeel());
            resContentV.put("WIND_SPEED_TEXT", info.getmWindSpeed());
            resContentV.put("WIND_DIRECTION_TEXT", info.getmWindDirection());
            // The UV level is stored under UV_INDEX_TEXT and read back with getInt in
            // _parseCursor, so the getter's value must be one the provider can return as an
            // integer.
            resContentV.put("UV_INDEX_TEXT", info.getmUVLevel());
            resContentV.put("PRECIP_TEXT", info.getmPrecip());
        }
        return resContentV;
    }
    
    public void saveHourlyInfo(List<HourlyInfo> infos, String cityId) {
        try {
            ContentResolver content = mContext.getContentResolver();
            // A null or empty list skips the delete, leaving the previous hourly rows untouched.
            if (infos != null && infos.size() >0 ) {
                content.delete(CONTENT_URI, "CITY_ID_TEXT=?", new String[]{String.valueOf(cityId)});
                for (HourlyInfo temp : infos) {
                    // The argument's id is forced onto every entry so all rows match the delete
                    // and query selection; a null element throws here and ends the save after the
                    // delete.
                    temp.setmCityId(cityId);
                    ContentValues contentValue = _setContentValue(temp);
                    if (contentValue != null) {
                        content.insert(CONTENT_URI, contentValue);
                    }
                }
            }
        } catch (Exception e) {
            Log.e("TbHourlyInfoUtils", "saveHourlyInfo! Error Type:"+e.getMessage());
        }
    }
    
    public List<HourlyInfo> getHourlys(String cityId) {
        List<HourlyInfo> infos = null;
        Cursor cursor = null;
        try {
            ContentResolver content = mContext.getContentResolver();
            if (!TextUtils.isEmpty(cityId)) {
                cursor = content.query(CONTENT_URI, 
                        WEATHER_QUERY_COLUMNS_HOURLY_INFO, 
                        "CITY_ID_TEXT=?", 
                        new String[]{cityId}, "_id");
            }
            // A positive count guarantees a first row, so the do-while below reads at least one
            // entry and stops when moveToNext returns false.
            if (cursor != null && cursor.getCount() >0) {
                infos = new ArrayList<HourlyInfo>();
                cursor.moveToFirst();
                do {
                    HourlyInfo info = _parseCursor(cursor);
                    infos.add(info);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // Clears any partly built list so an error always yields null.
            infos = null;
            Log.e("TbHourlyInfoUtils", "getHourlys! Error type:"+e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return infos;
    }
    
    /**
     * Columns are looked up by name, so the order of these setters does not need to follow the
     * order in _setContentValue.
     */
    private HourlyInfo _parseCursor(Cursor cursor) {
        HourlyInfo info = new HourlyInfo();
        info.setmCityId(cursor.getString(cursor.getColumnIndexOrThrow("CITY_ID_TEXT")));
        info.setmTime(cursor.getString(cursor.getColumnIndexOrThrow("TIME_TEXT")));
        info.setmUVLevel(cursor.getInt(cursor.getColumnIndexOrThrow("UV_INDEX_TEXT")));
        info.setmTemperature(cursor.getString(cursor.getColumnIndexOrThrow("TEMPERATURE_TEXT")));
        info.setmRealfeel(cursor.getString(cursor.getColumnIndexOrThrow("REALFEEL_TEXT")));
        info.setmWindSpeed(cursor.getString(cursor.getColumnIndexOrThrow("WIND_SPEED_TEXT")));
        info.setmWindDirection(cursor.getString(cursor.getColumnIndexOrThrow("WIND_DIRECTION_TEXT")));
        info.setmPrecip(cursor.getString(cursor.getColumnIndexOrThrow("PRECIP_TEXT")));
        info.setmWeatherIcon(cursor.getString(cursor.getColumnIndexOrThrow("WEATHER_ICON_TEXT")));
        return info;
    }
    
    public void deleteHourlyInfo(String cityId) {
        try {
            ContentResolver content = mContext.getContentResolver();
            // A null cityId becomes the text "null" through String.valueOf.
            content.delete(CONTENT_URI, "CITY_ID_TEXT=?", new String[]{String.valueOf(cityId)});
        } catch (Exception e) {
            Log.e("TbHourlyInfoUtils", "deleteHourlyInfo! Error Type:"+e.getMessage());
        }
    }
}
