/*
 * Opens worldcity.db at version 100 with an empty onCreate and onUpgrade, so it creates and
 * changes no tables and only gives access to the file WorldCityDatabase copied from assets.
 */
package com.teltario.weathertime.search;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

final class WorldCityOpenHelper extends SQLiteOpenHelper {
    WorldCityOpenHelper(final Context c) {
        super(c, "worldcity.db", null, 100);
    }

    @Override
    public void onCreate(final SQLiteDatabase database) {
    }

    @Override
    public void onUpgrade(final SQLiteDatabase database, final int oldVersion, final int newVersion) {
    }

}
