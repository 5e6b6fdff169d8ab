/*
 * Persists and reads per-location daily forecast rows through a ContentResolver against the
 * forecast table at CONTENT_URI, mapping each ForecastInfo field to a text column and back.
 * saveForecasts replaces a location's rows by deleting them and inserting one row per list entry.
 * getForecasts rebuilds ForecastInfo objects from those rows in _ID order, and deleteForecasts
 * clears a location. All three select rows by the CITY_ID_TEXT column and use the Context given to
 * the constructor, and all of them log failures instead of propagating them.
 */
package com.teltario.weathertime.db;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.BaseColumns;
import android.text.TextUtils;
import android.util.Log;

import com.teltario.weathertime.db.data.ForecastInfo;

import java.util.ArrayList;
import java.util.List;

public final class ForecastDao {
    /**
     * Every query, insert and delete in this class goes to this one URI and narrows rows with a
     * CITY_ID_TEXT selection.
     */
    private final Uri CONTENT_URI = Uri.parse("content://com.teltario.weathertime.provider/forecast");
    private Context mContext = null;
    // null projection: query returns all columns
    private static final String[] FORECAST_PROJECTION = null;

    /**
     * Each call fetches its ContentResolver from this context, so the context must stay usable for
     * as long as the DAO is used.
     */
    public ForecastDao(Context context) {
        mContext=context;
    }
    
