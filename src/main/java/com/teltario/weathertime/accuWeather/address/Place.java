/*
 * Holds a place built from six strings in the order key, name, type, description, level name and
 * language. The constructor always overwrites the description and level-name defaults, so only
 * version keeps its initial value. getLocalizedName returns the second argument.
 */
package com.teltario.weathertime.accuWeather.address;

public final class Place {
    private String description = "";
    private String key;
    private String language;
    private String levelName = "Province";
    private String name;
    private String type;
    private String version = "1";

    public Place(String str, String str2,String type ,String str3, String str4, String str5) {
        this.key = str;
        this.name = str2;
        this.type = type;
        this.description = str3;
        this.levelName = str4;
        this.language = str5;
    }

    public final String getType() {
        return this.type;
    }

    public final String getLocalizedName() {
        return name;
    }
}
