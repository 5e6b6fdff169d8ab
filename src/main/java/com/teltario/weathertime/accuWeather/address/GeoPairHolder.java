/*
 * Has the same shape as GeoPair but is final and unrelated to it: two Measurement values set once,
 * with only the first exposed.
 */
package com.teltario.weathertime.accuWeather.address;

public final class GeoPairHolder {
    private Measurement first;
    private Measurement second;

    public GeoPairHolder(Measurement geoPoint, Measurement geoPoint2) {
        this.first = geoPoint;
        this.second = geoPoint2;
    }

    public final Measurement getFirst() {
        return this.first;
    }
}
