/*
 * Static helpers that read and write cached weather rows through the app's content resolver at
 * WeatherColums.CONTENT_URI, keyed either by city id or by latitude and longitude. Inserts and
 * updates build ContentValues from a Weather object's fields and return a row id or row count,
 * with -1 when an exception is caught. Queries copy the first matching row into a new Weather and
 * report through the QueryDataListener, calling success only when weatherData is non-empty and
 * fail otherwise. The column names, including "longtitude", must match the provider's projection
 * map exactly.
 */
package com.dradenix.mjweather.provider;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.dradenix.mjweather.callback.QueryDataListener;
import com.dradenix.mjweather.manager.MJLogger;
import com.dradenix.mjweather.tool.UserLog;
import com.dradenix.tool.AppDelegate;

public class WeatherOperate {
    /**
     * insert weather
     */
    public static int insertWeather(Weather weather) {
        // Declared outside the try so that the id can be parsed after the block.
        String lastPathSegment;
        try {
            ContentValues values = new ContentValues();
            values.put("weatherData", weather.weatherData);
            values.put("cityId", weather.cityId);
            // The Weather field lonitude is stored under the "longtitude" column.
            values.put("longtitude", weather.lonitude);
            values.put("latitude", weather.latitude);
            values.put("weatherTime", weather.expireTime);

            Uri uri = AppDelegate.getAppContext().getContentResolver().insert(ProviderColums.WeatherColums.CONTENT_URI,
                    values);
            Log.i("devlog", "insert uri=" + uri);
            // The provider returns CONTENT_URI with the new row id appended, so
            // ".../mojiweather/12" yields "12"; a null uri throws here and is caught, giving -1.
            lastPathSegment = uri.getLastPathSegment();
            if (TextUtils.isEmpty(lastPathSegment)) {
                Log.i("devlog", "insert failure!");
                return -1;
            }
        } catch (Exception e) {
            Log.d("devlog", e.getMessage());
            e.printStackTrace();
            return -1;
        }
        // Runs outside the try, so a segment that does not fit in an int throws
        // NumberFormatException to the caller instead of returning -1.
        return Integer.parseInt(lastPathSegment);
    }

    /**
     * query weather by location
     */
    public static void queryWeatherByLocation(double latitude, double lontitude, QueryDataListener dataListener) {
        UserLog.info("PartnerAar","WeatherOperate queryData  latitude = " + latitude + ",lontitude = " + lontitude);


        Cursor query = null;
        try {
            // The coordinates are matched as text built by concatenating doubles, so a stored
            // value matches only if it is written the way Java formats doubles; for example, 40
            // becomes "40.0" and 39.9 becomes "39.9".
            query = AppDelegate.getAppContext().getContentResolver().query(ProviderColums.WeatherColums.CONTENT_URI,
                    new String[]{"weatherData", "cityId", "latitude", "longtitude", "weatherTime"},
                    "latitude=? and longtitude=?",
                    new String[]{latitude + "", lontitude + ""}, null);

            //query weather
            if (query != null && query.moveToFirst()) {
                // Only the first matching row is read; any further matches are ignored.
                Weather weather = new Weather();
                weather.weatherData = query.getString(query.getColumnIndexOrThrow("weatherData"));
                weather.cityId = query.getString(query.getColumnIndexOrThrow("cityId"));
                weather.latitude = query.getString(query.getColumnIndexOrThrow("latitude"));
                weather.lonitude = query.getString(query.getColumnIndexOrThrow("longtitude"));
                weather.expireTime = query.getString(query.getColumnIndexOrThrow("weatherTime"));
                MJLogger.info("devlog", "query success: aaa");
                // Success depends only on weatherData; a null or empty string sends the caller to
                // fail even though the row exists.
                if (!TextUtils.isEmpty(weather.weatherData)) {
                    dataListener.success(weather);
                } else {
                    dataListener.fail("Data empty");
                    UserLog.info("PartnerAar","WeatherOperate queryData  data empty");
                    Log.i("devlog", "Data empty");
                }
            } else {
                // A null cursor and a cursor with no rows both end up here with the same message.
                Log.i("devlog", "query failure!");
                UserLog.info("PartnerAar","WeatherOperate queryData  cursor null ");
                dataListener.fail("query failure!");
            }
        } catch (Exception e) {
            // A missing column from getColumnIndexOrThrow or a resolver error is also reported
            // through fail.
            Log.d("devlog", e.getMessage());
            e.printStackTrace();
            UserLog.info("PartnerAar","WeatherOperate queryData  exception = " + e.toString());
            dataListener.fail("query failure!");
        } finally {
            // The cursor is closed on every path; an error while closing is only logged.
            if (null != query) {
                try {
                    query.close();
                } catch (Exception e) {
                    MJLogger.warn("devlog", e.getMessage());
                }
            }
        }
    }

