package com.teltario.weathertime.accuWeather.address;

public final class WeatherSiteHolder {
    private WeatherSite site;
    private GeoPairHolder point;

    /**
     * Pairs a WeatherSite with its point; both are returned as given, possibly null.
     */
    public WeatherSiteHolder(WeatherSite weatherSite, GeoPairHolder geoPairHolder) {
        this.site = weatherSite;
        this.point = geoPairHolder;
    }

    public final WeatherSite getSite() {
        return this.site;
    }

    public final GeoPairHolder getPoint() {
        return this.point;
    }
}
