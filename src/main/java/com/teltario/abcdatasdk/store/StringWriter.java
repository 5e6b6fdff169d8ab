/*
 * Writes a String value into the provider row whose key is the package name, trying an update
 * first and inserting a row if none changed.
 */
package com.teltario.abcdatasdk.store;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.teltario.abcdatasdk.provider.PermissionUris;

final class StringWriter implements WriteStrategy {
    final ValueWriter owner;

    private StringWriter(final ValueWriter owner) {
        super();
        this.owner = owner;
    }

    StringWriter(final ValueWriter owner, final byte unused) {
        this(owner);
    }

    @Override
    public final int write(final Context context,
                           final String pkgName,
                           final Object value,
                           final String elem) {
        final Uri contentUri = PermissionUris.getInstance(context)
                .getElementUri(elem, 2);
        int updated = 0;
        // An empty or null string counts as nothing to write, as does a missing element URI or
        // package name. In each of these cases, 0 returns without touching the provider.
        if ((contentUri != null)
                && (!TextUtils.isEmpty(pkgName))
                && (!TextUtils.isEmpty((String) value))) {
            final ContentResolver resolver = context.getContentResolver();
            final ContentValues values = new ContentValues();
            final String stringValue = (String) value;
            values.put("value", stringValue);
            final String[] args = new String[1];
            args[0] = pkgName;
            try {
                updated = resolver.update(contentUri, values, "key = ? ",args);
            } catch (final Exception e) {
                DebugLog.error(e);
                updated = 0;
            }
            // The insert reuses values, and insertRow adds the key column to it. A first write for
            // a package therefore creates one row and returns 1, and later writes match that row
            // by key.
            if (updated == 0) {
                if (ValueWriter.insertRow(
                        context, contentUri, values, pkgName)) {
                    updated++;
                }
            }
        }
        return updated;
    }
}
