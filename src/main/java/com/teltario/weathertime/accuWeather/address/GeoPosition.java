package com.teltario.weathertime.accuWeather.address;

/**
 *This class has GeoPosition.
 */
public final class GeoPosition {
    /**
     * The first value of GeoPosition.
     */
    private String first;
    /**
     * The second value of GeoPosition.
     */
    private String second;

    /**
     * The constructor of GeoPosition.
     */
    public GeoPosition(final String f, final String s) {
        // The two strings are stored in the order given and returned unchanged by their getters,
        // null included.
        this.first = f;
        this.second = s;
    }

    /**
     * The getter of first.
     * @return first.
     */
    public String getFirst() {
        return first;
    }

    /**
     * The getter of second.
     * @return second.
     */
    public String getSecond() {
        return second;
    }
}
