package com.teltario.weathertime.accuWeather.address;

public final class WeatherSiteHolder {
    private Direction site;
    private GeoPairHolder point;

    /**
     * Pairs a Direction with its point; both are returned as given, possibly null.
     */
    public WeatherSiteHolder(Direction weatherSite, GeoPairHolder geoPairHolder) {
        this.site = weatherSite;
        this.point = geoPairHolder;
    }

    public final Direction getSite() {
        return this.site;
    }

    public final GeoPairHolder getPoint() {
        return this.point;
    }
}
