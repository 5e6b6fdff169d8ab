/*
 * Content provider for the weather table under the authority com.dradenix.provider.weather, where
 * code 1 is the mojiweather collection and code 2 a single row addressed by its numeric _id. Both
 * codes share a projection map of six columns, so a query naming any other column is rejected.
 * delete, insert, query and update are synchronized on the instance and open the database through
 * the DatabaseHelper created in onCreate. Writes notify observers of the URI they touched, and an
 * unknown URI throws IllegalArgumentException.
 */
package com.dradenix.mjweather.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;

public class WeatherProvider extends ContentProvider {

    /** The database helper. */
    private DatabaseHelper dbHelper;

    /** The Constant uriMatcher. */
    private static final UriMatcher uriMatcher;

    /** Column projection map. */
    private static HashMap<String, String> projectionMap;

    static {
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI("com.dradenix.provider.weather", "mojiweather", 1);
        // "#" matches one numeric segment, so mojiweather/5 gives code 2 while mojiweather/abc
        // matches nothing.
        uriMatcher.addURI("com.dradenix.provider.weather", "mojiweather/#", 2);
        projectionMap = new HashMap<String, String>();
        projectionMap.put("_id", "_id");
        projectionMap.put("weatherData", "weatherData");
        projectionMap.put("cityId", "cityId");
        projectionMap.put("latitude", "latitude");
        projectionMap.put("longtitude", "longtitude");
        projectionMap.put("weatherTime", "weatherTime");
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int count = 0;
        switch (uriMatcher.match(uri)) {
        case 1:
            count = db.delete("weather", selection, selectionArgs);
            break;
        case 2:
            // Segment 1 is the id after "mojiweather"; for example, mojiweather/5 gives "5".
            String rowId = uri.getPathSegments().get(1);
            // Combines the id with any caller selection, for example "_id=5 AND (cityId=?)"; the
            // selectionArgs bind only to the caller's part.
            count = db.delete("weather", "_id=" + rowId
                    + (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : ""), selectionArgs);
            break;
        default:
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        // Observers are notified even when no row was deleted.
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public String getType(Uri uri) {
        switch (uriMatcher.match(uri)) {
        case 1:
            return "vnd.android.cursor.dir/vnd.moji";
        case 2:
            return "vnd.android.cursor.item/vnd.moji";
        default:
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues initialValues) {
        // Validate the requested uri
        if (uriMatcher.match(uri) != 1) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        ContentValues values;
        if (initialValues != null) {
            // Works on a copy, so filling in defaults never alters the caller's values.
            values = new ContentValues(initialValues);
        } else {
            values = new ContentValues();
        }
        // Make sure that the fields are all set
        if (values.containsKey("weatherData") == false) {
            values.put("weatherData", "");
        }
        if (values.containsKey("cityId") == false) {
            values.put("cityId", "");
        }
        if (values.containsKey("latitude") == false) {
            values.put("latitude", "");
        }
        if (values.containsKey("longtitude") == false) {
            values.put("longtitude", "");
        }
        if (values.containsKey("weatherTime") == false) {
            values.put("weatherTime", "");
        }
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // weatherData is the null-column hack, but the defaults above mean that values is never
        // empty here.
        long rowId = db.insert("weather", "weatherData", values);
        // SQLite returns -1 on failure, which this turns into a SQLException instead of a URI.
        if (rowId > 0) {
            // The returned URI ends in the row id, which WeatherOperate.insertWeather parses back
            // into an int.
            Uri contentUri = ContentUris.withAppendedId(ProviderColums.WeatherColums.CONTENT_URI, rowId);
            getContext().getContentResolver().notifyChange(contentUri, null);
            return contentUri;
        }
        throw new SQLException("Failed to insert row into " + uri);
    }

    @Override
    public boolean onCreate() {
        dbHelper = new DatabaseHelper(getContext());
        return true;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables("weather");
        switch (uriMatcher.match(uri)) {
        case 1:
            qb.setProjectionMap(projectionMap);
            break;
        case 2:
            qb.setProjectionMap(projectionMap);
            // For a row URI the _id filter is ANDed with the caller's selection by the query
            // builder.
            qb.appendWhere("_id=" + uri.getPathSegments().get(1));
            break;
        default:
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // sortOrder is not passed on, so rows come back in the database's own order.
        Cursor c = qb.query(db, projection, selection, selectionArgs, null, null, null);
        // Registers the cursor for notifications on the requested URI, so changes announced by the
        // write methods can reach it.
        c.setNotificationUri(getContext().getContentResolver(), uri);
        return c;
    }

    @Override
    public void shutdown() {
        super.shutdown();
        if (null != dbHelper) {
            // Closes the helper's database connections.
            dbHelper.close();
        }
    }

    @Override
    public synchronized int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int count = 0;
        switch (uriMatcher.match(uri)) {
        case 1:
            count = db.update("weather", values, selection, selectionArgs);
            break;
        case 2:
            String rowId = uri.getPathSegments().get(1);
            // Builds the same id-plus-selection clause as delete, so only that row can change, and
            // only if it also meets the caller's filter.
            count = db.update("weather", values, "_id="
                    + rowId + (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : ""), selectionArgs);
            break;
        default:
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

}
