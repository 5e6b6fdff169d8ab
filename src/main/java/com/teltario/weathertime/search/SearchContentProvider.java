/*
 * Serves four tables of a bundled world-city SQLite database through a content provider. Under a
 * static lock, onCreate makes sure the database file exists in the app's databases folder. It
 * copies the file from assets when it is missing or when the version stored in shared preferences
 * differs from the version resource, and it keeps a helper only if that check succeeds. query,
 * insert and update map each URI to its table through the static matcher. When the helper is null
 * they log and return null or 0, and delete never changes anything.
 */
package com.teltario.weathertime.search;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.teltario.weathertime.R;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import common.TemperatureConverter;

public class SearchContentProvider extends ContentProvider {
    public static final UriMatcher uriMatcher;

    /**
     * Static, so the file check and copy in onCreate are serialized across every instance of this
     * provider in the process.
     */
    public static final Object lock = new Object();

    public WorldCityOpenHelper dbHelper;

    static {
        // -1 is the code returned for URIs that match nothing, which sends them to the default
        // branch of each switch; codes 0 to 3 each stand for the table of the same name.
        uriMatcher = new UriMatcher(-1);
        uriMatcher.addURI("com.teltario.weathertime.search.provider", "INFOALARM_WEATHER_CITY", 0);
        uriMatcher.addURI("com.teltario.weathertime.search.provider", "AIR_SITE", 1);
        uriMatcher.addURI("com.teltario.weathertime.search.provider", "cityid_accu2sinaid", 2);
        uriMatcher.addURI("com.teltario.weathertime.search.provider", "language_id", 3);
    }

    public final boolean initCityDatabase() {
        String dbPath = "";
        if (getContext() != null) {
            dbPath = getContext().getApplicationInfo().dataDir + "/databases";
            if (TextUtils.isEmpty(dbPath)) {
                dbPath = getContext().getFilesDir().getParent() + "/databases";
            }
        }

        boolean result = false;
        // Without a context the path stays empty, and the method reports failure.
        if (TextUtils.isEmpty(dbPath)) {
            return false;
        }
        String dbFile = dbPath + "/worldcity.db";
        File mkDBFolder = new File(dbPath);
        if (!mkDBFolder.exists() && !mkDBFolder.mkdirs()) {
            return false;
        }
        File checkDBFile = new File(dbFile);
        if (!checkDBFile.exists()) {
            result = copyCityDatabase(dbFile);
        } else {
            Context context = getContext();
            try {
                if (context != null) {
                    int dbVerNow = context.getResources().getInteger(R.integer.db_worldcity_version);
                    int dbVerPst = context.getSharedPreferences("PREF_WEATHERTIME", Context.MODE_MULTI_PROCESS).getInt("DBVerCodeFuzzy", 0);
                    // A version change replaces the file. With version resource 3 and a stored
                    // value of 2, the old file is deleted and recopied, and the copy stores 3. A
                    // stored value of 0 means no copy has recorded a version yet. If the delete
                    // fails, the existing file is kept and counted as success.
                    if (dbVerNow != dbVerPst && checkDBFile.delete()) {
                        result = copyCityDatabase(dbFile);
                    } else {
                        result = true;
                    }
                } else {
                    Log.e("SearchContentProvider", "Fail to check and update world city database since context is null");
                }
            } catch (Exception e) {
                Log.e("SearchContentProvider", "Fail to update world city database.");
                e.printStackTrace();
            }
        }

        return result;
    }

    public final boolean copyCityDatabase(String dbFile) {
        Log.i("SearchContentProvider", "copy citydb");
        Context context = getContext();

        if(context == null) {
            return false;
        }

        InputStream in = null;
        FileOutputStream out = null;
        try {
            in = context.getAssets().open("worldcity.db");
            out = new FileOutputStream(dbFile);
            byte[] bytes = new byte[8172];
            int length;
            // read returns -1 at the end of the stream, which ends the loop; each chunk is written
            // with exactly the bytes that were read.
            while((length = in.read(bytes)) > 0) {
                out.write(bytes, 0, length);
            }

            out.flush();
            // The version is recorded, with a synchronous commit, only after the whole file is
            // written and flushed. If the copy fails, the stored version keeps its old value, so
            // the next check deletes the partial file and copies again.
            context.getSharedPreferences("PREF_WEATHERTIME", Context.MODE_MULTI_PROCESS).edit()
                    .putInt("DBVerCodeFuzzy", context.getResources().getInteger(R.integer.db_worldcity_version)).commit();

            Log.i("SearchContentProvider", "copy end");
            return true;
        } catch (FileNotFoundException e) {
            Log.e("WeatherTimeErrorCode", "40001", e);
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            Log.e("SearchContentProvider", "Copy database fail with IOException.", e);
            e.printStackTrace();
            return false;
        } finally {
            // Both streams are closed here whether the copy succeeded or failed.
            TemperatureConverter.closeQuietly(out);
            TemperatureConverter.closeQuietly(in);
        }
    }

