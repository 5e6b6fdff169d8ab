/*
 * Holds two Measurement values fixed at construction; only the first can be read back, and the
 * subclasses add nothing but constructors.
 */
package com.teltario.weathertime.accuWeather.address;

public class GeoPair {
    private Measurement first;
    private Measurement second;

    public GeoPair(Measurement geoPoint, Measurement geoPoint2) {
        this.first = geoPoint;
        this.second = geoPoint2;
    }

    public final Measurement getFirst() {
        return this.first;
    }
}
