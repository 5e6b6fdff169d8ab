/*
 * Holds one monitoring site's id, name and coordinates, with place names and an integer index set
 * later through setters.
 */
package com.teltario.weathertime.accuWeather.address;

public final class MonitorSite {
    private String siteId;
    private String siteName;
    private String cityName;
    private String regionName;
    private String districtName;
    private String townshipName;
    private double latitude;
    private double longitude;
    private int mIndex;

    /**
     * Place names start as empty strings rather than null, and the index stays 0 until setIndex is
     * called.
     */
    public MonitorSite(String siteId, String siteName, double latitude, double longitude) {
        this.siteId = siteId;
        this.siteName = siteName;
        this.latitude = latitude;
        this.longitude = longitude;
        this.cityName = "";
        this.regionName = "";
        this.districtName = "";
        this.townshipName = "";
    }

    public final void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public final void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public final void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public final void setTownshipName(String townshipName) {
        this.townshipName = townshipName;
    }

    public final String getSiteId() {
        return this.siteId;
    }

    /**
     * EpaAirQualityParser trims this name and matches it against each Data element's SiteName
     * while ignoring case, so it must not be null by then.
     */
    public final String getSiteName() {
        return this.siteName;
    }

    public final String getRegionName() {
        return this.regionName;
    }

    public final String getDistrictName() {
        return this.districtName;
    }

    public final String getTownshipName() {
        return this.townshipName;
    }

    public final int getIndex() {
        return this.mIndex;
    }

    public final void setIndex(int index) {
        this.mIndex = index;
    }
}
