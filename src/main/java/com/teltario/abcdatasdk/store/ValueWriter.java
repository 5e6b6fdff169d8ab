/*
 * Entry point for storing a typed value. write asks WriterHolder for a strategy matching the
 * value's runtime type and returns that strategy's row count. insertRow is the shared insert step
 * that both strategies fall back on.
 */
package com.teltario.abcdatasdk.store;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

public final class ValueWriter {

    private WriterHolder holder;
    public ValueWriter() {
        holder = new WriterHolder(this);
    }

    public final int write(final Context context,
                           final String pkgName,
                           final Object value,
                           final String elem) {
        // Stays 0 when no strategy fits, such as for a null or Integer value.
        int inserted = 0;
        if (holder != null) {
            final WriteStrategy writer =
                    holder.getWriteStrategy(value);
            if (writer != null) {
                inserted = writer.write(context, pkgName, value, elem);
            }
        }
        return inserted;
    }

    static boolean insertRow(final Context context,
                             final Uri contentUri,
                             final ContentValues values,
                             final String pkgName) {
        final ContentResolver resolver =
                context.getContentResolver();
        boolean success;
        // Adds the key column to the caller's values before inserting. The result is true whenever
        // insert throws nothing, and the Uri it returns is not checked.
        values.put("key", pkgName);
        try {
            resolver.insert(contentUri, values);
            success = true;
        } catch (final Exception ignored) {
            success = false;
        }
        return success;
    }
}
