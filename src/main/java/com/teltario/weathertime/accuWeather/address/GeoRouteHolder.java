package com.teltario.weathertime.accuWeather.address;

public final class GeoRouteHolder {
    private GeoPoint start;
    private GeoPoint end;
    private GeoPoint first;
    private GeoPoint second;

    /**
     * Leaves all four points null.
     */
    public GeoRouteHolder() {}

    /**
     * Fills only start and end; first and second stay null.
     */
    public GeoRouteHolder(GeoPoint geoPointStart, GeoPoint geoPointEnd) {
        this.start = geoPointStart;
        this.end = geoPointEnd;
    }

    /**
     * The byte argument is ignored; it only selects this overload so first and second are filled
     * instead of start and end.
     */
    public GeoRouteHolder(GeoPoint geoPoint, GeoPoint geoPoint2, byte b) {
        this.first = geoPoint;
        this.second = geoPoint2;
    }

    public final GeoPoint getFirst() {
        return this.first;
    }

    public final GeoPoint getStart() {
        return this.start;
    }

    public final GeoPoint getEnd() {
        return this.end;
    }
}