    /**
     * query weather by city_id
     */
    public static void queryWeatherByCityId(int city_id, QueryDataListener dataListener) {
        Cursor query = null;
        UserLog.info("PartnerAar","WeatherOperate queryData by cityId = " + city_id);
        try {
            // The int city id is turned into a string for the selection argument.
            query = AppDelegate.getAppContext().getContentResolver().query(ProviderColums.WeatherColums.CONTENT_URI,
                    new String[]{"weatherData", "cityId", "latitude", "longtitude", "weatherTime"},
                    "cityId=?",
                    new String[]{city_id + ""}, null);

            //query weather
            if (query != null && query.moveToFirst()) {
                Weather weather = new Weather();
                weather.weatherData = query.getString(query.getColumnIndexOrThrow("weatherData"));
                weather.cityId = query.getString(query.getColumnIndexOrThrow("cityId"));
                weather.latitude = query.getString(query.getColumnIndexOrThrow("latitude"));
                weather.lonitude = query.getString(query.getColumnIndexOrThrow("longtitude"));
                weather.expireTime = query.getString(query.getColumnIndexOrThrow("weatherTime"));
                MJLogger.info("devlog", "query success: aaa");
                if (!TextUtils.isEmpty(weather.weatherData)) {
                    dataListener.success(weather);
                } else {
                    dataListener.fail("Data empty");
                    Log.i("devlog", "Data empty");
                    UserLog.info("PartnerAar","WeatherOperate queryData by cityId data empty = ");
                }
            } else {
                Log.i("devlog", "data query failure!");
                UserLog.info("PartnerAar","WeatherOperate queryData by cityId  cursor null");
                dataListener.fail("data query failure!");
            }
        } catch (Exception e) {
            Log.d("devlog", e.getMessage());
            e.printStackTrace();
            UserLog.info("PartnerAar","WeatherOperate queryData by cityId exception = " + e.toString());
            dataListener.fail("data query failure!");
        } finally {
            if (null != query) {
                try {
                    query.close();
                } catch (Exception e) {
                    MJLogger.warn("devlog", e.getMessage());
                }
            }
        }
    }

    /**
     * update weather by city_id
     */
    public static int updateWeatherByCityId(Weather weather) {
        // -1 marks a caught exception, which sets it apart from 0, the count when no row matched.
        int result = -1;
        try {
            ContentValues values = new ContentValues();
            values.put("weatherData", weather.weatherData);
            // cityId is both written and used in the selection, so the matched rows keep their id
            // while their latitude and longitude stay unchanged.
            values.put("cityId", weather.cityId);
            values.put("weatherTime", weather.expireTime);
            // Uses the collection URI, so the provider applies the selection as given and returns
            // the number of rows changed.
            result = AppDelegate.getAppContext().getContentResolver().update(ProviderColums.WeatherColums.CONTENT_URI,
                    values, "cityId=?",
                    new String[]{weather.cityId});
        } catch (Exception e) {
            Log.d("devlog", e.getMessage());
            e.printStackTrace();
        }
        return result;
    }

    /**
     * update weather by location
     */
    public static int updateWeatherByLocation(Weather weather) {
        // -1 marks a caught exception; 0 means that no row had these coordinates.
        int result = -1;
        try {
            ContentValues values = new ContentValues();
            values.put("weatherData", weather.weatherData);
            values.put("longtitude", weather.lonitude);
            values.put("latitude", weather.latitude);
            values.put("weatherTime", weather.expireTime);
            // The coordinates written are the same strings used to select the row, so only the
            // data and the time change, and cityId is left as it is.
            result = AppDelegate.getAppContext().getContentResolver().update(ProviderColums.WeatherColums.CONTENT_URI,
                    values, "latitude=? and " +
                            "longtitude=?",
                    new String[]{weather.latitude, weather.lonitude});
        } catch (Exception e) {
            Log.d("devlog", e.getMessage());
            e.printStackTrace();
        }
        return result;
    }
}
