package com.teltario.weathertime.accuWeather.address;

/**
 * Base for GeoPairOne, GeoPairTwo and GeoPairThree; only the first point has a getter.
 */
public class GeoPair {
    private GeoPoint first;
    private GeoPoint second;

    public GeoPair(GeoPoint geoPoint, GeoPoint geoPoint2) {
        this.first = geoPoint;
        this.second = geoPoint2;
    }

    public final GeoPoint getFirst() {
        return this.first;
    }
}
