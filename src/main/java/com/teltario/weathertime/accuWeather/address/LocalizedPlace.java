/*
 * Stores a code, a name and a localized name, taken from the first, second and third arguments;
 * only the localized name can be read back.
 */
package com.teltario.weathertime.accuWeather.address;

public final class LocalizedPlace {
    private String code;
    private String localizedName;
    private String mName;

    public LocalizedPlace(String str, String str2, String str3) {
        this.code = str;
        this.mName = str2;
        this.localizedName = str3;
    }

    public final String getLocalizedName() {
        return this.localizedName;
    }
}
