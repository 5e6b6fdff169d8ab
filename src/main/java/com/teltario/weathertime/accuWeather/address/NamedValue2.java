/*
 * Pairs two strings that are set once in the constructor and read back through getters; nothing in
 * the class changes them afterwards.
 */
package com.teltario.weathertime.accuWeather.address;

public final class NamedValue2 {
    private String first;
    private String second;

    public NamedValue2(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public final String getFirst() {
        return this.first;
    }

    public final String getSecond() {
        return this.second;
    }
}
