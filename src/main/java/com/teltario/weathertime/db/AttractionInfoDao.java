/*
 * Stores a city's list of attractions in the app's content provider at the attractioninfo URI, one
 * row per attraction keyed by city id and sort order, and reads them back as a list ordered by
 * sort_order. Several fields are written to columns whose names differ from their getters: the
 * title goes to location_id, the area id to cityname, the detail to rating, the address to
 * image_url, the phone to web_url, and so on. getAttractionInfos uses the same pairing in reverse,
 * so saving and then reading returns each value to its original setter. A change to one mapping
 * must be mirrored in the other.
 */
package com.teltario.weathertime.db;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.teltario.weathertime.db.data.AttractionInfo;

import java.util.ArrayList;
import java.util.List;

public final class AttractionInfoDao {
    /**
     * A null projection returns all columns, so every column looked up by name in
     * getAttractionInfos is present.
     */
    private static final String[] attractionProjection = null;
    /**
     * Saving, reading and both delete methods work on rows at this URI, filtered by the city_id
     * column.
     */
    private final Uri CONTENT_URI = Uri.parse("content://com.teltario.weathertime.provider/attractioninfo");
    private Context mContext = null;

    public AttractionInfoDao(Context context) {
        mContext = context;
    }

    // Each entry is keyed by city and sort order; the first failure stops the whole save.
    public final void saveAttractionInfos(List<AttractionInfo> infoList) {
        ContentResolver contentResolver = null;
        ContentValues contentvalues = null;
        Cursor cursor = null;
        try {
            // A null list writes nothing. Null entries and entries with an empty name are passed
            // over, and the loop continues with the next entry.
            if (infoList != null) {
                for (int i = 0; i < infoList.size(); i++) {
                    AttractionInfo info = infoList.get(i);
                    if (info != null) {
                        contentResolver = mContext.getContentResolver();
                        if (info != null && !TextUtils.isEmpty(info.getName())) {
                            contentvalues = new ContentValues();
                            contentvalues.put("city_id", info.getLocationId());
                            contentvalues.put("location_id", info.getTitle());
                            contentvalues.put("cityname", info.getAreaId());
                            contentvalues.put("name", info.getName());
                            contentvalues.put("rating", info.getDetail());
                            contentvalues.put("ranking_des", info.getCategory());
                            contentvalues.put("type", info.getType());
                            contentvalues.put("number_reviews", info.getSummary());
                            contentvalues.put("image_url", info.getAddress());
                            contentvalues.put("web_url", info.getPhone());
                            contentvalues.put("sort_order", info.getSortOrder());
                            contentvalues.put("update_time", info.getUpdateTime());
                        } else {
                            contentvalues = null;
                        }
                        if (contentvalues != null) {
                            // Only one cursor is open at a time: the previous entry's cursor is
                            // closed before the next query, and the finally block closes the last
                            // one.
                            if (cursor != null) {
                                cursor.close();
                                cursor = null;
                            }
                            // Example: an entry with location id "42" and sort order 3 is looked
                            // up with the arguments {"42", "3"}. If a matching row exists it is
                            // updated in place; otherwise a new row is inserted. Saving the same
                            // list again therefore rewrites the existing rows.
                            cursor = contentResolver.query(CONTENT_URI, null, "city_id=? and sort_order=?", new String[]{String.valueOf(info.getLocationId()), String.valueOf(info.getSortOrder())}, "_id");
                            if (cursor != null && cursor.getCount() > 0) {
                                contentResolver.update(CONTENT_URI, contentvalues, "city_id=? and sort_order =?", new String[]{String.valueOf(info.getLocationId()), String.valueOf(info.getSortOrder())});
                            } else {
                                contentResolver.insert(CONTENT_URI, contentvalues);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // An exception anywhere in the loop ends it: entries before the failing one stay
            // written, and later ones are not saved.
            Log.e("TbAttractionInfoUtils", "saveAttractionInfo! Error Type:" + e.getMessage());
        }finally {
            if(null != cursor){
                cursor.close();
                cursor = null;
            }
        }
    }

    /**
     * Returns a list that is never null; it is empty when cityId is null or empty, or when no rows
     * match.
     */
    public final List<AttractionInfo> getAttractionInfos(String cityId) {
        ContentResolver contentResolver = null;
        List<AttractionInfo> attractionInfos = new ArrayList<AttractionInfo>();
        Cursor cursor = null;
        try {
            contentResolver = mContext.getContentResolver();
            if (!TextUtils.isEmpty(cityId)) {
                // Rows are sorted by the sort_order column, so the list comes back in the order
                // that the saved entries specified.
                cursor = contentResolver.query(CONTENT_URI, attractionProjection, "city_id=?", new String[]{cityId}, "sort_order");
            }
            try {
                // The cursor starts before the first row, so moveToNext visits every row,
                // including the first.
                while (cursor != null && cursor.moveToNext()) {
                    AttractionInfo info = new AttractionInfo();
                    info.setLocationId(cursor.getString(cursor.getColumnIndexOrThrow("city_id")));
                    info.setTitle(cursor.getString(cursor.getColumnIndexOrThrow("location_id")));
                    info.setAreaId(cursor.getString(cursor.getColumnIndexOrThrow("cityname")));
                    info.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                    info.setDetail(cursor.getString(cursor.getColumnIndexOrThrow("rating")));
                    info.setCategory(cursor.getString(cursor.getColumnIndexOrThrow("ranking_des")));
                    info.setType(cursor.getString(cursor.getColumnIndexOrThrow("type")));
                    info.setSummary(cursor.getString(cursor.getColumnIndexOrThrow("number_reviews")));
                    info.setAddress(cursor.getString(cursor.getColumnIndexOrThrow("image_url")));
                    info.setPhone(cursor.getString(cursor.getColumnIndexOrThrow("web_url")));
                    info.setSortOrder(cursor.getString(cursor.getColumnIndexOrThrow("sort_order")));
                    info.setUpdateTime(cursor.getLong(cursor.getColumnIndexOrThrow("update_time")));
                    if(info != null){
                        attractionInfos.add(info);
                    }
                }
            } catch (Exception e) {
                // A failure partway through keeps the attractions already added, so the caller can
                // receive a partial list rather than an empty one.
                Log.e("TbAttractionInfoUtils", "getAttractionInfo! Error type:" + e.getMessage());
            } finally {
                if (null != cursor) {
                    cursor.close();
                }
            }
        } catch (Exception e) {
            Log.e("TbAttractionInfoUtils", "getAttractionInfo! Error type:" + e.getMessage());
        }
        return attractionInfos;
    }

    /**
     * Removes every attraction row for one city. A null cityId is sent as the text "null".
     */
    public final void deleteAttractionInfo(String cityId) {
        try {
            mContext.getContentResolver().delete(CONTENT_URI, "city_id=?", new String[]{String.valueOf(cityId)});
        } catch (Exception e) {
            Log.e("TbAttractionInfoUtils", "deleteAttractionInfo! Error Type:" + e.getMessage());
        }
    }

    /**
     * Unlike deleteAttractionInfo, this passes no city condition to the provider. Failures are
     * only logged.
     */
    public final void deleteAllAttractionInfo() {
        try {
            mContext.getContentResolver().delete(CONTENT_URI, "", null);
        } catch (Exception e) {
            Log.e("TbAttractionInfoUtils", "deleteAttractionInfo! Error Type:" + e.getMessage());
        }
    }
}
