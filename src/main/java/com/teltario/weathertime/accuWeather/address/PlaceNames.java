/*
 * Stores a code, a name and a type from its three arguments in that order; nothing in the class
 * reads them back.
 */
package com.teltario.weathertime.accuWeather.address;

public final class PlaceNames {
    private String code;
    private String name;
    private String type;

    public PlaceNames(String str, String str2, String str3) {
        this.code = str;
        this.name = str2;
        this.type = str3;
    }
}
