/*
 * Keeps the daily forecast rows of each city in a content provider, grouped by the CITY_ID_TEXT
 * column. saveForecast replaces a city's whole set: it deletes the existing rows and then inserts
 * one row per ForecastInfo in list order. getForecasts reads the rows back sorted by _id and
 * converts each one with _parseCursor, and deleteForecast clears the city. _setContentValue and
 * _parseCursor must use the same column names for a saved list to read back. Exceptions are caught
 * and logged, never passed to the caller.
 */
package com.teltario.weathertime.db;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.teltario.weathertime.db.data.ForecastInfo;

import java.util.ArrayList;
import java.util.List;

public class TbForecastUtils {
    // null projection returns all columns
    private static final String[] WEATHER_QUERY_COLUMNS_FORECAST = null;
    
    private final Uri CONTENT_URI = Uri.parse("content://com.teltario.weathertime.provider/forecast");
    private Context mContext = null;
    
    public TbForecastUtils(Context context) {
        this.mContext = context;
    }
    
    /**
     * Only a null check applies here, so unlike the AQI helper, a forecast with empty fields is
     * still stored.
     */
    private ContentValues _setContentValue(ForecastInfo info) {
        ContentValues resContentV = null;
        if (info != null ) {
            resContentV = new ContentValues();
            resContentV.put("CITY_ID_TEXT", info.getmCityId());
            resContentV.put("DAY_TEXT", info.getmDay());
            resContentV.put("SUNRISE_TEXT", info.getmSunrise());
            resContentV.put("SUNSET_TEXT", info.getmSunset());
            resContentV.put("HIGHTEMP_DAY_TEXT", info.getmHightempDay());
            resContentV.put("LOWTEMP_DAY_TEXT", info.getmLowtempDay());
            resContentV.put("HIGHTEMP_NIGHT_TEXT", info.getmHightempNight());
            resContentV.put("LOWTEMP_NIGHT_TEXT", info.getmLowtempNight());
            resContentV.put("FEEL_HIGHTEMP_TEXT", info.getmFeelHightemp());
            resContentV.put("FEEL_LOWTEMP_TEXT", info.getmFeelLowtemp());
            resContentV.put("ICON_DAY_TEXT", info.getmIconDay());
            resContentV.put("ICON_NIGHT_TEXT", info.getmIconNight());
            resContentV.put("WEATHER_SHORT_TEXT", info.getmWeatherText());
            resContentV.put("DATE_TEXT", info.getmDate());
            // The key must be spelled exactly as in _parseCursor, since values are read back by
            // this name.
            resContentV.put("RAIN_PROBABLITY", info.getmRainProbality());
            resContentV.put("FOR_FUTURE_1", info.getmForfuture1());
            resContentV.put("FOR_FUTURE_2", info.getmForfuture2());
            resContentV.put("WEATHER_SHORT_NIGHT_TEXT", info.getmNightWeatherText());
        }
        return resContentV;
    }
    
    public void saveForecast(List<ForecastInfo> infos, String cityId) {
        try {
            ContentResolver content = mContext.getContentResolver();
            // A null or empty list returns before the delete, so the old forecasts stay in place
            // rather than being cleared.
            if (infos != null && infos.size() >0 ) {
                // The delete runs before any insert; if an insert throws partway, the loop stops
                // and the city keeps only the rows inserted so far.
                content.delete(CONTENT_URI, "CITY_ID_TEXT=?", new String[]{String.valueOf(cityId)});
                for (ForecastInfo temp : infos) {
                    // Every item gets the argument's city id so all inserted rows match the delete
                    // and query selection; this changes the caller's objects, and a null element
                    // throws here.
                    temp.setmCityId(cityId);
                    ContentValues contentValue = _setContentValue(temp);
                    if (contentValue != null) {
                        content.insert(CONTENT_URI, contentValue);
                    }
                }
            }
        } catch (Exception e) {
            Log.e("TbForcastUtils", "saveForecast! Error Type:"+e.getMessage());
        }
    }
    
