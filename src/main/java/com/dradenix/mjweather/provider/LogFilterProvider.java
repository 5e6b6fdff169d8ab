/*
 * Exposes two SQLite tables through a content provider: code 100 maps the http_url path to
 * http_url_white_list, and code 101 maps log_tag to event_tag_list. onCreate registers both paths
 * on the static matcher and opens one writable database, which delete, insert and query share and
 * shutdown closes. A URI that matches neither path gives 0, null or a null cursor instead of an
 * exception. update returns 0 without touching the database.
 */
package com.dradenix.mjweather.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.dradenix.mjweather.youmeng.fliter.FilterDataBaseHelper;

public class LogFilterProvider extends ContentProvider {
    private SQLiteDatabase database;
    /**
     * Stays empty until onCreate registers the two paths, so any match made before then returns
     * NO_MATCH.
     */
    private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = 0;
        switch (uriMatcher.match(uri)) {
            case 100:
                // The count is the number of rows removed by the caller's selection; an unmatched
                // URI leaves it at 0.
                count = database.delete("http_url_white_list", selection, selectionArgs);
                break;
            case 101:
                count = database.delete("event_tag_list", selection, selectionArgs);
                break;
        }
        return count;
    }

    @Override
    public String getType(Uri uri) {
        switch (uriMatcher.match(uri)) {
            case 100:
                return "vnd.android.cursor.dir/http_urls";
            case 101:
                return "vnd.android.cursor.dir/log_tags";
        }
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long resultId = -1;
        Uri notifyUri = null;
        switch (uriMatcher.match(uri)) {
            case 100:
                // dot_id is the null-column hack, so empty values still insert a row with dot_id
                // set to NULL; on failure insert returns -1.
                resultId = database.insert("http_url_white_list", "dot_id", values);
                notifyUri = Uri.parse("content://com.dradenix.mjweather.youmeng.filter.mjlog.filter/http_url");
                break;
            case 101:
                resultId = database.insert("event_tag_list", "dot_id", values);
                notifyUri = Uri.parse("content://com.dradenix.mjweather.youmeng.filter.mjlog.filter/log_tag");
                break;
        }
        if (null == notifyUri) {
            return null;
        }
        // Appends the new row id to the path URI, so row 7 in the white list is announced as
        // .../http_url/7; a failed insert appends -1 in the same way.
        Uri uris = ContentUris.withAppendedId(notifyUri, resultId);
        getContext().getContentResolver().notifyChange(uris, null);
        return uris;
    }

    @Override
    public boolean onCreate() {
        // 100: http url white list, 101: event tag list
        uriMatcher.addURI("com.dradenix.mjweather.youmeng.filter.mjlog.filter", "http_url", 100);
        uriMatcher.addURI("com.dradenix.mjweather.youmeng.filter.mjlog.filter", "log_tag", 101);
        FilterDataBaseHelper filterDataBaseHepler = new FilterDataBaseHelper(this.getContext());
        database = filterDataBaseHepler.getWritableDatabase();
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = null;
        switch (uriMatcher.match(uri)) {
            case 100:
                // Group, having and order are all passed as null, so the caller's sortOrder has no
                // effect on the rows returned.
                cursor = database.query("http_url_white_list", projection, selection, selectionArgs, null, null, null);
                break;
            case 101:
                cursor = database.query("event_tag_list", projection, selection, selectionArgs, null, null, null);
                break;
        }
        return cursor;
    }

    @Override
    public void shutdown() {
        super.shutdown();
        if (null != database) {
            // Closes the database that onCreate opened.
            database.close();
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

}
