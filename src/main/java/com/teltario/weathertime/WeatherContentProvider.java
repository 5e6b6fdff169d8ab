/*
 * Exposes eleven SQLite tables through one content authority. Each single-segment path maps to the
 * table of the same name, and query, insert, update and delete are forwarded to the database that
 * onCreate opens through the helper. Every call first resolves the URI with the static UriMatcher
 * and throws IllegalArgumentException when no path matches. Writes to widgetcity, cityweather and
 * aqiinfo always notify observers of the request URI, forecast and hourlyinfo notify only when a
 * row was touched, and the other tables never notify. query registers each cursor on its request
 * URI so those notifications reach it, and onCreate must run before any data call because all four
 * read dbHelper.
 */
package com.teltario.weathertime;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.util.Log;

public class WeatherContentProvider  extends ContentProvider {

    /**
     * Created in onCreate. insert, update and delete take its writable database, and query takes
     * its readable one.
     */
    private WeatherDatabaseHelper dbHelper;
    public final static Uri CONTENT_URI = Uri.parse("content://com.teltario.weathertime.provider");
    /**
     * Match codes returned by uriMatcher. Each one selects a single table in every switch below,
     * so the values only need to be distinct.
     */
    private static final int WEATHER = 1;
    private static final int CITYFIND = 2;
    private static final int SETTINGS = 3;
    private static final int WIDGETCITY = 4;
    private static final int CITYWEATHER = 5;
    private static final int AQIINFO = 6;
    private static final int FORECAST = 7;
    private static final int HOURLYINFO = 8;
    private static final int ALERTINFO = 9;
    private static final int ATTRACTIONINFO = 10;
    private static final int WEATHERUNITS = 11;

    /**
     * Built once in the static block. It returns NO_MATCH (-1) for any URI whose path is not
     * exactly one registered segment, and that sends every switch to its default branch. No
     * pattern takes an id segment, so a URI returned by insert, which has the row id appended,
     * does not match here.
     */
    private static final UriMatcher uriMatcher;

    static {
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI("com.teltario.weathertime.provider", "weather", WEATHER);
        uriMatcher.addURI("com.teltario.weathertime.provider", "cityfind", CITYFIND);
        uriMatcher.addURI("com.teltario.weathertime.provider", "settings", SETTINGS);
        uriMatcher.addURI("com.teltario.weathertime.provider", "widgetcity", WIDGETCITY);
        uriMatcher.addURI("com.teltario.weathertime.provider", "cityweather", CITYWEATHER);
        uriMatcher.addURI("com.teltario.weathertime.provider", "aqiinfo", AQIINFO);
        uriMatcher.addURI("com.teltario.weathertime.provider", "forecast", FORECAST);
        uriMatcher.addURI("com.teltario.weathertime.provider", "hourlyinfo", HOURLYINFO);
        uriMatcher.addURI("com.teltario.weathertime.provider", "alertinfo", ALERTINFO);
        uriMatcher.addURI("com.teltario.weathertime.provider", "attractioninfo", ATTRACTIONINFO);
        uriMatcher.addURI("com.teltario.weathertime.provider", "weatherunits", WEATHERUNITS);
    }