    /**
     * Returns null, not an empty list, when cityId is null or empty, no rows match, or an error
     * occurs.
     */
    public List<ForecastInfo> getForecasts(String cityId) {
        List<ForecastInfo> infos = null;
        Cursor cursor = null;
        try {
            ContentResolver content = mContext.getContentResolver();
            if (!TextUtils.isEmpty(cityId)) {
                cursor = content.query(CONTENT_URI, 
                        WEATHER_QUERY_COLUMNS_FORECAST, 
                        "CITY_ID_TEXT=?", 
                        new String[]{cityId}, "_id");
            }
            if (cursor != null && cursor.getCount() >0) {
                infos = new ArrayList<ForecastInfo>();
                // The cursor starts before the first row, so it must be moved there first; the
                // do-while then reads a row and advances until moveToNext returns false, so three
                // matching rows give three iterations and a list of three.
                cursor.moveToFirst();
                do {
                    ForecastInfo info = _parseCursor(cursor);
                    infos.add(info);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // A list partly filled before an exception is dropped, so the caller never receives a
            // partial result.
            infos = null;
            Log.e("TbForcastUtils", "getForecasts! Error type:"+e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return infos;
    }
    
    /**
     * Every column is read as a string, including RAIN_PROBABLITY and the two FOR_FUTURE columns.
     */
    private ForecastInfo _parseCursor(Cursor cursor) {
        ForecastInfo info = new ForecastInfo();
        info.setmCityId(cursor.getString(cursor.getColumnIndexOrThrow("CITY_ID_TEXT")));
        info.setmDay(cursor.getString(cursor.getColumnIndexOrThrow("DAY_TEXT")));
        info.setmSunrise(cursor.getString(cursor.getColumnIndexOrThrow("SUNRISE_TEXT")));
        info.setmSunset(cursor.getString(cursor.getColumnIndexOrThrow("SUNSET_TEXT")));
        info.setmHightempDay(cursor.getString(cursor.getColumnIndexOrThrow("HIGHTEMP_DAY_TEXT")));
        info.setmLowtempDay(cursor.getString(cursor.getColumnIndexOrThrow("LOWTEMP_DAY_TEXT")));
        info.setmHightempNight(cursor.getString(cursor.getColumnIndexOrThrow("HIGHTEMP_NIGHT_TEXT")));
        info.setmLowtempNight(cursor.getString(cursor.getColumnIndexOrThrow("LOWTEMP_NIGHT_TEXT")));
        info.setmFeelHightemp(cursor.getString(cursor.getColumnIndexOrThrow("FEEL_HIGHTEMP_TEXT")));
        info.setmFeelLowtemp(cursor.getString(cursor.getColumnIndexOrThrow("FEEL_LOWTEMP_TEXT")));
        info.setmIconDay(cursor.getString(cursor.getColumnIndexOrThrow("ICON_DAY_TEXT")));
        info.setmIconNight(cursor.getString(cursor.getColumnIndexOrThrow("ICON_NIGHT_TEXT")));
        info.setmWeatherText(cursor.getString(cursor.getColumnIndexOrThrow("WEATHER_SHORT_TEXT")));
        info.setmDate(cursor.getString(cursor.getColumnIndexOrThrow("DATE_TEXT")));
        info.setmRainProbality(cursor.getString(cursor.getColumnIndexOrThrow("RAIN_PROBABLITY")));
        info.setmForfuture1(cursor.getString(cursor.getColumnIndexOrThrow("FOR_FUTURE_1")));
        info.setmForfuture2(cursor.getString(cursor.getColumnIndexOrThrow("FOR_FUTURE_2")));
        info.setmNightWeatherText(cursor.getString(cursor.getColumnIndexOrThrow("WEATHER_SHORT_NIGHT_TEXT")));
        return info;
    }
    
    public void deleteForecast(String cityId) {
        try {
            ContentResolver content = mContext.getContentResolver();
            // String.valueOf turns a null cityId into the text "null" instead of a null argument.
            content.delete(CONTENT_URI, "CITY_ID_TEXT=?", new String[]{String.valueOf(cityId)});
        } catch (Exception e) {
            Log.e("TbForcastUtils", "deleteForecast! Error Type:"+e.getMessage());
        }
    }
}
