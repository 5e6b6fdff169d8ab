/*
 * Stores, loads and removes the alert record for a city through the content provider at the
 * alertinfo URI, using the cityId column as the key. saveAlertInfo turns an AlertInfo into column
 * values with _setContentValue, then inserts or updates depending on whether a row for the city
 * already exists. getAlertInfo reads the first matching row back through _parseCursor, which maps
 * the same column names in the other direction. Each operation catches and logs its own
 * exceptions, so the only error signal callers get is a null result from getAlertInfo.
 */
package com.teltario.weathertime.db;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.teltario.weathertime.db.data.AlertInfo;

/**
 * This class is used to save/delete/load alert info
 */
public class TbAlertInfoUtils {
    /**
     * Passed as the query projection. With null the provider returns all columns, which
     * _parseCursor relies on when it looks columns up by name.
     */
    private static final String[] WEATHER_QUERY_COLUMNS_ALERT_INFO = null;
    private final Uri CONTENT_URI = Uri.parse("content://com.teltario.weathertime.provider/alertinfo");
    private Context mContext = null;

    public TbAlertInfoUtils(Context ctx) {
        mContext = ctx;
    }

    /**
     * These column names must match the ones read in _parseCursor. The two epoch values are stored
     * as Long so that _parseCursor can read them back with getLong.
     */
    private ContentValues _setContentValue(AlertInfo info){
        ContentValues resContentV = null;
        if(null != info){
            resContentV = new ContentValues();

            resContentV.put("cityId", info.getCityId());
            resContentV.put("alertId", info.getAlertId());
            resContentV.put("category", info.getCategory());
            resContentV.put("alert_description", info.getAlertDes());
            resContentV.put("color", info.getAlertColor());
            resContentV.put("source", info.getAlertSource());
            resContentV.put("summary", info.getAlertSummary());
            resContentV.put("detailText", info.getAlertDetailText());
            resContentV.put("mobile_link", info.getAlertMobileLink());
            resContentV.put("epoch_end_time", Long.valueOf(info.getAlertEpochEndTime()));
            resContentV.put("epoch_start_time", Long.valueOf(info.getAlertEpochStartTime()));
            resContentV.put("end_time", info.getAlertEndTime());
            resContentV.put("start_time", info.getAlertStartTime());
            resContentV.put("status", info.getAlertState());
        }

        return resContentV;
    }

    /**
     * save alert info
     * @param info AlertInfo
     * @param cityId city id(the unique id in the DB for this city)
     */
    public void saveAlertInfo(AlertInfo info, String cityId){
        Cursor cursor = null;
        try {
            // Writes cityId into the caller's object before conversion, so the stored row matches
            // the key queried below. A null info throws here, and the exception is only logged.
            info.setCityId(cityId);
            ContentResolver content = mContext.getContentResolver();
            ContentValues contentValue = _setContentValue(info);
            if(null != contentValue){
                cursor = content.query(CONTENT_URI, WEATHER_QUERY_COLUMNS_ALERT_INFO ,
                        "cityId=?", new String[]{String.valueOf(cityId)}, "_id");

                // Works as an upsert: if no row exists the record is inserted. Otherwise every row
                // with this cityId is overwritten with the same values.
                if(null == cursor || 0 >= cursor.getCount()){
                    content.insert(CONTENT_URI, contentValue);
                }else{
                    content.update(CONTENT_URI, contentValue,
                                   "cityId=?", new String[]{String.valueOf(cityId)});
                }
            }
        }catch (Exception e){
            Log.e("TbAlertInfoUtils","save AlertInfo! Error Type:" + e.getMessage());
        }finally {
            if(null != cursor){
                cursor.close();
            }
        }
    }

    /**
     * get alert info
     * @param cityId city id(the unique id in the DB for this city)
     * @return the stored alert info, or null
     */
    public AlertInfo getAlertInfo(String cityId){
        Cursor cursor = null;
        AlertInfo info = null;
        try{
            ContentResolver content = mContext.getContentResolver();
            // A null or empty cityId skips the query and leaves cursor null, so the method returns
            // null.
            if (!TextUtils.isEmpty(cityId)) {
                cursor = content.query(CONTENT_URI, WEATHER_QUERY_COLUMNS_ALERT_INFO, "cityId=?",
                        new String[]{cityId}, "_id");
            }

            if(null != cursor && cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    // Rows are ordered by _id, so when the city has several rows, the one with the
                    // lowest _id is returned.
                    info = _parseCursor(cursor);
                }
            }
        }catch (Exception e){
            info = null;
            Log.e("TbAlertInfoUtils","get AlertInfo! Error type:" + e.getMessage());
        }finally{
            if(null != cursor){
                cursor.close();
            }
        }

        return info;
    }

    private AlertInfo _parseCursor(Cursor cursor){
        AlertInfo info = new AlertInfo();
        // getColumnIndexOrThrow throws IllegalArgumentException for a missing column. getAlertInfo
        // catches it and returns null instead of a partly filled object.
        info.setCityId(cursor.getString(cursor.getColumnIndexOrThrow("cityId")));
        info.setAlertId(cursor.getString(cursor.getColumnIndexOrThrow("alertId")));
        info.setCategory(cursor.getString(cursor.getColumnIndexOrThrow("category")));
        info.setAlertDes(cursor.getString(cursor.getColumnIndexOrThrow("alert_description")));
        info.setAlertColor(cursor.getString(cursor.getColumnIndexOrThrow("color")));
        info.setAlertSource(cursor.getString(cursor.getColumnIndexOrThrow("source")));
        info.setAlertSummary(cursor.getString(cursor.getColumnIndexOrThrow("summary")));
        info.setAlertDetailText(cursor.getString(cursor.getColumnIndexOrThrow("detailText")));
        info.setAlertMobileLink(cursor.getString(cursor.getColumnIndexOrThrow("mobile_link")));
        info.setAlertEpochEndTime(cursor.getLong(cursor.getColumnIndexOrThrow("epoch_end_time")));
        info.setAlertEpochStartTime(cursor.getLong(cursor.getColumnIndexOrThrow("epoch_start_time")));
        info.setAlertEndTime(cursor.getString(cursor.getColumnIndexOrThrow("end_time")));
        info.setAlertStartTime(cursor.getString(cursor.getColumnIndexOrThrow("start_time")));
        info.setAlertState(cursor.getString(cursor.getColumnIndexOrThrow("status")));
        return info;
    }

    /**
     * delete alert info
     * @param cityId city id(the unique id in the DB for this city)
     */
    public void deleteAlertInfo(String cityId){
        try {
            ContentResolver content = mContext.getContentResolver();
            // Removes every row for the city. Errors, including a null context, are logged rather
            // than thrown.
            content.delete(CONTENT_URI, "cityId=?", new String[]{String.valueOf(cityId)});
        }catch (Exception e){
            Log.e("TbAlertInfoUtils","delete AlertInfo! Error Type:" + e.getMessage());
        }
    }
}
