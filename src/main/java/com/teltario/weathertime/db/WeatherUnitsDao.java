/*
 * Keeps the measurement units as a settings row in the weatherunits table, written through a
 * ContentResolver with an update-or-insert step.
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

import com.teltario.weathertime.db.data.WeatherUnits;

public final class WeatherUnitsDao {
    private final Uri CONTENT_URI = Uri.parse("content://com.teltario.weathertime.provider/weatherunits");
    private Context mContext = null;
    private static final String[] WEATHER_UNITS_PROJECTION = null;

    public WeatherUnitsDao(Context context) {	
    	mContext=context;
    }
    
    /**
     * Writes only the unit fields that are non-empty, so an empty field leaves its stored column
     * unchanged on update. A null argument writes nothing, and errors are logged and swallowed.
     */
    public final void saveWeatherUnits(WeatherUnits mWeatherUnits) {
        Cursor cursor = null;
        try {
            ContentResolver cr = mContext.getContentResolver();
            ContentValues values = null;
            if (mWeatherUnits != null) {
                values = new ContentValues();
                if (!TextUtils.isEmpty(mWeatherUnits.getTemperatureUnit())) {
                    values.put("temperature_unit",
                            mWeatherUnits.getTemperatureUnit());
                }
                if (!TextUtils.isEmpty(mWeatherUnits.getSpeedUnit())) {
                    values.put("speed_unit",
                            mWeatherUnits.getSpeedUnit());
                }
                if (!TextUtils.isEmpty(mWeatherUnits.getPressureUnit())) {
                    values.put("pressure_unit",
                            mWeatherUnits.getPressureUnit());
                }
                if (!TextUtils.isEmpty(mWeatherUnits.getDistanceUnit())) {
                    values.put("distance_unit",
                            mWeatherUnits.getDistanceUnit());
                }
            }
            if (values != null) {
                // a single units row: update it if present, otherwise insert it
                cursor = cr.query(CONTENT_URI, null, null, null,
                        BaseColumns._ID);
                // If any row exists, the values are updated; otherwise they are inserted as the
                // first row. The update passes no selection, so no row is filtered out. If all
                // four fields are empty, values is still non-null but holds no columns.
                if (cursor != null && cursor.getCount() > 0) {
                    cr.update(CONTENT_URI, values, null, null);
                } else {
                    cr.insert(CONTENT_URI, values);
                }
            }
        } catch (Exception e) {
            Log.e("TbWeatherUnitsUtils", "update WeatherUnits! Error Type:"
                    + e.getMessage());
        } finally {
            // The existence-check cursor is closed on both the success path and the exception
            // path.
            if(cursor != null) {
                cursor.close();
            }
        }
    }
}