    @Override
    public final int delete(Uri uri, String s, String[] strings) {
        // Deletion is not supported; it always reports zero rows.
        return 0;
    }

    @Override
    public final String getType(Uri uri) {
        // Unknown URIs throw rather than returning null.
        switch (uriMatcher.match(uri)) {
            case 0:
                return "com.teltario.weathertime.search.provider/INFOALARM_WEATHER_CITY";
            case 1:
                return "com.teltario.weathertime.search.provider/AIR_SITE";
            case 2:
                return "com.teltario.weathertime.search.provider/cityid_accu2sinaid";
            case 3:
                return "com.teltario.weathertime.search.provider/language_id";
            default:
                throw new IllegalArgumentException("Unknown URL " + uri);
        }
    }

    @Override
    public final Uri insert(Uri uri, ContentValues contentValues) {
        // dbHelper is null when onCreate's database check failed.
        if (dbHelper==null){
            Log.e("SearchContentProvider", "Can't insert item to search database since helper is null");
            return null;
        }
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        switch (uriMatcher.match(uri)) {
            case 0:
                db.insert("INFOALARM_WEATHER_CITY", null, contentValues);
                // Every matched case returns null; the row id from insert is not passed back to
                // the caller.
                return null;
            case 1:
                db.insert("AIR_SITE", null, contentValues);
                return null;
            case 2:
                db.insert("cityid_accu2sinaid", null, contentValues);
                return null;
            case 3:
                db.insert("language_id", null, contentValues);
                return null;
            default:
                throw new IllegalArgumentException("Unknown supported URL " + uri);
        }
    }

    @Override
    public final boolean onCreate() {
        boolean checkDBResult;
        synchronized (lock) {
            // A helper is opened and closed before the file check, and a new one is built after it
            // so that the database is opened as it now is on disk.
            dbHelper = new WorldCityOpenHelper(getContext());
            dbHelper.getReadableDatabase().close();
            checkDBResult = initCityDatabase();
        }
        if(checkDBResult){
            dbHelper = new WorldCityOpenHelper(getContext());
            // Opens the database now, during provider creation, rather than on the first call.
            dbHelper.getWritableDatabase();
            return false;
        } else {
            dbHelper = null;
        }
        return false;
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (dbHelper==null){
            Log.e("SearchContentProvider", "Can't query item from search database since helper is null");
            return null;
        }
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();

        switch (uriMatcher.match(uri)) {
            case 0:
                queryBuilder.setTables("INFOALARM_WEATHER_CITY");
                break;
            case 1:
                queryBuilder.setTables("AIR_SITE");
                break;
            case 2:
                queryBuilder.setTables("cityid_accu2sinaid");
                break;
            case 3:
                queryBuilder.setTables("language_id");
                break;
            default:
                throw new IllegalArgumentException("Unknown search URL " + uri);
        }

        Cursor cursor = queryBuilder.query(db, projection, selection, selectionArgs, null, null, sortOrder);
        if (cursor == null) {
            Log.w("OMG", "Weather.query: failed");
        } else if (getContext() != null) {
            // Registers the cursor for change notifications on the requested URI.
            cursor.setNotificationUri(getContext().getContentResolver(), uri);
        }
        return cursor;
    }

    @Override
    public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        if (dbHelper==null){
            Log.e("SearchContentProvider", "Can't update item to search database since helper is null");
            return 0;
        }
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        int count;
        switch (uriMatcher.match(uri)) {
            case 0:
                count = db.update("INFOALARM_WEATHER_CITY", values, selection, selectionArgs);
                break;
            case 1:
                count = db.update("AIR_SITE", values, selection, selectionArgs);
                break;
            case 2:
                count = db.update("cityid_accu2sinaid", values, selection, selectionArgs);
                break;
            case 3:
                count = db.update("language_id", values, selection, selectionArgs);
                break;
            default:
                throw new IllegalArgumentException("Unsupported URI:" + uri);
        }

        // The count is the number of rows the update changed, and 0 when nothing matched the
        // selection.
        return count;
    }

}
