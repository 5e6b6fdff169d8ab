/*
 * Returns the cached locales when they are set, otherwise the system default LocaleList;
 * LocaleList needs API 24.
 */
package com.dradenix.mjweather.tool;

import android.os.LocaleList;

public class ContextLanguageHelper {

    private static LocaleList locales;

    public static LocaleList getLocales() {
        if (locales != null){
            return locales;
        }
        return LocaleList.getDefault();
    }
}
