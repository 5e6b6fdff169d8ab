package com.teltario.weathertime.accuWeather.address;

public final class GeoPairHolder {
    private GeoPoint first;
    private GeoPoint second;

    /**
     * The second point is stored but only the first has a getter.
     */
    public GeoPairHolder(GeoPoint geoPoint, GeoPoint geoPoint2) {
        this.first = geoPoint;
        this.second = geoPoint2;
    }

    public final GeoPoint getFirst() {
        return this.first;
    }
}
