/*
 * Holds Measurement values in two separate pairs, chosen by constructor. The two-argument form
 * fills start and end, while the three-argument form fills first and second and ignores its byte
 * argument. Fields not set by the chosen constructor stay null, and second has no getter.
 */
package com.teltario.weathertime.accuWeather.address;

public final class GeoRouteHolder {
    private Measurement start;
    private Measurement end;
    private Measurement first;
    private Measurement second;

    public GeoRouteHolder() {}

    public GeoRouteHolder(Measurement geoPointStart, Measurement geoPointEnd) {
        this.start = geoPointStart;
        this.end = geoPointEnd;
    }

    public GeoRouteHolder(Measurement geoPoint, Measurement geoPoint2, byte b) {
        this.first = geoPoint;
        this.second = geoPoint2;
    }

    public final Measurement getFirst() {
        return this.first;
    }

    public final Measurement getStart() {
        return this.start;
    }

    public final Measurement getEnd() {
        return this.end;
    }
}
