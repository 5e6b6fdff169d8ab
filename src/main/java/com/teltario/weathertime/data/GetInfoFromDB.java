/*
 * Read weather data back from the app's content provider through ContentResolver, one Uri path per
 * table: a city's last update time, a city's air-quality record, the ids of all widgets, and one
 * widget's display mode. Each method queries with a projection and a selection, orders the rows by
 * _id, and reads the first row, or every row in the widget-id case. Each one closes the cursor on
 * both the found and the empty path. When nothing matches, the result falls back to a default: 0,
 * null, the caller's list unchanged, or an empty string.
 */
package com.teltario.weathertime.data;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import com.teltario.weathertime.P;

import java.util.List;

public class GetInfoFromDB {
  // Report last update time
  public static long getLastUpdateTime(Context context,int iNumber)
  {
    long lastupdate = 0;
    ContentResolver resolver = context.getContentResolver();
    Uri CONTENT_CITY_WEATHER_URI = Uri.parse("content://com.teltario.weathertime.provider/cityweather");
    Cursor cityCursor = resolver.query(
            CONTENT_CITY_WEATHER_URI,
            new String[]{"lastupdate_long"},
                    "numberId" +"="
                    + iNumber,
            null,
            "_id");
    // The count check keeps moveToFirst and getLong off an empty cursor. When several rows match,
    // the one with the lowest _id wins.
    if (cityCursor != null && cityCursor.getCount() != 0) {
      cityCursor.moveToFirst();
      lastupdate = cityCursor.getLong(cityCursor.getColumnIndexOrThrow("lastupdate_long"));
      cityCursor.close();
    }
    else if (cityCursor != null)
    {
      cityCursor.close();
    }
    return lastupdate;
  }

  public static AQIInfo getAQIInfo(Context context, String cityId){
    AQIInfo aqiInfo = null;
      try {
          ContentResolver resolver;
          Cursor cityCursor;
          resolver = context.getContentResolver();
          Uri CONTENT_URI = Uri.parse("content://com.teltario.weathertime.provider/aqiinfo");
          // cityId is passed as a bound selection argument for "?" rather than concatenated into
          // the selection string.
          cityCursor = resolver.query(CONTENT_URI,
                  P.WEATHER_QUERY_COLUMNS_AQI_INFO,
                  "cityId" + "=?",
                  new String[]{String.valueOf(cityId)}, "_id");
          if (cityCursor != null && cityCursor.getCount() > 0) {
              cityCursor.moveToFirst();
              String aqi_value = cityCursor.getString(cityCursor.getColumnIndexOrThrow("aqi_value"));
              int aqi_level = cityCursor.getInt(cityCursor.getColumnIndexOrThrow("aqi_level"));
              String aqi_description = cityCursor.getString(cityCursor.getColumnIndexOrThrow("aqi_description"));
              String aqi_implications = cityCursor.getString(cityCursor.getColumnIndexOrThrow("aqi_implications"));
              String pm10_value = cityCursor.getString(cityCursor.getColumnIndexOrThrow("pm10_value"));
              String pm25_value = cityCursor.getString(cityCursor.getColumnIndexOrThrow("pm25_value"));
              String no2_value = cityCursor.getString(cityCursor.getColumnIndexOrThrow("no2_value"));
              String so2_value = cityCursor.getString(cityCursor.getColumnIndexOrThrow("so2_value"));
              // The object is created only after every column has been read, so a missing column
              // throws first and the method still returns null.
              aqiInfo = new AQIInfo();
              aqiInfo.setmAQILevel(aqi_level);
              aqiInfo.setmAQIValue(aqi_value);
              aqiInfo.setmAQIDscription(aqi_description);
              aqiInfo.setmAQIImplications(aqi_implications);
              aqiInfo.setmNO2Value(no2_value);
              aqiInfo.setmPM10Value(pm10_value);
              aqiInfo.setmPM25Value(pm25_value);
              aqiInfo.setmSO2Value(so2_value);
              cityCursor.close();
          } else if (cityCursor != null) {
              cityCursor.close();
          }
      } catch (Exception e) {
          Log.e("WeatherGetInfoFromDB", "Error Type:" + e.getMessage());
      }
    return aqiInfo;
  }

  /**
   * Appends to the caller's list and returns that same list, keeping existing entries and not
   * removing duplicates: [3] plus rows 5 and 8 gives [3, 5, 8]. On an error the list may be partly
   * filled.
   */
  public static List<Integer> getAllWidgetId(Context context, List<Integer> widgetIdList) {
      try {
          ContentResolver resolver = context.getContentResolver();
          Uri CONTENT_WIDGET_CITY_URI = Uri.parse("content://com.teltario.weathertime.provider/widgetcity");
          Cursor cursor = resolver.query(
                  CONTENT_WIDGET_CITY_URI,
                  new String[]{"widgetid"},
                  null,
                  null,
                  "_id");
          if (cursor != null && cursor.getCount() > 0) {
              cursor.moveToFirst();
              // A do-while is used because moveToFirst already sits on the first row; the loop
              // ends when moveToNext returns false.
              do{
                  int widgetId_temp = cursor.getInt(cursor.getColumnIndexOrThrow("widgetid"));
                  widgetIdList.add(widgetId_temp);
              }while(cursor.moveToNext());
              cursor.close();
          } else if (cursor != null) {
              cursor.close();
          }
      } catch (Exception e) {
          Log.e("WeatherGetInfoFromDB", "getAllWidgetId Error Type:" + e.getMessage());
      }
      return widgetIdList;
  }

  /**
   * The selection concatenates the widget id, so 12 gives "widgetid=12". Returns an empty string
   * when no row matches or when the query fails, since the exception is only logged.
   */
  public static String getHomescreenShowMode (Context context, int appwidgetId){
      String homescreen_show_mode="";
      try {
          ContentResolver resolver = context.getContentResolver();
          Uri CONTENT_WIDGET_CITY_URI = Uri.parse("content://com.teltario.weathertime.provider/widgetcity");
          Cursor cur = resolver.query(
                  CONTENT_WIDGET_CITY_URI,
                  new String[]{"homescreen_show_mode"},
                  "widgetid"+"="
                          + String.valueOf(appwidgetId),
                  null,
                  "_id");
          if (cur != null && cur.getCount() > 0) {
              cur.moveToFirst();
              homescreen_show_mode = cur.getString(cur.getColumnIndexOrThrow("homescreen_show_mode"));
              cur.close();
          }
          else if (cur != null) {
              cur.close();
          }
      } catch (Exception e) {
          Log.e("WeatherGetInfoFromDB", "getHomescreenShowMode Error type:" + e.getMessage());
      }
      return homescreen_show_mode;
  }
}
