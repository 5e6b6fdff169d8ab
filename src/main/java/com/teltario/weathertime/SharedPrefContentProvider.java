/*
 * Answers queries from other apps or processes for two settings: the temperature unit and whether
 * the forecast follows the device location. Each value travels in the extras Bundle of a cursor
 * that has no columns and no rows, under the key "value". Callers therefore read
 * cursor.getExtras() rather than iterating the cursor. Insert, update, delete and getType all
 * throw UnsupportedOperationException.
 */
package com.teltario.weathertime;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;

import com.teltario.weathertime.util.Logger;
import com.teltario.weathertime.util.WeatherPreferences;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SharedPrefContentProvider extends ContentProvider {
    /**
     * -1 is UriMatcher.NO_MATCH, so any path not registered below matches -1 and query rejects it.
     */
    private static final UriMatcher uriMatcher = new UriMatcher(-1);
    public static final Companion Companion = new Companion(null);

    static {
        // Codes 1 and 2 are the values that query branches on; a new path needs both a code here
        // and a branch there.
        uriMatcher.addURI("com.teltario.weathertime.shared.preference.provider", "get_temperature_unit", 1);
        uriMatcher.addURI("com.teltario.weathertime.shared.preference.provider", "is_follow_my_location", 2);
    }

    /**
     * Carries its data only in extras: the zero-length column array and capacity 0 make an empty
     * MatrixCursor, and getExtras is overridden to return the bundle.
     */
    public static final class ExtrasCursor extends MatrixCursor {
        private Bundle extras;

        @Override
        public Bundle getExtras() {
            return this.extras;
        }

        public ExtrasCursor(Bundle bundle) {
            super(new String[0], 0);
            this.extras = bundle;
        }
    }

    public int delete(Uri uri, String str, String[] strArr) {
        Intrinsics.checkParameterIsNotNull(uri, "uri");
        throw new UnsupportedOperationException("No call");
    }

    public String getType(Uri uri) {
        Intrinsics.checkParameterIsNotNull(uri, "uri");
        throw new UnsupportedOperationException("No call");
    }

    public Uri insert(Uri uri, ContentValues contentValues) {
        Intrinsics.checkParameterIsNotNull(uri, "uri");
        throw new UnsupportedOperationException("No call");
    }

    /**
     * Nothing is loaded up front because each query reads the current preference when it arrives.
     */
    public boolean onCreate() {
        return true;
    }

    public Cursor query(Uri uri, String[] strArr, String str, String[] strArr2, String str2) {
        Intrinsics.checkParameterIsNotNull(uri, "uri");
        Bundle bundle = new Bundle();
        Logger.info("SharedPrefContentProvider", "Receive query request with URI: " + uri);
        int match = uriMatcher.match(uri);
        if (match == 1) {
            bundle.putString("value", WeatherStaticMethod.getTempUnit(getContext()));
            return new ExtrasCursor(bundle);
        } else if (match == 2) {
            bundle.putBoolean("value", WeatherPreferences.isFollowMyLocation(getContext()));
            return new ExtrasCursor(bundle);
        } else {
            // Unregistered paths surface to the caller as IllegalArgumentException instead of an
            // empty cursor.
            throw new IllegalArgumentException("Unknown URI: " + uri);
        }
    }

    public int update(Uri uri, ContentValues contentValues, String str, String[] strArr) {
        Intrinsics.checkParameterIsNotNull(uri, "uri");
        throw new UnsupportedOperationException("No call");
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
