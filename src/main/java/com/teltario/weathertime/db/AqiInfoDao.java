/*
 * Keeps one air-quality record per city in the app's content provider at the aqiinfo URI, and can
 * read it back or delete it. saveAqiInfo turns the AQI object into column values only when it
 * carries an AQI value. It then queries by cityId to decide whether to update the existing row or
 * insert a new one. getAqiInfo rebuilds an AQIInfo from the first row sorted by _id. Each method
 * takes its ContentResolver from the constructor's context and logs exceptions instead of throwing
 * them, so failures show up only as skipped writes or a null result.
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

public final class AqiInfoDao {
    /**
     * Null asks the provider for all columns, which getAqiInfo needs because it looks up each
     * column by name.
     */
    private static final String[] aqiProjection = null;
    /**
     * The save, read and delete methods all address this one URI and filter on cityId.
     */
    private final Uri CONTENT_URI = Uri.parse("content://com.teltario.weathertime.provider/aqiinfo");
    private Context mContext = null;

    public AqiInfoDao(Context context) {
        mContext = context;
    }

    // Updates the city's stored AQI if there is one, otherwise inserts it; entries without a value are skipped.
    public final void saveAqiInfo(AQIInfo aqiInfo, String cityId) {
        ContentResolver contentResolver = null;
        ContentValues contentvalues = null;
        Cursor cursor = null;
        try {
            // The cityId argument replaces the AQI's own location id, which keeps the stored
            // cityId column consistent with the selection used for update. A null aqiInfo throws
            // here and is only logged.
            aqiInfo.setLocationId(cityId);
            contentResolver = mContext.getContentResolver();
            // When the AQI value is empty or null, no ContentValues are built, so the save is
            // skipped and any existing row for the city stays as it was. Example: getAqiValue()
            // returns "" → contentvalues stays null → no query, update or insert.
            if (aqiInfo != null && !TextUtils.isEmpty(aqiInfo.getAqiValue())) {
                contentvalues = new ContentValues();
                contentvalues.put("cityId", aqiInfo.getLocationId());
                contentvalues.put("aqi_value", aqiInfo.getAqiValue());
                contentvalues.put("aqi_level", aqiInfo.getAqiLevel());
                contentvalues.put("aqi_description",      aqiInfo.getAqiDescription());
                contentvalues.put("aqi_implications", aqiInfo.getAqiImplications());
                contentvalues.put("pm10_value", aqiInfo.getPm10Value());
                contentvalues.put("pm25_value", aqiInfo.getPm25Value());
                contentvalues.put("no2_value", aqiInfo.getNo2Value());
                contentvalues.put("so2_value", aqiInfo.getSo2Value());
                contentvalues.put("o3_value", aqiInfo.getO3Value());
                contentvalues.put("co_value", aqiInfo.getCoValue());
                // The update time is stored in the CITY_WEATHER_RID_LONG column; getAqiInfo reads
                // it back from that column with getLong.
                contentvalues.put("CITY_WEATHER_RID_LONG", aqiInfo.getUpdateTime());
                contentvalues.put("site_name", aqiInfo.getSiteName());
                contentvalues.put("publish_date", aqiInfo.getPublishDate());
            }
            if (contentvalues != null){
                // The query only tests whether the city already has a row; update then rewrites
                // every row with that cityId. A null cityId is sent as the text "null".
                cursor = contentResolver.query(CONTENT_URI, null, "cityId=?", new String[]{String.valueOf(cityId)}, "_id");
                try {
                    if (cursor != null && cursor.getCount() > 0){
                        contentResolver.update(CONTENT_URI, contentvalues, "cityId=?", new String[]{String.valueOf(cityId)});
                    }else {
                        contentResolver.insert(CONTENT_URI, contentvalues);
                    }
                } catch (Exception e) {
                    Log.e("TbAqiInfoUtils","saveAqiInfo! Error Type:" + e.getMessage());
                } finally {
                    if (null != cursor ) {
                        cursor.close();
                    }
                }
            }
        } catch (Exception e){
            Log.e("TbAqiInfoUtils","saveAqiInfo! Error Type:" + e.getMessage());
        }
    }

    /**
     * Returns the city's AQI, or null when cityId is empty, no row exists, or a column cannot be
     * read.
     */
    public final AQIInfo getAqiInfo(String cityId) {
        ContentResolver contentResolver = null;
        AQIInfo aqiInfo = null;
        Cursor cursor = null;
        try {
            contentResolver = mContext.getContentResolver();
            if (!TextUtils.isEmpty(cityId)) {
                cursor = contentResolver.query(CONTENT_URI, aqiProjection, "cityId=?", new String[]{cityId}, "_id");
            }
            try {
                if (cursor != null && cursor.getCount() > 0){
                    cursor.moveToFirst();
                    aqiInfo = new AQIInfo();
                    aqiInfo.setLocationId(cursor.getString(cursor.getColumnIndexOrThrow("cityId")));
                    aqiInfo.setAqiValue(cursor.getString(cursor.getColumnIndexOrThrow("aqi_value")));
                    // The AQI level is read as an int, while the pollutant values that follow are
                    // read as strings.
                    aqiInfo.setAqiLevel(cursor.getInt(cursor.getColumnIndexOrThrow("aqi_level")));
                    aqiInfo.setAqiDescription(cursor.getString(cursor.getColumnIndexOrThrow("aqi_description")));
                    aqiInfo.setAqiImplications(cursor.getString(cursor.getColumnIndexOrThrow("aqi_implications")));
                    aqiInfo.setPm10Value(cursor.getString(cursor.getColumnIndexOrThrow("pm10_value")));
                    aqiInfo.setPm25Value(cursor.getString(cursor.getColumnIndexOrThrow("pm25_value")));
                    aqiInfo.setNo2Value(cursor.getString(cursor.getColumnIndexOrThrow("no2_value")));
                    aqiInfo.setSo2Value(cursor.getString(cursor.getColumnIndexOrThrow("so2_value")));
                    aqiInfo.setO3Value(cursor.getString(cursor.getColumnIndexOrThrow("o3_value")));
                    aqiInfo.setCoValue(cursor.getString(cursor.getColumnIndexOrThrow("co_value")));
                    aqiInfo.setUpdateTime(cursor.getLong(cursor.getColumnIndexOrThrow("CITY_WEATHER_RID_LONG")));
                    aqiInfo.setSiteName(cursor.getString(cursor.getColumnIndexOrThrow("site_name")));
                    aqiInfo.setPublishDate(cursor.getString(cursor.getColumnIndexOrThrow("publish_date")));
                }
            } catch (Exception e) {
                Log.e("TbAqiInfoUtils","getAqiInfo! Error type:" + e.getMessage());
                // Clearing the result here means a half-filled AQIInfo is never returned after a
                // read error.
                aqiInfo = null;
            } finally {
                if (null != cursor) {
                    cursor.close();
                }
            }
        } catch (Exception e){
            Log.e("TbAqiInfoUtils","getAqiInfo! Error type:" + e.getMessage());
        }
        return aqiInfo;
    }

    /**
     * Removes all rows for the city. Errors are logged, and the caller cannot tell whether
     * anything was deleted.
     */
    public final void deleteAqiInfo(String cityId) {
        try {
            mContext.getContentResolver().delete(CONTENT_URI, "cityId=?", new String[]{String.valueOf(cityId)});
        } catch (Exception e) {
            Log.e("TbAqiInfoUtils","deleteAqiInfo! Error Type:" + e.getMessage());
        }
    }
}
