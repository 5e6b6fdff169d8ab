/*
 * Writes a Long value into a content provider row keyed by package name. It updates an existing
 * row first and inserts a row through ValueWriter.insertRow when nothing was updated.
 */
package com.teltario.abcdatasdk.store;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.teltario.abcdatasdk.provider.PermissionUris;

final class LongWriter implements WriteStrategy {
    final ValueWriter owner;

    private LongWriter(final ValueWriter owner) {
        super();
        this.owner = owner;
    }

    LongWriter(final ValueWriter owner, final byte unused) {
        this(owner);
    }

    @Override
    public final int write(final Context context,
                           final String pkgName,
                           final Object value,
                           final String elem) {
        int updated = 0;
        final Uri contentUri = PermissionUris.getInstance(context)
                .getElementUri(elem, 2);
        // Without an element URI or a non-empty package name, nothing is written and 0 returns.
        if ((contentUri != null)
                && (!TextUtils.isEmpty(pkgName))) {
            final ContentResolver resolver = context.getContentResolver();
            final ContentValues values = new ContentValues();
            // The cast needs a Long, and WriterHolder hands out this strategy only for Long
            // values.
            final Long longValue = (Long) value;
            values.put("value", longValue);
            final String[] args = new String[1];
            args[0] = pkgName;
            try {
                updated = resolver.update(contentUri, values,
                        "key = ? ", args);
            } catch (final Exception e) {
                DebugLog.error(e);
            }
            // An update that throws or changes zero rows falls back to an insert. For example, no
            // matching rows followed by a successful insert returns 1, while an update matching 2
            // rows returns 2 with no insert.
            if (updated == 0) {
                if (ValueWriter.insertRow(
                        context, contentUri, values, pkgName)) {
                    ++updated;
                }
            }
        }
        return updated;
    }
}
