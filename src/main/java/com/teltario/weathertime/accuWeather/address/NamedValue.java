/*
 * Stores a value, a category and a label, taken from the first, second and third arguments; only
 * the value is exposed through a getter.
 */
package com.teltario.weathertime.accuWeather.address;

public final class NamedValue {
    private String label;
    private String mCategory;
    private String mValue;

    public NamedValue(String str, String str2, String str3) {
        this.mValue = str;
        this.mCategory = str2;
        this.label = str3;
    }

    public final String getValue() {
        return this.mValue;
    }
}
