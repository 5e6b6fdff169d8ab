package com.dradenix.mjweather.tool;

import java.util.Locale;

/**
 * The languages the SDK reports: DEFAULT (none detected), simplified Chinese and the Hong Kong and
 * Taiwan variants.
 */
public enum ELanguage {
    DEFAULT(Locale.ROOT),
    CN(Locale.SIMPLIFIED_CHINESE),
    HK(new Locale("zh", "HK")),
    TW(Locale.TRADITIONAL_CHINESE);

    private final Locale locale;

    ELanguage(Locale locale) {
        this.locale = locale;
    }

    public Locale getLocale() {
        return locale;
    }
}
