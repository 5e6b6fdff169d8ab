package com.teltario.abcdatasdk.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.teltario.abcdatasdk.encryption.ASUS_E1;
import com.teltario.abcdatasdk.facade.LogInserter;
import com.teltario.abcdatasdk.store.DcUtils;
import com.teltario.abcdatasdk.store.DebugLog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * The SDK's storage, authority {@code <package>.abcdatasdk_provider}. Every path is
 * {@code fetch_permission_check/1/<encrypted name>}: the name ends with one of the tables, or is
 * one of the getType hooks AV (app version), DFS/DF (size and delete of a shared file) and
 * V_CASE_1/n (the peer challenge).
 */
public class CollectionProvider extends ContentProvider {
    private static final String TAG = CollectionProvider.class.toString();
    private static final String CHECK_CONDITION = "sdk_element_info_check_condition";
    private SQLiteOpenHelper helper;

    /** A shared file's uri {@code content://<authority>/a/b} is the file a/b under the app's files. */
    public static File getFileForUri2(Context context, Uri uri) {
        File root = context.getFilesDir();
        try {
            File file = new File(root, uri.getPath()).getCanonicalFile();
            if (!file.getPath().startsWith(root.getCanonicalPath() + File.separator)) {
                throw new SecurityException("Path outside shared files: " + uri);
            }
            return file;
        } catch (IOException e) {
            throw new IllegalArgumentException("Cannot resolve " + uri, e);
        }
    }

    @Override
    public boolean onCreate() {
        helper = new SQLiteOpenHelper(getContext(), "abcdatasdk.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE device_element_info (_id INTEGER PRIMARY KEY AUTOINCREMENT, key TEXT UNIQUE, value, PT INTEGER DEFAULT 0, LUT INTEGER DEFAULT 0)");
                db.execSQL("CREATE TABLE app_element_info (_id INTEGER PRIMARY KEY AUTOINCREMENT, key INTEGER, value BLOB, extra_value INTEGER, flags INTEGER DEFAULT 0)");
                db.execSQL("CREATE TABLE sdk_element_info (_id INTEGER PRIMARY KEY AUTOINCREMENT, key TEXT, value)");
                db.execSQL("CREATE TABLE acc_element_info (_id INTEGER PRIMARY KEY AUTOINCREMENT, key TEXT, value TEXT, extra_value TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    /** The decrypted name behind the uri's path, e.g. "pkg/10400/pkg/app_element_info" or "AV". */
    private String nameOf(Uri uri) {
        String text = uri.toString();
        int base = PermissionUris.getInstance(getContext()).getBaseUriLength();
        return text.length() > base ? DcUtils.decodeString(text.substring(base)) : "";
    }

    private String tableOf(Uri uri) {
        String name = nameOf(uri);
        String table = name.substring(name.lastIndexOf('/') + 1);
        if (!name.contains("/10400/") || !(table.endsWith("_element_info") || CHECK_CONDITION.equals(table))) {
            throw new IllegalArgumentException("Unknown uri " + uri);
        }
        return table;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String table = tableOf(uri);
        if (CHECK_CONDITION.equals(table)) {
            return checkCondition(Long.parseLong(selection));
        }
        return helper.getReadableDatabase().query(table, projection, selection, selectionArgs, null, null, sortOrder);
    }

    /**
     * One row, one column: 1 when a new upload may start, that is the period (the selection) has
     * passed since the last upload and today's uploaded bytes are under the daily limit.
     */
    private Cursor checkCondition(long period) {
        long lastUpload = 0, uploadedToday = 0, dayLimit = Long.MAX_VALUE;
        String today = "UD_" + DcUtils.getStartOfDayMillis();
        try (Cursor cursor = helper.getReadableDatabase().query("sdk_element_info", TableColumns.infoColumns,
                "key IN (?, ?, ?)", new String[]{"L_U_T", "C_UXS", today}, null, null, null)) {
            while (cursor.moveToNext()) {
                String key = cursor.getString(0);
                if ("L_U_T".equals(key)) {
                    lastUpload = cursor.getLong(1);
                } else if ("C_UXS".equals(key)) {
                    dayLimit = cursor.getLong(1);
                } else {
                    uploadedToday = cursor.getLong(1);
                }
            }
        }
        boolean allowed = Math.abs(System.currentTimeMillis() - lastUpload) >= period && uploadedToday < dayLimit;
        MatrixCursor result = new MatrixCursor(new String[]{"status"});
        result.addRow(new Object[]{allowed ? 1 : 0});
        return result;
    }

    @Override
    public String getType(Uri uri) {
        String name = nameOf(uri);
        try {
            if ("AV".equals(name)) {
                Context context = getContext();
                String version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                return version == null ? null : new String(LogInserter.encryptString(version));
            } else if (name.startsWith("V_CASE_1/")) {
                int challenge = Integer.parseInt(name.substring("V_CASE_1/".length()));
                return new String(LogInserter.encryptString(String.valueOf(new ASUS_E1().IDAUTH(challenge))));
            } else if (name.startsWith("DFS/") || name.startsWith("DF/")) {
                String path = name.substring(name.indexOf('/') + 1).replace(':', '/');
                File file = getFileForUri2(getContext(), Uri.parse("content://" + uri.getAuthority() + "/" + path));
                if (name.startsWith("DF/")) {
                    file.delete();
                    return null;
                }
                return file.exists() ? String.valueOf(file.length()) : null;
            }
        } catch (PackageManager.NameNotFoundException | NumberFormatException e) {
            DebugLog.error(e);
        }
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = helper.getWritableDatabase().insertWithOnConflict(tableOf(uri), null, values, SQLiteDatabase.CONFLICT_REPLACE);
        return id < 0 ? null : uri;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return helper.getWritableDatabase().delete(tableOf(uri), selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return helper.getWritableDatabase().update(tableOf(uri), values, selection, selectionArgs);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(getFileForUri2(getContext(), uri), ParcelFileDescriptor.MODE_READ_ONLY);
    }
}
