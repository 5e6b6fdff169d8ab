/*
 * A GeoPair subclass that only forwards both Measurement arguments.
 */
package com.teltario.weathertime.accuWeather.address;

public final class GeoPairTwo extends GeoPair {

    public GeoPairTwo(Measurement geoPoint, Measurement geoPoint2) {
        super(geoPoint, geoPoint2);
    }
}