    /**
     * Replaces the stored forecast rows for locationId with the entries of forecastList. A null or
     * empty list returns without touching the table, so old rows are kept rather than cleared. The
     * delete and each insert are separate resolver calls, so an exception partway is logged and
     * leaves the old rows deleted with only the earlier entries inserted.
     */
    public final void saveForecasts(List<ForecastInfo> forecastList, String locationId) {
        try {
            ContentResolver cr = mContext.getContentResolver();
            
            if (forecastList != null && forecastList.size() > 0) {
                // The delete runs before the inserts so the location then holds only this batch:
                // with three stored rows and a five-day list, the three go and five are added.
                cr.delete(CONTENT_URI, 
                        "CITY_ID_TEXT=?", new String[] { locationId });
                        
                for (ForecastInfo dataInfo : forecastList) {
                    ContentValues values = null;
                    // A null entry produces no row, so the stored count can be lower than the list
                    // size.
                    if (dataInfo != null) {
                        // This stamps the caller's object with locationId, so the passed-in
                        // instances change, and each row's CITY_ID_TEXT matches the delete
                        // selection above.
                        dataInfo.setLocationId(locationId);
                        values = new ContentValues();
                        values.put("CITY_ID_TEXT",
                                dataInfo.getLocationId());
                        values.put("DAY_TEXT",
                                dataInfo.getDay());
                        values.put("SUNRISE_TEXT",
                                dataInfo.getSunRise());
                        values.put("SUNSET_TEXT",
                                dataInfo.getSunSet());
                        values.put("HIGHTEMP_DAY_TEXT",
                                dataInfo.getHighTempDay());
                        values.put("LOWTEMP_DAY_TEXT",
                                dataInfo.getLowTempDay());
                        values.put("HIGHTEMP_NIGHT_TEXT",
                                dataInfo.getHighTempNight());
                        values.put("LOWTEMP_NIGHT_TEXT",
                                dataInfo.getLowTempNight());
                        values.put("FEEL_HIGHTEMP_TEXT",
                                dataInfo.getFeelHighTemp());
                        values.put("FEEL_LOWTEMP_TEXT",
                                dataInfo.getFeelLowTemp());
                        values.put("ICON_DAY_TEXT",
                                dataInfo.getIconDay());
                        values.put("ICON_NIGHT_TEXT",
                                dataInfo.getIconNight());
                        values.put("WEATHER_SHORT_TEXT",
                                dataInfo.getDescription());
                        values.put("DATE_TEXT",
                                dataInfo.getDate());
                        values.put("RAIN_PROBABLITY",
                                dataInfo.getRainProbability());
                        values.put("FOR_FUTURE_1",
                                dataInfo.getInformation());
                        values.put("FOR_FUTURE_2",
                                dataInfo.getInformation2());
                        values.put("WEATHER_SHORT_NIGHT_TEXT",
                                dataInfo.getNightDescription());
                    }
                    if (values != null) {
                        cr.insert(CONTENT_URI, values);
                    }
                }
            }
        } catch (Exception e) {
            Log.e("TbForcastUtils", "saveForecast! Error Type:" + e.getMessage());
        }
    }
    
    
    /**
     * Returns the forecasts stored for locationId in ascending _ID order. It returns null when
     * locationId is null or empty, when no row matches, or when any read fails. A non-null result
     * always holds at least one element.
     */
    public final List<ForecastInfo> getForecasts(String locationId) {
        List<ForecastInfo> mforecastList = null;
        ContentResolver cr = null;
        Cursor cursor = null;
        try {
            cr = mContext.getContentResolver();
            if (!TextUtils.isEmpty(locationId)) {
                // A null projection asks for every column, which the lookups by column name below
                // rely on.
                cursor = cr.query(CONTENT_URI, FORECAST_PROJECTION,
                        "CITY_ID_TEXT=?", new String[] { locationId },
                        BaseColumns._ID);
            }
            
            // The cursor stays null for an empty locationId. A count above zero means moveToFirst
            // lands on a row, so the do-while reads the first row before advancing.
            if (cursor != null && cursor.getCount() > 0) {
                mforecastList = new ArrayList<ForecastInfo>();
                cursor.moveToFirst();
                do {
                    ForecastInfo mForecastInfo = new ForecastInfo();
                    
                    // getColumnIndexOrThrow throws if a column is absent, and the catch below
                    // turns that into a null result.
                    String checkTimeZoneId = cursor.getString(cursor.getColumnIndexOrThrow("CITY_ID_TEXT"));
                    mForecastInfo.setLocationId(checkTimeZoneId);
                    
                    String day = cursor.getString(cursor.getColumnIndexOrThrow("DAY_TEXT"));
                    mForecastInfo.setDay(day);
                    
                    String sunRise = cursor.getString(cursor.getColumnIndexOrThrow("SUNRISE_TEXT"));
                    mForecastInfo.setSunRise(sunRise);
                    
                    String sunSet = cursor.getString(cursor.getColumnIndexOrThrow("SUNSET_TEXT"));
                    mForecastInfo.setSunSet(sunSet);
                    
                    String highTempDay = cursor.getString(cursor.getColumnIndexOrThrow("HIGHTEMP_DAY_TEXT"));
                    mForecastInfo.setHighTempDay(highTempDay);
                    
                    String lowTempDay = cursor.getString(cursor.getColumnIndexOrThrow("LOWTEMP_DAY_TEXT"));
                    mForecastInfo.setLowTempDay(lowTempDay);
                    
                    String highTempNight = cursor.getString(cursor.getColumnIndexOrThrow("HIGHTEMP_NIGHT_TEXT"));
                    mForecastInfo.setHighTempNight(highTempNight);
                    
                    String lowTempNight = cursor.getString(cursor.getColumnIndexOrThrow("LOWTEMP_NIGHT_TEXT"));
                    mForecastInfo.setLowTempNight(lowTempNight);
                    
                    
                    String feelHighTemp = cursor.getString(cursor.getColumnIndexOrThrow("FEEL_HIGHTEMP_TEXT"));
                    mForecastInfo.setFeelHighTemp(feelHighTemp);
                    
                    String feelLowTemp = cursor.getString(cursor.getColumnIndexOrThrow("FEEL_LOWTEMP_TEXT"));
                    mForecastInfo.setFeelLowTemp(feelLowTemp);
                    
                    String iconDay = cursor.getString(cursor.getColumnIndexOrThrow("ICON_DAY_TEXT"));
                    mForecastInfo.setIconDay(iconDay);
                    
                    String iconNight = cursor.getString(cursor.getColumnIndexOrThrow("ICON_NIGHT_TEXT"));
                    mForecastInfo.setIconNight(iconNight);
                    
                    String description = cursor.getString(cursor.getColumnIndexOrThrow("WEATHER_SHORT_TEXT"));
                    mForecastInfo.setDescription(description);
                    
                    String date = cursor.getString(cursor.getColumnIndexOrThrow("DATE_TEXT"));
                    mForecastInfo.setDate(date);
                    
                    String rainProbablity = cursor.getString(cursor.getColumnIndexOrThrow("RAIN_PROBABLITY"));
                    mForecastInfo.setRainProbability(rainProbablity);

                    String information = cursor.getString(cursor.getColumnIndexOrThrow("FOR_FUTURE_1"));
                    mForecastInfo.setInformation(information);

                    String information2 = cursor.getString(cursor.getColumnIndexOrThrow("FOR_FUTURE_2"));
                    mForecastInfo.setInformation2(information2);
		    
                    String nightDescription = cursor.getString(cursor.getColumnIndexOrThrow("WEATHER_SHORT_NIGHT_TEXT"));
                    mForecastInfo.setNightDescription(nightDescription);
                    mforecastList.add(mForecastInfo);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.e("TbForcastUtils", "getForecasts! Error type:" + e.getMessage());
            // This discards rows already collected, so a failure never yields a partial list.
            mforecastList = null;
        } finally {
            if(cursor != null) {
                cursor.close();
            }
        }
        return mforecastList;
    }
    
    /**
     * Removes every forecast row whose CITY_ID_TEXT equals locationId. Errors are only logged, so
     * the caller cannot tell whether anything was deleted.
     */
    public final void deleteForecasts(String locationId) {
        try {
            ContentResolver cr = mContext.getContentResolver();
            cr.delete(CONTENT_URI, 
                    "CITY_ID_TEXT=?", new String[] { locationId });
        } catch (Exception e) {
            Log.e("TbForcastUtils", "deleteForecast! Error Type:" + e.getMessage());
        }
    }    
}
