/*
 * Contract that each typed writer follows: store value for pkgName under element elem and return
 * the number of rows written.
 */
package com.teltario.abcdatasdk.store;

import android.content.Context;

interface WriteStrategy {
    int write(final Context context,
              final String pkgName,
              final Object value,
              final String elem);
}