    /**
     * Deletes from the table named by the URI. Unknown URIs throw IllegalArgumentException. The
     * return value is the number of rows removed.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectArgs) {
        // Every matching branch overwrites this with SQLite's count of deleted rows.
        int count = 0;
        SQLiteDatabase localSQLiteDatabase = this.dbHelper.getWritableDatabase();

        switch (uriMatcher.match(uri)) {
            case WEATHER:
                // The selection string and its selectArgs are passed on to SQLite.
                count = localSQLiteDatabase.delete("weather", selection, selectArgs);
                break;
            case CITYFIND:
                // cityfind ignores selection and selectArgs. It counts the rows, then deletes
                // every row whose _id is below count + 1. With 5 rows the clause becomes "_id <
                // 6", which clears ids 1 to 5, while a row with a larger _id survives.
                Cursor cursor = localSQLiteDatabase.query("cityfind",
                            new String[]{"_id"}, null, null, null, null, null);

                Integer num = Integer.valueOf(cursor.getCount());
                Log.i("WeatherProvider", "Weather.delete: num = " + num);
                count = localSQLiteDatabase.delete("cityfind",
                            "_id" + " < " + (num.intValue() + 1), null);

                // Closed once getCount has been read, because the delete itself does not use the
                // cursor.
                cursor.close();
                break;
            case SETTINGS:
                count = localSQLiteDatabase.delete("settings", selection, selectArgs);
                break;
            case WIDGETCITY:
                count = localSQLiteDatabase.delete("widgetcity", selection, selectArgs);
                // Observers of this exact URI, including cursors from query, are told to reload.
                // This happens even when no row was deleted.
                getContext().getContentResolver().notifyChange(uri, null);
                break;
            case CITYWEATHER:
                count = localSQLiteDatabase.delete("cityweather", selection, selectArgs);
                getContext().getContentResolver().notifyChange(uri, null);
                break;
            case AQIINFO:
                count = localSQLiteDatabase.delete("aqiinfo", selection, selectArgs);
                getContext().getContentResolver().notifyChange(uri, null);
                break;
            case FORECAST:
                count = localSQLiteDatabase.delete("forecast", selection, selectArgs);
                // Unlike the three branches above, forecast and hourlyinfo notify only when at
                // least one row was removed.
                if (count > 0) {
                    getContext().getContentResolver().notifyChange(uri, null);
                }
                break;
            case HOURLYINFO:
                count = localSQLiteDatabase.delete("hourlyinfo", selection, selectArgs);
                if (count > 0) {
                    getContext().getContentResolver().notifyChange(uri, null);
                }
                break;
            // Deletes from alertinfo, attractioninfo and weatherunits send no change notification,
            // so cursors open on them are not told to reload by this call.
            case ALERTINFO:
                count = localSQLiteDatabase.delete("alertinfo", selection, selectArgs);
                break;
            case ATTRACTIONINFO:
                count = localSQLiteDatabase.delete("attractioninfo", selection, selectArgs);
                break;
            case WEATHERUNITS:
                count = localSQLiteDatabase.delete("weatherunits", selection, selectArgs);
                break;
            default:
                throw new IllegalArgumentException("Unsupported URI:" + uri);
        }

        return count;
    }

    /**
     * Maps each matched path to the string authority + "/" + table. Unknown URIs throw, so this
     * never returns null.
     */
    @Override
    public String getType(Uri uri) {
        String str = null;

        switch (uriMatcher.match(uri)) {
            case WEATHER:
                str = "com.teltario.weathertime.provider/weather";
                break;
            case CITYFIND:
                str = "com.teltario.weathertime.provider/cityfind";
                break;
            case SETTINGS:
                str = "com.teltario.weathertime.provider/settings";
                break;
            case WIDGETCITY:
                str = "com.teltario.weathertime.provider/widgetcity";
                break;
            case CITYWEATHER:
                str = "com.teltario.weathertime.provider/cityweather";
                break;
            case AQIINFO:
                str = "com.teltario.weathertime.provider/aqiinfo";
                break;
            case FORECAST:
                str = "com.teltario.weathertime.provider/forecast";
                break;
            case HOURLYINFO:
                str = "com.teltario.weathertime.provider/hourlyinfo";
                break;
            case ALERTINFO:
                str = "com.teltario.weathertime.provider/alertinfo";
                break;
            case ATTRACTIONINFO:
                str = "com.teltario.weathertime.provider/attractioninfo";
                break;
            case WEATHERUNITS:
                str = "com.teltario.weathertime.provider/weatherunits";
                break;
            default:
                throw new IllegalArgumentException("Unknown URL");
        }

        return str;
    }

