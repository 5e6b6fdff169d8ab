/*
 * Gives a read-write SQLite handle on the city database shipped in the app's assets. Building the
 * singleton copies worldcity.db into the app's databases directory when the file is missing. It
 * also recopies when the app's versionCode differs from the one stored under DBVerCodeFuzzy at the
 * last copy. open must run before insert or findList, since it creates the static helper and
 * database that both use; that handle then stays shared for the life of the process.
 */
package com.teltario.weathertime.search;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class DBSearchHelper {

    /**
     * Set in the constructor from the app's data directory; checkoutDataBase builds the copy's
     * file path from it.
     */
    private String DATABASE_PATH = "";
    /**
     * onCreate and onUpgrade are empty, so this number is only stamped on the file; its tables are
     * used as shipped.
     */
    private static final int DATABASE_VERSION = 100;

    private final Context mCtx;
    private static DatabaseHelper mDbHelper = null;
    private static SQLiteDatabase mDb= null;

    private static DBSearchHelper mDBSearchHelper = null;
    /**
     * Opens the prebuilt city database copied from the assets.
     */
    private static class DatabaseHelper extends SQLiteOpenHelper {
        DatabaseHelper(Context context) {
            super(context,  "worldcity.db", null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {

        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        }
    }

    private DBSearchHelper(Context ctx) {
        this.mCtx = ctx;
        DATABASE_PATH = mCtx.getApplicationInfo().dataDir+"/databases";
        if(TextUtils.isEmpty(DATABASE_PATH))
        {
            // Fallback when the data directory path is empty: the parent of the files directory.
            DATABASE_PATH = mCtx.getFilesDir().getParent()+"/databases";
        }
        checkoutDataBase();
    }

    public static DBSearchHelper getInstance(Context ctx){
        if(mDBSearchHelper == null){
            mDBSearchHelper = new DBSearchHelper(ctx);
        }
        return mDBSearchHelper;
    }

    private void checkoutDataBase()
    {
        String cityDBFileName = DATABASE_PATH +"/worldcity.db";
        File dir = new File(DATABASE_PATH);
        // The directory has to exist before FileOutputStream can create the copy.
        if(!dir.exists())
            dir.mkdirs();
        File dbFile = new File(cityDBFileName);
        if(!dbFile.exists())
        {
            CopyDatabase(cityDBFileName);
        }
        else
        {
            // recopy the database when the app version changed since the last copy
            String pkName = mCtx.getApplicationInfo().packageName;
            try {
                int versionCode = mCtx.getPackageManager().getPackageInfo(pkName, 0).versionCode;
                SharedPreferences pref = mCtx.getSharedPreferences("PREF_WEATHERTIME", Context.MODE_MULTI_PROCESS);
                int dbVersionCode = pref.getInt("DBVerCodeFuzzy",0);
                // Covers the first run after an app update and a preference never written, which
                // reads as 0; either way the shipped file replaces the local one.
                if(versionCode != dbVersionCode)
                {
                    dbFile.delete();
                    CopyDatabase(cityDBFileName);
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Streams the asset to the target path in 8172-byte chunks; read returns -1 at end of stream,
     * which ends the loop.
     */
    private void CopyDatabase(String cityDBName)
    {
        try{
            InputStream  is  =  mCtx.getAssets().open("worldcity.db");
            FileOutputStream fos = new FileOutputStream(cityDBName);
            int count;
            byte[] buffer = new byte[8172];

            while((count = is.read(buffer)) > 0)
            {
                fos.write(buffer,0,count);
            }

            fos.flush();
            fos.close();
            is.close();
            // The version code is recorded only after a complete copy, so a copy that throws
            // leaves the stored value unchanged and the next construction copies again.
            String pkName = mCtx.getApplicationInfo().packageName;
            try {
                int versionCode = mCtx.getPackageManager().getPackageInfo(pkName, 0).versionCode;

                    SharedPreferences pref = mCtx.getSharedPreferences("PREF_WEATHERTIME", Context.MODE_MULTI_PROCESS);
                    SharedPreferences.Editor preEdt =pref.edit();
                    preEdt.putInt("DBVerCodeFuzzy", versionCode);
                    // commit writes synchronously, so the stored code is on disk before the
                    // constructor returns.
                    preEdt.commit();

            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

        }catch (FileNotFoundException e)
        {
            e.printStackTrace();
            Log.e("WeatherTimeErrorCode", "40001");
        }catch (IOException e){
            e.printStackTrace();
        }
    }

    /**
     *
     * @return this
     */
    public DBSearchHelper open() {
        try {
            // Double-checked creation under this object's lock; both references are static, so one
            // helper and one database serve the whole process.
            if(DBSearchHelper.mDbHelper == null)
            {
                synchronized (this)
                {
                    if(DBSearchHelper.mDbHelper == null)
                    {
                        DBSearchHelper.mDbHelper = new DatabaseHelper(mCtx);
                    }
                }
            }
            if (DBSearchHelper.mDb==null)
            {
                synchronized (this)
                {
                    if (DBSearchHelper.mDb==null)
                    {
                        DBSearchHelper.mDb = DBSearchHelper.mDbHelper.getWritableDatabase();
                    }
                }
            }

        } catch (SQLException e) {
            // A failed open is only logged; mDb stays null and isSQLiteDatabaseOpen then reports
            // false.
            Log.e("WeatherTimeDB", "Error Type:" + e.getMessage());
        }

        return this;
    }

    /**
     * Whether the database has been opened and is still open.
     */
    public boolean isSQLiteDatabaseOpen() {
        return mDb != null && mDb.isOpen();
    }

    /**
     *
     * @param tableName  Name of table to insert into.
     * @param initialValues Values for the new row.
     * @return row id of the new row.
     */
    public long insert(String tableName, ContentValues initialValues) {
        // Works on the shared handle directly, so open must have succeeded first;
        // SQLiteDatabase.insert returns -1 when the row cannot be inserted.
        return  mDb.insert(tableName, null, initialValues);
    }

    /**
     * Runs a query, returning null if it fails.
     */
    public Cursor findList(boolean distinct, String table,
                                    String[] columns,
                                    String selection,
                                    String[] selectionArgs,
                                    String groupBy,
                                    String having,
                                    String orderBy,
                                    String limit) {
        // Query errors are logged as 40002 and yield null, so callers must null-check the cursor
        // and close it when done.
        Cursor c = null;
        try {
            c = mDb.query(distinct, table, columns, selection,
                    selectionArgs,
                    groupBy, having, orderBy, limit);
        }
        catch (Exception e){
            e.printStackTrace();
            Log.e("WeatherTimeErrorCode", "40002");
        }
        return c;
    }
}
