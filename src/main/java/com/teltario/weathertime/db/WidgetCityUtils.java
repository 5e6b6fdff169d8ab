/*
 * Reads and writes per-widget city settings through a content provider at a fixed widgetcity URI,
 * getting a ContentResolver from the stored context on each call. toContentValues and fromCursor
 * translate between WidgetCityInfo and the provider's columns. Each public method builds a
 * selection from a widget id, device, city id or flag, runs one query, insert, update or delete,
 * and closes any cursor in a finally block. Every public method catches Exception and logs it
 * under the tag TbWidgetCityUtils, so a failure shows only as a null, false or zero result, or as
 * a table left unchanged.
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

public final class WidgetCityUtils {
   /**
    * Set once by the constructor and used by every public method to reach the ContentResolver; a
    * null context makes each call fail into its catch block.
    */
   private Context mContext;

   // null projection: all columns are returned
   private static final String[] projection = null;
   /**
    * Every query, insert, update and delete in the class goes to this one URI; selections narrow
    * the rows.
    */
   private final Uri CONTENT_URI = Uri.parse("content://com.teltario.weathertime.provider/widgetcity");

   public WidgetCityUtils(Context context) {
      mContext = null;
      mContext = context;
   }

   /**
    * Returns null for a null info. Otherwise an int field is written only when it is 0 or more,
    * and a string field only when it is not empty, so -1 or "" means leave the column as it is.
    * For example, an info with widgetId -1, cityId "" and HSpan 2 yields values holding Hspan 2
    * but no widgetid or cityId.
    */
   private static ContentValues toContentValues(WidgetCityInfo widgetCityInfo) {
      ContentValues contentValues = null;
      int isCurrentLocation = 0;
      int isDefault = 0;
      int available = 0;
      int widgetId = 0;
      int HSpan = 0;
      int VSpan = 0;
      int updateFreq = 0;
      String cityId = "";
      String device = "";
      String fontUnit = "";
      String showMode = "";
      String windSpeedUnit = "";
      int isOriginCityWidget = 0;

      if (widgetCityInfo != null) {
         contentValues = new ContentValues();

         isCurrentLocation = widgetCityInfo.getCurrentLocation();
         // The test is >= 0, so 0 is a real value that gets written; only negatives are skipped.
         if (isCurrentLocation >= 0) {
            contentValues.put("currentLocation", isCurrentLocation);
         }

         isDefault = widgetCityInfo.getDefaultWidget();
         if (isDefault >= 0) {
            contentValues.put("defaultWidget", isDefault);
         }

         available = widgetCityInfo.getAvailable();
         if (available >= 0) {
            contentValues.put("available", available);
         }

         widgetId = widgetCityInfo.getWidgetId();
         if (widgetId >= 0) {
            contentValues.put("widgetid", widgetId);
         }

         HSpan = widgetCityInfo.getHSpan();
         if (HSpan >= 0) {
            contentValues.put("Hspan", HSpan);
         }

         VSpan = widgetCityInfo.getVSpan();
         if (VSpan >= 0) {
            contentValues.put("Vspan", VSpan);
         }

         updateFreq = widgetCityInfo.getUpdateFreq();
         if (updateFreq >= 0) {
            contentValues.put("UpdateFreq", updateFreq);
         }

         device = widgetCityInfo.getDevice();
         if (!TextUtils.isEmpty(device)) {
            contentValues.put("Device", device);
         }

         cityId = widgetCityInfo.getCityId();
         if (!TextUtils.isEmpty(cityId)) {
            contentValues.put("cityId", cityId);
         }

         fontUnit = widgetCityInfo.getTempUnits();
         if (!TextUtils.isEmpty(fontUnit)) {
            contentValues.put("tempunits", fontUnit);
         }

         showMode = widgetCityInfo.getShowMode();
         if (!TextUtils.isEmpty(showMode)) {
            contentValues.put("homescreen_show_mode", showMode);
         }

         windSpeedUnit = widgetCityInfo.getWindSpeedUnit();
         if (!TextUtils.isEmpty(windSpeedUnit)) {
            contentValues.put("wind_speed_unit", windSpeedUnit);
         }

         // Unlike the other fields, this one is always written, so every update of one widget
         // through these values resets it to whatever the info holds, 0 included.
         isOriginCityWidget = widgetCityInfo.getOriginCityWidget();
         contentValues.put("origin_city_widget", isOriginCityWidget);
      }

      return contentValues;
   }

   /**
    * Reads the row the cursor is on, so the caller must position it first. Each of the thirteen
    * columns is looked up with getColumnIndexOrThrow, so a cursor whose projection lacks any of
    * them throws, and the callers' catch blocks turn that into a null result.
    */
   private static WidgetCityInfo fromCursor(Cursor cursor) {
      WidgetCityInfo widgetCityInfo = new WidgetCityInfo();

      widgetCityInfo.setCityId(cursor.getString(cursor.getColumnIndexOrThrow("cityId")));
      widgetCityInfo.setDefaultWidget(cursor.getInt(cursor.getColumnIndexOrThrow("defaultWidget")));
      widgetCityInfo.setAvailable(cursor.getInt(cursor.getColumnIndexOrThrow("available")));
      widgetCityInfo.setWidgetId(cursor.getInt(cursor.getColumnIndexOrThrow("widgetid")));
      widgetCityInfo.setCurrentLocation(cursor.getInt(cursor.getColumnIndexOrThrow("currentLocation")));
      widgetCityInfo.setHSpan(cursor.getInt(cursor.getColumnIndexOrThrow("Hspan")));
      widgetCityInfo.setVSpan(cursor.getInt(cursor.getColumnIndexOrThrow("Vspan")));
      widgetCityInfo.setUpdateFreq(cursor.getInt(cursor.getColumnIndexOrThrow("UpdateFreq")));
      widgetCityInfo.setDevice(cursor.getString(cursor.getColumnIndexOrThrow("Device")));
      widgetCityInfo.setTempUnits(cursor.getString(cursor.getColumnIndexOrThrow("tempunits")));
      widgetCityInfo.setShowMode(cursor.getString(cursor.getColumnIndexOrThrow("homescreen_show_mode")));
      widgetCityInfo.setWindSpeedUnit(cursor.getString(cursor.getColumnIndexOrThrow("wind_speed_unit")));
      widgetCityInfo.setOriginCityWidget(cursor.getInt(cursor.getColumnIndexOrThrow("origin_city_widget")));

      return widgetCityInfo;
   }

   /**
    * Writes the info for one widget, updating its existing row or inserting a new one when none
    * matches.
    */
   public final void saveWidgetCity(int widgetId, WidgetCityInfo widgetCityInfo) {
      ContentResolver contentResolver;
      ContentValues values;
      Cursor cursor = null;

      try {
         // Sets the id on the caller's own object before conversion, so the widgetid column
         // carries this id whenever it is 0 or more.
         widgetCityInfo.setWidgetId(widgetId);

         contentResolver = mContext.getContentResolver();
         values = toContentValues(widgetCityInfo);

         if (values == null) {
            return;
         }

         // The widget id is an int joined into the selection text, so no selection arguments are
         // needed; rows come back sorted by _id.
         cursor = contentResolver.query(CONTENT_URI, null, "widgetId=" + widgetId, null,
               "_id"); // query by widget Id
         // Any match, even several rows, leads to an update of all rows with this widget id. A
         // null cursor or zero rows leads to an insert.
         if ((cursor != null) && (cursor.getCount() > 0)) {
            contentResolver.update(CONTENT_URI, values, "widgetId=" + widgetId, null);
         } else {
            contentResolver.insert(CONTENT_URI, values);
         }
      } catch (Exception e1) {
         Log.e("TbWidgetCityUtils", "saveWidgetCity! Error Type:" + e1.getMessage());
      } finally {
         if (cursor != null) {
            cursor.close();
         }
      }
   }

   /**
    * Returns the first row by _id for this widget, or null when the id is negative, nothing
    * matches or the query fails.
    */
   public final WidgetCityInfo getWidgetCity(int widgetId) {
      ContentResolver contentResolver;
      WidgetCityInfo widgetCityInfo = null;
      Cursor cursor = null;
      String whereClause = null;

      try {
         contentResolver = mContext.getContentResolver();

         // A negative id skips the query, so the cursor stays null and the method returns null.
         if (widgetId >= 0) {
            whereClause = "widgetId=" + widgetId; // find widget
                                                  // info by widget
                                                  // Id
            cursor = contentResolver.query(CONTENT_URI, projection, whereClause, null, "_id"); // query
         }

         if ((cursor != null) && (cursor.getCount() > 0)) {
            // Only the first row is read; any further rows with the same widget id are ignored.
            cursor.moveToFirst();
            widgetCityInfo = fromCursor(cursor);
         }
      } catch (Exception e) {
         Log.e("TbWidgetCityUtils", "getWidgetCitys! Error type:" + e.getMessage());

         widgetCityInfo = null;
      } finally {
         if (cursor != null) {
            cursor.close();
         }
      }

      return widgetCityInfo;
   }

   /**
    * Removes every row with this widget id; a missing row is not an error and nothing is reported
    * back.
    */
   public final void deleteWidgetCity(int widgetId) {
      ContentResolver contentResolver;
      String whereClause = null;

      try {
         contentResolver = mContext.getContentResolver();
         whereClause = "widgetId=" + widgetId;

         contentResolver.delete(CONTENT_URI, whereClause, null);
      } catch (Exception e1) {
         Log.e("TbWidgetCityUtils", "deleteWidgetCity! Error Type:" + e1.getMessage());
      }
   }

   /**
    * Unlike saveWidgetCity, this never inserts, so a widget with no row is left without one. The
    * info's own widget id is not replaced, so with updateWidgetCity(5, info) where info holds
    * widgetId 7, the row for widget 5 gets widgetid 7.
    */
   public final void updateWidgetCity(int widgetId, WidgetCityInfo widgetCityInfo) {
      ContentResolver contentResolver;
      ContentValues values;
      String whereClause = null;

      try {
         contentResolver = mContext.getContentResolver();
         values = toContentValues(widgetCityInfo);
         whereClause = "widgetId=" + widgetId;
         contentResolver.update(CONTENT_URI, values, whereClause, null);
      } catch (Exception e1) {
         Log.e("TbWidgetCityUtils", "updateWidgetCity! Error Type:" + e1.getMessage());
      }
   }

   /**
    * With a null selection every row is changed, so only fields that should be shared by all
    * widgets may be set to non-negative or non-empty values in the info. Each widget's origin flag
    * is its own and is left as it is.
    */
   public final void updateAllWidgetCities(WidgetCityInfo widgetCityInfo) {
      ContentResolver contentResolver;
      ContentValues values;

      try {
         contentResolver = mContext.getContentResolver();
         values = toContentValues(widgetCityInfo);
         // The origin flag is dropped because toContentValues always includes it. A null info
         // makes values null, so this line throws, and the update is skipped after logging.
         values.remove("origin_city_widget");

         contentResolver.update(CONTENT_URI, values, null, null);
      } catch (Exception e1) {
         Log.e("TbWidgetCityUtils", "updateWidgetCity! Error Type:" + e1.getMessage());
      }
   }

   /**
    * Counts rows whose Device equals the given string, passed as a bound argument. It returns 0
    * when the cursor is null or the query fails.
    */
   public final int getWidgetCount(String device) {
      ContentResolver contentResolver;
      String whereClause = null;
      int count = 0;
      Cursor cursor = null;

      try {
         contentResolver = mContext.getContentResolver();
         whereClause = "Device=?"; // find widget info by device
         cursor = contentResolver.query(CONTENT_URI, null, whereClause, new String[] { device }, "_id"); // query
         if (cursor != null) {
            count = cursor.getCount();
         }
      } catch (Exception e1) {
         Log.e("TbWidgetCityUtils", "getWidgetCount! Error type:" + e1.getMessage());
         count = 0;
      } finally {
         if (cursor != null) {
            cursor.close();
         }
      }

      return count;
   }

   /**
    * Looks up the cityId of the first row, by _id, whose currentLocation is 0. It then rewrites
    * every row now showing the given city to that city, with currentLocation 0 and the origin flag
    * 0.
    */
   public final void clearCityLocation(String cityId) {
      ContentResolver contentResolver;
      String defaultCityId = null;
      int isCurrentLocation;
      Cursor cursor = null;

      try {
         contentResolver = mContext.getContentResolver();
         // Only cityId is projected, because this cursor is read directly and never passed to
         // fromCursor.
         cursor = contentResolver.query(CONTENT_URI, new String[] { "cityId" },
               "currentLocation=0", null, "_id"); // query

         if ((cursor != null) && (cursor.getCount() > 0)) {
            cursor.moveToFirst();
            defaultCityId = cursor.getString(cursor.getColumnIndexOrThrow("cityId"));
         }

         // If no row had currentLocation 0, defaultCityId is still null here, and the update below
         // writes a null cityId into the matching rows.
         isCurrentLocation = 0;

         ContentValues contentValues = new ContentValues();
         contentValues.put("cityId", defaultCityId);
         contentValues.put("currentLocation", isCurrentLocation);
         contentValues.put("origin_city_widget", 0);

         contentResolver.update(CONTENT_URI, contentValues, "cityId=?", new String[] { cityId });
      } catch (Exception e1) {
         Log.e("TbWidgetCityUtils", "updateWidgetCity! Error Type:" + e1.getMessage());
      } finally {
         if (cursor != null) {
            cursor.close();
         }
      }
   }

   /**
    * Returns true when at least one widget row holds this city id. A null or empty id returns
    * false without querying.
    */
   public final boolean isCityPinned(String cityId) {
      ContentResolver contentResolver;
      String whereClause = null;
      boolean bCityPined = false;
      Cursor cursor = null;

      if (TextUtils.isEmpty(cityId)) {
         return false;
      } else {
         try {
            contentResolver = mContext.getContentResolver();
            whereClause = "cityId=?";
            cursor = contentResolver.query(CONTENT_URI, null, whereClause, new String[] { cityId }, "_id"); // query
            if ((cursor != null) && (cursor.getCount() > 0)) {
               bCityPined = true;
            } else {
               bCityPined = false;
            }
         } catch (Exception e1) {
            Log.e("TbWidgetCityUtils", "bCityPined! Error Type:" + e1.getMessage());
            bCityPined = false;
         } finally {
            if (cursor != null) {
               cursor.close();
            }
         }

         return bCityPined;
      }
   }

   /**
    * isDefault is an int joined into the selection, while device is bound as an argument. The
    * first match by _id is returned, or null when nothing matches or the query fails.
    */
   public final WidgetCityInfo getWidgetCityByDefault(int isDefault, String device) {
      ContentResolver contentResolver;
      WidgetCityInfo widgetCityInfo = null;
      String whereClause = null;
      Cursor cursor = null;

      try {
         contentResolver = mContext.getContentResolver();
         // find widget info by DefaultWidget
         whereClause = "defaultWidget=" + isDefault + " AND Device=?";
         cursor = contentResolver.query(CONTENT_URI, projection, whereClause, new String[] { device }, "_id"); // query
         if ((cursor != null) && (cursor.getCount() > 0)) {
            cursor.moveToFirst();
            widgetCityInfo = fromCursor(cursor);
         }
      } catch (Exception e1) {
         Log.e("TbWidgetCityUtils", "getWidgetCitys! Error type:" + e1.getMessage());
         widgetCityInfo = null;
      } finally {
         if (cursor != null) {
            cursor.close();
         }
      }

      return widgetCityInfo;
   }

   /**
    * Every row whose currentLocation is 0 gets this city and available set to 1. Writing
    * currentLocation 0 again keeps those rows matched by the same selection and by
    * clearCityLocation's lookup.
    */
   public final void setCurrentLocation(int widgetId, String cityId) {
      ContentResolver contentResolver;
      String whereClause = null;
      int available = 1;
      int isDefault;

      try {
         contentResolver = mContext.getContentResolver();

         isDefault = 0;
         ContentValues values = new ContentValues();
         values.put("available", available);
         values.put("cityId", cityId);
         values.put("currentLocation", isDefault);
         whereClause = "currentLocation=" + 0;
         contentResolver.update(CONTENT_URI, values, whereClause, null);
      } catch (Exception e1) {
         Log.e("TbWidgetCityUtils", "updateWidgetCity! Error Type:" + e1.getMessage());
      }
   }

   /**
    * Returns one info per row in _id order. It returns null, not an empty list, when the table is
    * empty, the cursor is null or reading fails.
    */
   public final List<WidgetCityInfo> getAllWidgetCities() {
      ContentResolver contentResolver;
      List<WidgetCityInfo> widgetCityInfo = null;
      Cursor cursor = null;
      WidgetCityInfo data;

      try {
         contentResolver = mContext.getContentResolver();
         cursor = contentResolver.query(CONTENT_URI, null, null, null, "_id"); // query

         if ((cursor != null) && (cursor.getCount() > 0)) {
            widgetCityInfo = new ArrayList<WidgetCityInfo>();
            cursor.moveToFirst();

            // A do-while is used because getCount() > 0 and moveToFirst() guarantee a current row
            // before the first read.
            do {
               data = fromCursor(cursor);
               widgetCityInfo.add(data);
            } while (cursor.moveToNext());
         }
      } catch (Exception e1) {
         Log.e("TbWidgetCityUtils", "getAllWidget! Error type:" + e1.getMessage());
         widgetCityInfo = null;
      } finally {
         if (cursor != null) {
            cursor.close();
         }
      }

      return widgetCityInfo;
   }
}
