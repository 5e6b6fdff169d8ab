package com.teltario.weathertime.search;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.teltario.weathertime.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * WorldCityDatabase - handle sqlite database access.
 */
public final class WorldCityDatabase {
    
    /**
     * These are static and shared process-wide. insertRecord and queryTable use the static
     * database, so open2() must have run before either is called.
     */
    private static WorldCityDatabase instance = null;

    private static WorldCityOpenHelper helper = null;

    private static SQLiteDatabase database = null;

    private final Context context;

    private String databasesPath = "";

    /**
     * The file is copied from assets on first run and copied again whenever db_worldcity_version
     * differs from the stored DBVerCodeFuzzy. A fresh copy replaces the file, so rows inserted at
     * runtime are lost on a version change.
     */
    private WorldCityDatabase(final Context context) {
        this.context = context;

        databasesPath = this.context.getApplicationInfo().dataDir + "/databases";
        if (TextUtils.isEmpty(databasesPath)) {
            databasesPath = this.context.getFilesDir().getParent()
                    + "/databases";
        }
        final String dbPath = databasesPath
                + "/worldcity.db";

        File file = new File(databasesPath);
        if (!file.exists()) {
            file.mkdirs();
        }

        File dbFile = new File(dbPath);
        if (!dbFile.exists()) {
            copyDatabaseFromAssets(dbPath);
        } else {
            final String packageName = this.context.getApplicationInfo().packageName;
            try {
                int xml_version = this.context.getResources().getInteger(R.integer.db_worldcity_version);
                int preference_version = this.context.getSharedPreferences(
                        "PREF_WEATHERTIME", android.content.Context.MODE_MULTI_PROCESS).getInt(
                                "DBVerCodeFuzzy", 0);
                // The stored version defaults to 0, so an existing file with no recorded version
                // is replaced unless the resource version is also 0.
                if (xml_version != preference_version) {
                    dbFile.delete();
                    copyDatabaseFromAssets(dbPath);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Singleton pattern.
     * 
     * @param context
     *            from constructor
     * @return the shared instance
     */
    public static WorldCityDatabase getInstance(final Context context) {

        // The context from the first call is kept for the life of the process; contexts passed
        // later are ignored.
        if (instance == null) {
            instance = new WorldCityDatabase(context);
        }
        return instance;

    }

    /**
     * Insert record into specific table.
     * 
     * @param table
     *            specific table
     * @param initialValues
     *            the map contains the initial column values for the row. Each
     *            key should be the column name and the value is the initial
     *            value for that column in that row.
     * @return the row ID of the new row, or -1 if an error occurred
     */
    public static long insertRecord(final String table,
            final ContentValues initialValues) {
        return database.insert(table, null, initialValues);
    }

    /**
     * Query specific columns. The selectionArgs, groupBy and having arguments
     * are ignored.
     * 
     * @param distinct
     *            true if you want each row to be unique, false otherwise
     * @param table
     *            specific table
     * @param columns
     *            specific columns
     * @param selection
     *            the SQL WHERE clause (excluding the WHERE itself)
     * @param orderBy
     *            how to order the rows, formatted as an SQL ORDER BY clause
     *            (excluding the ORDER BY itself)
     * @return the cursor, or null if the query failed
     */
    public static Cursor queryTable(final boolean distinct, final String table,
            final String[] columns, final String selection,
            final String[] selectionArgs, final String groupBy,
            final String having, final String orderBy, final String limit) {
        // Returns null when the query throws, so every caller must check for null before using the
        // cursor.
        Cursor cursor = null;
        try {
            cursor = database.query(distinct, table, columns, selection, null,
                    null, null, orderBy, limit);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("WeatherTimeErrorCode", "40002");
        }
        return cursor;
    }

    private void copyDatabaseFromAssets(final String dbPath) {
        try {
            final InputStream inputStream = context.getAssets().open(
                    "worldcity.db");
            final FileOutputStream fileOutputStream = new FileOutputStream(
                    dbPath);

            final byte[] buffer = new byte[8172];
            int count = 0;
            // Copies until read reports the end of the stream.
            while ((count = inputStream.read(buffer)) > 0) {
                fileOutputStream.write(buffer, 0, count);
            }

            fileOutputStream.flush();
            fileOutputStream.close();
            inputStream.close();

            // The version is recorded only after a complete copy. A copy that fails partway leaves
            // the old value, so the file is replaced again on the next construction.
            final String packageName = context.getApplicationInfo().packageName;
            try {
                int xml_version = context.getResources().getInteger(R.integer.db_worldcity_version);
                SharedPreferences.Editor edit = context.getSharedPreferences(
                        "PREF_WEATHERTIME", android.content.Context.MODE_MULTI_PROCESS).edit();
                edit.putInt("DBVerCodeFuzzy", xml_version);
                edit.commit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Log.e("WeatherTimeErrorCode", "40001");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Suffix of the localized name columns of INFOALARM_WEATHER_CITY for a language and country:
     * "TW" for Chinese in Taiwan or Hong Kong, "CN" for other Chinese, "Local" otherwise.
     */
    public static String localColumnSuffix(String language, String country) {
        // Matching ignores case, e.g. ("zh", "HK") gives "TW", ("zh", "SG") gives "CN" and ("fr",
        // "FR") gives "Local".
        if ("zh".equalsIgnoreCase(language)) {
            return "TW".equalsIgnoreCase(country) || "HK".equalsIgnoreCase(country) ? "TW" : "CN";
        }
        return "Local";
    }

    /**
     * Check database has open or not.
     * 
     * @return true if the database is open
     */
    public static boolean isDatabaseOpen() {
        if (database == null) {
            return false;
        } else {
            return database.isOpen();
        }
    }

    /**
     * Open the world city database if it has not been opened yet.
     * 
     * @return this instance
     */
    public WorldCityDatabase open2() {
        // The helper and database are created once and kept open. On SQLException the database can
        // stay null while this instance is still returned.
        try {
            if (helper == null) {
                synchronized (this) {
                    if (helper == null) {
                        helper = new WorldCityOpenHelper(context);
                    }
                }
            }

            if (database == null) {
                synchronized (this) {
                    if (database == null) {
                        database = helper.getWritableDatabase();
                    }
                }
            }
        } catch (SQLException e) {
            Log.e("WeatherTimeDB", "Error Type:" + e.getMessage());
        }
        return this;
    }
}
