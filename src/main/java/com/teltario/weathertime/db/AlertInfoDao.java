/*
 * Keeps one weather alert record per city in the app's content provider at the alertinfo URI, and
 * can read it back or delete it. Each method gets a ContentResolver from the context given to the
 * constructor, so the provider must be registered and that context still usable when a method is
 * called. saveAlertInfo copies the alert's fields into named columns, then queries by cityId to
 * choose between update and insert. getAlertInfo maps the first matching row into a new AlertInfo.
 * Every method catches and logs its own exceptions, so a caller sees a failure only as a missing
 * write or a null result.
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

public final class AlertInfoDao {
    /**
     * A null projection makes the provider return every column, which getAlertInfo relies on
     * because it looks up each column by name.
     */
    private static final String[] alertProjection = null;
    /**
     * All three methods write, read and delete the same city-keyed rows through this URI.
     */
    private final Uri CONTENT_URI = Uri.parse("content://com.teltario.weathertime.provider/alertinfo");
    private Context mContext = null;

    public AlertInfoDao(Context context) {
        mContext = context;
    }

    // Updates the city's stored alert if there is one, otherwise inserts it.
    public final void saveAlertInfo(AlertInfo alertInfo, String cityId) {
        ContentResolver contentResolver = null;
        ContentValues contentvalues = null;
        Cursor cursor = null;
        try {
            // The cityId argument replaces any city already on the alert, so the stored column and
            // the update selection below always agree. A null alertInfo throws here; the outer
            // catch logs it and nothing is written.
            alertInfo.setCityId(cityId);
            contentResolver = mContext.getContentResolver();
            if (alertInfo != null ) {
                contentvalues = new ContentValues();
                contentvalues.put("cityId", alertInfo.getCityId());
                contentvalues.put("alertId", alertInfo.getAlertId());
                contentvalues.put("category", alertInfo.getCategory());
                contentvalues.put("alert_description", alertInfo.getAlertDescription());
                contentvalues.put("color", alertInfo.getColor());
                contentvalues.put("source", alertInfo.getSource());
                contentvalues.put("summary", alertInfo.getSummary());
                contentvalues.put("detailText", alertInfo.getDetailText());
                contentvalues.put("mobile_link", alertInfo.getMobileLink());
                contentvalues.put("epoch_end_time", alertInfo.getEpochEndTime());
                contentvalues.put("epoch_start_time", alertInfo.getEpochStartTime());
                contentvalues.put("end_time", alertInfo.getEndTime());
                contentvalues.put("start_time", alertInfo.getStartTime());
                contentvalues.put("status", alertInfo.getStatus());
            }
            if (contentvalues != null){
                // This lookup only decides between update and insert. Update matches on cityId
                // alone, so if a city has several rows, all of them are overwritten. A null cityId
                // becomes the text "null" through String.valueOf.
                cursor = contentResolver.query(CONTENT_URI, null, "cityId=?", new String[]{String.valueOf(cityId)}, "_id");
                try {
                    if (cursor != null && cursor.getCount() > 0) {
                        contentResolver.update(CONTENT_URI, contentvalues, "cityId=?", new String[]{String.valueOf(cityId)});
                    } else {
                        contentResolver.insert(CONTENT_URI, contentvalues);
                    }
                } catch (Exception e) {
                    Log.e("TbAlertInfoUtils","save AlertInfo! Error Type:" + e.getMessage());
                } finally {
                    // Closing in finally releases the cursor even when update or insert throws.
                    if (null != cursor) {
                        cursor.close();
                    }
                }
            }
        } catch (Exception e) {
            Log.e("TbAlertInfoUtils","save AlertInfo! Error Type:" + e.getMessage());
        }
    }

    /**
     * Returns the stored alert for cityId, or null when cityId is empty, no row matches, or
     * reading fails. If the city has several rows, the sort on _id means the row with the lowest
     * _id is returned.
     */
    public final AlertInfo getAlertInfo(String cityId) {
        ContentResolver contentResolver = null;
        AlertInfo alertInfo = null;
        Cursor cursor = null;
        try {
            contentResolver = mContext.getContentResolver();
            // A null or empty cityId skips the query and leaves cursor null, so the method returns
            // null without calling the provider.
            if (!TextUtils.isEmpty(cityId)) {
                cursor = contentResolver.query(CONTENT_URI, alertProjection, "cityId=?", new String[]{cityId}, "_id");
            }
            try {
                if (cursor != null && cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    alertInfo = new AlertInfo();
                    alertInfo.setCityId(cursor.getString(cursor.getColumnIndexOrThrow("cityId")));
                    alertInfo.setAlertId(cursor.getString(cursor.getColumnIndexOrThrow("alertId")));
                    alertInfo.setCategory(cursor.getString(cursor.getColumnIndexOrThrow("category")));
                    alertInfo.setAlertDescription(cursor.getString(cursor.getColumnIndexOrThrow("alert_description")));
                    alertInfo.setColor(cursor.getString(cursor.getColumnIndexOrThrow("color")));
                    alertInfo.setSource(cursor.getString(cursor.getColumnIndexOrThrow("source")));
                    alertInfo.setSummary(cursor.getString(cursor.getColumnIndexOrThrow("summary")));
                    alertInfo.setDetailText(cursor.getString(cursor.getColumnIndexOrThrow("detailText")));
                    alertInfo.setMobileLink(cursor.getString(cursor.getColumnIndexOrThrow("mobile_link")));
                    // The epoch start and end times are read as longs, while the formatted start
                    // and end times below are read as strings.
                    alertInfo.setEpochEndTime(cursor.getLong(cursor.getColumnIndexOrThrow("epoch_end_time")));
                    alertInfo.setEpochStartTime(cursor.getLong(cursor.getColumnIndexOrThrow("epoch_start_time")));
                    alertInfo.setEndTime(cursor.getString(cursor.getColumnIndexOrThrow("end_time")));
                    alertInfo.setStartTime(cursor.getString(cursor.getColumnIndexOrThrow("start_time")));
                    alertInfo.setStatus(cursor.getString(cursor.getColumnIndexOrThrow("status")));
                }
            } catch (Exception e) {
               Log.e("TbAlertInfoUtils","get AlertInfo! Error type:" + e.getMessage());
               // getColumnIndexOrThrow throws when a column is absent, so a partly filled alert is
               // thrown away and null is returned.
               alertInfo = null;
            } finally {
                if (null != cursor) {
                    cursor.close();
                }
            }
        } catch (Exception e) {
            Log.e("TbAlertInfoUtils","get AlertInfo! Error type:" + e.getMessage());
        }
        return alertInfo;
    }

    /**
     * Removes every row for the city. The row count returned by delete is dropped, so the caller
     * cannot tell whether anything was removed.
     */
    public final void deleteAlertInfo(String cityId) {
        try {
            mContext.getContentResolver().delete(CONTENT_URI, "cityId=?", new String[]{String.valueOf(cityId)});
        } catch (Exception e) {
            Log.e("TbAlertInfoUtils","delete AlertInfo! Error Type:" + e.getMessage());
        }
    }
}
