/*
 * Stores and reads one air-quality record per city through a content provider, matching rows by
 * the "cityId" column. saveAqiInfo turns an AQIInfo into column values with _setContentValue,
 * checks whether the city already has a row, and then inserts or updates. getAqiInfo runs the
 * reverse path through _parseCursor, and deleteAqiInfo removes the city's rows. The data methods
 * catch every exception and only log it, so callers see a failure only as a null result or an
 * unchanged table.
 */
package com.teltario.weathertime.db;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.teltario.weathertime.db.data.AQIInfo;

public class TbAqiInfoUtils {
    // null projection returns all columns
    private static final String[] WEATHER_QUERY_COLUMNS_AQI_INFO = null;
    
    private final Uri CONTENT_URI = Uri.parse("content://com.teltario.weathertime.provider/aqiinfo");
    private Context mContext = null;
    
    public TbAqiInfoUtils(Context context) {
        this.mContext = context;
    }
    
    /**
     * Returns null when info is null or its AQI value is empty, and saveAqiInfo then writes
     * nothing, so a record without an AQI value never replaces a stored one.
     */
    private ContentValues _setContentValue(AQIInfo info) {
        ContentValues resContentV = null;
        if (info != null &&
                !TextUtils.isEmpty(info.getmAQIValue())) {
            resContentV = new ContentValues();
            resContentV.put("cityId", info.getmCityId());
            resContentV.put("aqi_value", info.getmAQIValue());
            resContentV.put("aqi_level", info.getmAQILevel());
            resContentV.put("aqi_description", info.getmAQIDscription());
            resContentV.put("aqi_implications", info.getmAQIImplications());
            resContentV.put("pm10_value", info.getmPM10Value());
            resContentV.put("pm25_value", info.getmPM25Value());
            resContentV.put("no2_value", info.getmNO2Value());
            resContentV.put("so2_value", info.getmSO2Value());
            resContentV.put("o3_value", info.getmO3Value());
            resContentV.put("co_value", info.getmCOValue());
            // These key strings must match the names _parseCursor reads back; renaming one side
            // alone makes getAqiInfo fail and return null.
            resContentV.put("CITY_WEATHER_RID_LONG", info.getmCityWeatherId());
            resContentV.put("site_name", info.getmSiteName());
            resContentV.put("publish_date", info.getmPublishDate());
        }
        return resContentV;
    }
    
    public void saveAqiInfo(AQIInfo info, String cityId) {
        Cursor cursor = null;
        try {
            // The id is written into info before conversion so the stored cityId column equals the
            // selection used for the existence check and the update; this changes the caller's
            // object, and a null info throws here and is only logged.
            info.setmCityId(cityId);
            ContentResolver content = mContext.getContentResolver();
            ContentValues contentValue = _setContentValue(info);
            if (contentValue != null) {
                // The rows returned are only counted, to choose between insert and update; their
                // contents are not read.
                cursor = content.query(CONTENT_URI,
                        null,
                        "cityId=?",
                        new String[]{String.valueOf(cityId)}, "_id");
                // A null cursor is treated like an empty result, so the record is inserted.
                if (cursor == null || cursor.getCount() <= 0) {
                    content.insert(CONTENT_URI, contentValue);
                } else {
                    // The update rewrites every row whose cityId matches, not just the first.
                    content.update(CONTENT_URI, contentValue,
                            "cityId=?",
                            new String[]{String.valueOf(cityId)});
                }
            }
        } catch (Exception e) {
            Log.e("TbAqiInfoUtils", "saveAqiInfo! Error Type:"+e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
    
    /**
     * Returns null when cityId is null or empty, when no row matches, or when any step throws.
     */
    public AQIInfo getAqiInfo(String cityId) {
        AQIInfo info = null;
        Cursor cursor = null;
        try {
            ContentResolver content = mContext.getContentResolver();
            if (!TextUtils.isEmpty(cityId)) {
                cursor = content.query(CONTENT_URI, 
                        WEATHER_QUERY_COLUMNS_AQI_INFO, 
                        "cityId=?", 
                        new String[]{cityId}, "_id");
            }
            if (cursor != null && cursor.getCount() > 0) {
                // Only the first matching row in _id order is read; any further rows for the city
                // are ignored.
                cursor.moveToFirst();
                info = _parseCursor(cursor);
            }
        } catch (Exception e) {
            info = null;
            Log.e("TbAqiInfoUtils", "getAqiInfo! Error type:"+e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return info;
    }
    
    /**
     * Expects the cursor to be on a valid row; getColumnIndexOrThrow throws if a column is absent,
     * which getAqiInfo turns into a null result. aqi_level is read as an int and
     * CITY_WEATHER_RID_LONG as a long.
     */
    private AQIInfo _parseCursor(Cursor cursor) {
        AQIInfo info = new AQIInfo();
        info.setmCityId(cursor.getString(cursor.getColumnIndexOrThrow("cityId")));
        info.setmAQIValue(cursor.getString(cursor.getColumnIndexOrThrow("aqi_value")));
        info.setmAQILevel(cursor.getInt(cursor.getColumnIndexOrThrow("aqi_level")));
        info.setmAQIDscription(cursor.getString(cursor.getColumnIndexOrThrow("aqi_description")));
        info.setmAQIImplications(cursor.getString(cursor.getColumnIndexOrThrow("aqi_implications")));
        info.setmPM10Value(cursor.getString(cursor.getColumnIndexOrThrow("pm10_value")));
        info.setmPM25Value(cursor.getString(cursor.getColumnIndexOrThrow("pm25_value")));
        info.setmNO2Value(cursor.getString(cursor.getColumnIndexOrThrow("no2_value")));
        info.setmSO2Value(cursor.getString(cursor.getColumnIndexOrThrow("so2_value")));
        info.setmO3Value(cursor.getString(cursor.getColumnIndexOrThrow("o3_value")));
        info.setmCOValue(cursor.getString(cursor.getColumnIndexOrThrow("co_value")));
        info.setmCityWeatherId(cursor.getLong(cursor.getColumnIndexOrThrow("CITY_WEATHER_RID_LONG")));
        info.setmSiteName(cursor.getString(cursor.getColumnIndexOrThrow("site_name")));
        info.setmPublishDate(cursor.getString(cursor.getColumnIndexOrThrow("publish_date")));
        return info;
    }
    
    public void deleteAqiInfo(String cityId) {
        try {
            ContentResolver content = mContext.getContentResolver();
            // String.valueOf turns a null cityId into the text "null", so the selection argument
            // is never null.
            content.delete(CONTENT_URI, "cityId=?", new String[]{String.valueOf(cityId)});
        } catch (Exception e) {
            Log.e("TbAqiInfoUtils", "deleteAqiInfo! Error Type:"+e.getMessage());
        }
    }
}