    /**
     * Inserts values into the table named by the URI and returns the new row's URI, or null when
     * the insert failed.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        SQLiteDatabase localSQLiteDatabase = this.dbHelper.getWritableDatabase();

        long id;
        switch (uriMatcher.match(uri)) {
            case WEATHER:
                // SQLiteDatabase.insert returns -1 when the row cannot be written. Because
                // nullColumnHack is null, an empty ContentValues also fails instead of inserting a
                // row of defaults.
                id = localSQLiteDatabase.insert("weather", null, values);
                break;
            case CITYFIND:
                id = localSQLiteDatabase.insert("cityfind", null, values);
                break;
            case SETTINGS:
                id = localSQLiteDatabase.insert("settings", null, values);
                break;
            case WIDGETCITY:
                id = localSQLiteDatabase.insert("widgetcity", null, values);
                // These three tables notify even when id is -1, so observers may reload after a
                // failed insert.
                getContext().getContentResolver().notifyChange(uri, null);
                break;
            case CITYWEATHER:
                id = localSQLiteDatabase.insert("cityweather", null, values);
                getContext().getContentResolver().notifyChange(uri, null);
                break;
            case AQIINFO:
                id = localSQLiteDatabase.insert("aqiinfo", null, values);
                getContext().getContentResolver().notifyChange(uri, null);
                break;
            case FORECAST:
                id = localSQLiteDatabase.insert("forecast", null, values);
                // For forecast and hourlyinfo, only a successful insert with a positive row id
                // notifies.
                if(id > 0){
                    getContext().getContentResolver().notifyChange(uri, null);
                }
                break;
            case HOURLYINFO:
                id = localSQLiteDatabase.insert("hourlyinfo", null, values);
                if(id > 0){
                    getContext().getContentResolver().notifyChange(uri, null);
                }
                break;
           case ALERTINFO:
               id = localSQLiteDatabase.insert("alertinfo", null, values);
                   break;
               case ATTRACTIONINFO:
               id = localSQLiteDatabase.insert("attractioninfo", null, values);
                   break;
               case WEATHERUNITS:
               id = localSQLiteDatabase.insert("weatherunits", null, values);
               break;
            default:
                // Only unmatched URIs reach this branch, so the appended match code is always -1.
                throw new IllegalArgumentException("Unsupported URI:" + uri + ";num = " + uriMatcher.match(uri));
        }
        // For example, an insert into .../forecast that gets row 12 returns .../forecast/12. Any
        // id of 0 or below, including the -1 failure value, yields null.
        return id > 0 ? ContentUris.withAppendedId(uri, id) : null;
    }

    @Override
    public boolean onCreate() {
        // Opening a writable database here makes the helper create or upgrade the schema when the
        // provider starts, not on the first data call.
        this.dbHelper = new WeatherDatabaseHelper(getContext());
        this.dbHelper.getWritableDatabase();
        // Returning true reports that the provider loaded. A failure in getWritableDatabase throws
        // rather than returning false.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projectionIn, String selection, String[] selectArgs,
                        String sortOrder) {
        Cursor cursor = null;
        // The builder is only given a table name. Projection, selection, arguments and sort order
        // come straight from the caller.
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();

        switch (uriMatcher.match(uri)) {
            case WEATHER:
                builder.setTables("weather");
                break;
            case CITYFIND:
                builder.setTables("cityfind");
                break;
            case SETTINGS:
                builder.setTables("settings");
                break;
            case WIDGETCITY:
                builder.setTables("widgetcity");
                break;
            case CITYWEATHER:
                builder.setTables("cityweather");
                break;
            case AQIINFO:
                builder.setTables("aqiinfo");
                break;
            case FORECAST:
                builder.setTables("forecast");
                break;
            case HOURLYINFO:
                builder.setTables("hourlyinfo");
                break;
            case ALERTINFO:
                builder.setTables("alertinfo");
                break;
            case ATTRACTIONINFO:
                builder.setTables("attractioninfo");
                break;
            case WEATHERUNITS:
                builder.setTables("weatherunits");
                break;
            default:
                throw new IllegalArgumentException("Unknown URL " + uri);
        }

        // Group-by and having are always null, so rows are never aggregated here.
        cursor = builder.query(this.dbHelper.getReadableDatabase(), projectionIn, selection, selectArgs, null, null, sortOrder);
        if (cursor == null) {
            Log.i("WeatherProvider", "Weather.query: failed");
        } else {
            // Registering the request URI ties this cursor to the notifyChange calls that the
            // write methods make for the same URI. Cursors on tables whose writes never notify are
            // not refreshed this way.
            cursor.setNotificationUri(getContext().getContentResolver(), uri);
        }
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // This stays 0 for cityfind, whose branch runs no SQL.
        int count = 0;
        SQLiteDatabase localContentProvider = this.dbHelper.getWritableDatabase();

        switch (uriMatcher.match(uri)) {
            case WEATHER:
                count = localContentProvider.update("weather", values, selection, selectionArgs);
                break;
            // Updates to cityfind are accepted but nothing is written, and 0 is returned.
            case CITYFIND:
                break;
            case SETTINGS:
                count = localContentProvider.update("settings", values, selection, selectionArgs);
                break;
            case WIDGETCITY:
                count = localContentProvider.update("widgetcity", values, selection, selectionArgs);
                // As in delete, widgetcity, cityweather and aqiinfo notify no matter how many rows
                // changed.
                getContext().getContentResolver().notifyChange(uri, null);
                break;
            case CITYWEATHER:
                count = localContentProvider.update("cityweather", values, selection, selectionArgs);
                getContext().getContentResolver().notifyChange(uri, null);
                break;
            case AQIINFO:
                count = localContentProvider.update("aqiinfo", values, selection, selectionArgs);
                getContext().getContentResolver().notifyChange(uri, null);
                break;
            case FORECAST:
                count = localContentProvider.update("forecast", values, selection, selectionArgs);
                // forecast and hourlyinfo notify only when at least one row changed.
                if (count > 0) {
                    getContext().getContentResolver().notifyChange(uri, null);
                }
                break;
            case HOURLYINFO:
                count = localContentProvider.update("hourlyinfo", values, selection, selectionArgs);
                if (count > 0) {
                    getContext().getContentResolver().notifyChange(uri, null);
                }
                break;
            case ALERTINFO:
                count = localContentProvider.update("alertinfo", values, selection, selectionArgs);
                break;
            case ATTRACTIONINFO:
                count = localContentProvider.update("attractioninfo", values, selection, selectionArgs);
                break;
            case WEATHERUNITS:
                count = localContentProvider.update("weatherunits", values, selection, selectionArgs);
                break;
            default:
                throw new IllegalArgumentException("Unsupported URI:" + uri);
        }

        return count;
    }
}
