/*
 * Accepts a directory entry only when its name is non-empty and ends with the given suffix, so
 * listFiles can select files by extension.
 */
package com.teltario.themesdk;

import android.text.TextUtils;

import java.io.File;
import java.io.FilenameFilter;

public final class SuffixFilter implements FilenameFilter {
    private String suffix;

    public SuffixFilter(final String suffix) {
        this.suffix = suffix;
    }

    @Override
    public final boolean accept(final File dir, final String filename) {
        return !TextUtils.isEmpty(filename) && filename.endsWith(suffix);
    }
}
