package com.dradenix.mjweather.youmeng.fliter;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The database behind LogFilterProvider: the white list of HTTP URLs and the list of event tags
 * whose logs are filtered.
 */
public class FilterDataBaseHelper extends SQLiteOpenHelper {

    public FilterDataBaseHelper(Context context) {
        super(context, "mjlog_filter.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE http_url_white_list (_id INTEGER PRIMARY KEY AUTOINCREMENT, dot_id TEXT, url TEXT)");
        db.execSQL("CREATE TABLE event_tag_list (_id INTEGER PRIMARY KEY AUTOINCREMENT, dot_id TEXT, tag TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS http_url_white_list");
        db.execSQL("DROP TABLE IF EXISTS event_tag_list");
        onCreate(db);
    }
}
