/*
 * Base for preference stores that read and write typed values through PreferenceStore. A subclass
 * supplies the file name and store mode, which are re-read on every call. Each accessor passes the
 * key's name() as the stored key, along with the constructor's context and processSafe flag. The
 * accessors are final, so all subclasses share this routing.
 */
package com.dradenix.mjweather.tool;

import android.content.Context;

public abstract class BaseProcessSafePreference {
    private Context context;
    private boolean processSafe;

    /**
     * Shorthand that passes false for the third flag.
     */
    protected BaseProcessSafePreference(Context context, boolean processSafe) {
        this(context, processSafe, false);
    }

    // the second flag is accepted but not used
    protected BaseProcessSafePreference(Context context, boolean processSafe, boolean touchForApply) {
        this.context = context;
        // processSafe is passed on to every store call except getString.
        this.processSafe = processSafe;
    }

    public abstract String getFileName();

    public abstract int getStoreMode();

    /**
     * key must not be null, since name() is called on it; the same holds for every accessor.
     */
    public final String getString(IPreferKey key, String defValue) {
        return PreferenceStore.getString(context, getFileName(), getStoreMode(), key.name(), defValue);
    }

    public final void putString(IPreferKey key, String value) {
        PreferenceStore.putString(context, getFileName(), getStoreMode(), key.name(), value, processSafe);
    }

    public final int getInt(IPreferKey key, int defValue) {
        return PreferenceStore.getInt(context, getFileName(), getStoreMode(), key.name(), defValue, processSafe);
    }

    public final void putInt(IPreferKey key, int value) {
        PreferenceStore.putInt(context, getFileName(), getStoreMode(), key.name(), value, processSafe);
    }

    public final long getLong(IPreferKey key, long defValue) {
        return PreferenceStore.getLong(context, getFileName(), getStoreMode(), key.name(), defValue, processSafe);
    }

    public final void putLong(IPreferKey key, long value) {
        PreferenceStore.putLong(context, getFileName(), getStoreMode(), key.name(), value, processSafe);
    }

}
