/*
 * Exposes read-only weather data to other apps through one URI, "current_weather_information". A
 * query returns a MatrixCursor with at most one row, which is built from the weather record stored
 * in city slot 0 plus a flag saying whether any widget city is marked available. Insert, delete
 * and update are no-ops. The provider keeps no state of its own: every query reads
 * WeatherDbManager again.
 */
package com.teltario.weathertime;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.text.TextUtils;

import com.teltario.weathertime.db.WeatherDbManager;
import com.teltario.weathertime.db.data.NewCityWeatherInfo;
import com.teltario.weathertime.db.data.WidgetCityInfo;

import java.util.List;

public class WeatherExportContentProvider extends ContentProvider {

    /**
     * Only one path is registered, with match code 1; any other URI gives NO_MATCH and makes query
     * and getType throw.
     */
    public static final UriMatcher uriMatcher;
    public static final String[] projectionColumns;

    static {
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI("com.teltario.weathertime.export.provider", "current_weather_information", 1);
        // The order of these column names must match the order of the values in the addRow call in
        // query, because MatrixCursor assigns values by position.
        projectionColumns = new String[]{"weather_icon", "weather_text", "city_name", "temperature", "last_update_long", "is_daytime", "has_widget"};
    }

    @Override
    public final boolean onCreate() {
        return true;
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        int type = uriMatcher.match(uri);
        switch (type) {
            case 1:
                // Build and return current weather information.
                WeatherStaticMethod.logDebug("WeatherExportContentProvider", "Query with current weather info.");
                Context context = getContext();
                MatrixCursor cursor = new MatrixCursor(projectionColumns);
                // Without a context, the caller gets an empty cursor that still carries the column
                // names, so its column lookups keep working.
                if (context == null) return cursor;

                // Load current weather info
                WeatherDbManager repository = WeatherDbManager.getInstance(context);
                // City slot 0 is read as the current location's weather.
                NewCityWeatherInfo currentWeather = repository.getCityWeather(0);

                if (currentWeather == null) {
                    WeatherStaticMethod.logDebug("WeatherExportContentProvider", "Query with current weather info, weather info is null");
                } else {
                    WeatherStaticMethod.logDebug("WeatherExportContentProvider", "Query with current weather info, weather info isn't null");
                    // When the wind-direction value is empty or is the literal text "null", no row
                    // is added and an empty cursor is returned.
                    if (TextUtils.isEmpty(currentWeather.getWindDirection()) ||
                            TextUtils.equals(currentWeather.getWindDirection(), "null")) {
                        WeatherStaticMethod.logDebug("WeatherExportContentProvider", "Query with current weather info, weather info is empty");
                    } else {
                        // The temperature text comes from the record's pressure value: with unit
                        // "F", 21.6 becomes celsiusToFahrenheit(21.6); with any other unit, such
                        // as "C", Math.round gives 22, so the text is 22 followed by the degree
                        // symbol and "C".
                        String unit = WeatherStaticMethod.getTempUnit(context);
                        float tempValue = WeatherStaticMethod.toFloat(currentWeather.getPressure());
                        String str2 = (TextUtils.equals(unit.toLowerCase(), "f") ? WeatherStaticMethod.celsiusToFahrenheit(tempValue) : Math.round(tempValue))
                                + WeatherTimeConstants.degreeSymbol + unit;

                        boolean isDaytime = false;
                        // A null or empty local-name value is turned into "" so the comparison
                        // below never sees null.
                        String daytime = TextUtils.isEmpty(currentWeather.getCityLocalName()) ? "" : currentWeather.getCityLocalName();
                        // is_daytime is 1 unless this value equals "false" in any letter case, so
                        // an empty value also counts as daytime.
                        if (!TextUtils.equals(daytime.toLowerCase(), "false")) {
                            isDaytime = true;
                        }

                        boolean isHasWidget = false;
                        List<WidgetCityInfo> widgets = repository.getAllWidgetCities();
                        if (widgets != null) {
                            for (WidgetCityInfo widget : widgets) {
                                // has_widget becomes 1 if at least one widget city reports
                                // available == 0; a null list leaves it 0.
                                if (widget.getAvailable() == 0) {
                                    isHasWidget = true;
                                }
                            }
                        }

                        // Booleans go out as 1/0 ints because cursor columns have no boolean type.
                        cursor.addRow(new Object[]{currentWeather.getWeatherCode(), currentWeather.getWindDirection(), currentWeather.getCityName(),
                                str2, currentWeather.getTimestamp(),
                                isDaytime ? 1 : 0, isHasWidget ? 1 : 0});
                    }

                }
                return cursor;
            default:
                throw new IllegalArgumentException("Can't query data for unknown URL: " + uri.toString());
        }
    }

    @Override
    public final String getType(Uri uri) {
        switch (uriMatcher.match(uri)) {
            case 1:
                // The type string is a fixed value returned only for the registered path.
                return "com.teltario.weathertime.export.provider/current_weather_information";
            default:
                throw new IllegalArgumentException("Can't get type for unknown URL: " + uri.toString());
        }
    }

    /**
     * Writes are not supported: insert returns null, and delete and update below report 0 rows
     * changed.
     */
    @Override
    public final Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public final int delete(Uri uri, String selection,
                      String[] selectionArgs) {
        return 0;
    }

    @Override
    public final int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        return 0;
    }
}
