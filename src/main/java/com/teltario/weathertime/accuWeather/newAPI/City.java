/*
 * Holds one location parsed by CityParser. It stores a key, an English name and a localized name,
 * plus Region, Country, AdminArea, TimeZone and GeoPosition objects and an optional supplemental
 * admin area. Values are set through the constructor or setters.
 */
package com.teltario.weathertime.accuWeather.newAPI;

public class City
{
    /**
     * Holds the JSON "Key" value, which CityParser uses as the city's id.
     */
    private String mCityId;
    /**
     * Holds the English name; the localized name in the next field falls back to it when the JSON
     * gives an empty one.
     */
    private String mCityName;
    private String mCityLocalName;
    private Region mRegion;
    private Country mCountry;
    private AdminArea mAdminArea;
    private TimeZone mTimeZone;
    private GeoPosition mGeoPosition;
    /**
     * Stays null unless the JSON had a non-empty SupplementalAdminAreas array, because the
     * constructor does not set it.
     */
    private CSupplementalAdminAreas SupplementalAdminAreas;

    public String getCityId() {
        return this.mCityId;
    }

    public void setCityId(final String mCityId) {
        this.mCityId = mCityId;
    }

    public String getCityName() {
        return this.mCityName;
    }

    public void setCityName(final String mCityName) {
        this.mCityName = mCityName;
    }

    public void setRegion(final Region mRegion) {
        this.mRegion = mRegion;
    }

    public Country getCountry() {
        return this.mCountry;
    }

    public void setCountry(final Country mCountry) {
        this.mCountry = mCountry;
    }

    public AdminArea getAdminArea() {
        return this.mAdminArea;
    }

    public void setAdminArea(final AdminArea mAdminArea) {
        this.mAdminArea = mAdminArea;
    }

    public TimeZone getTimeZone() {
        return this.mTimeZone;
    }

    public void setTimeZone(final TimeZone mTimeZone) {
        this.mTimeZone = mTimeZone;
    }

    public GeoPosition getGeoPosition() {
        return this.mGeoPosition;
    }

    public void setGeoPosition(final GeoPosition mGeoPosition) {
        this.mGeoPosition = mGeoPosition;
    }

    public City(final String CityId, final String CityName, final String CityLocalName, final Region Region,
            final Country Country, final AdminArea AdminArea, final TimeZone TimeZone,
            final GeoPosition GeoPosition) {
        this.setCityId(CityId);
        this.setCityName(CityName);
        this.setCityLocalName(CityLocalName);
        this.setRegion(Region);
        this.setCountry(Country);
        this.setAdminArea(AdminArea);
        this.setTimeZone(TimeZone);
        this.setGeoPosition(GeoPosition);
    }

    /**
     * Leaves every field null, so callers must fill what they read through the setters.
     */
    public City() {
    }

    public String getCityLocalName() {
        return this.mCityLocalName;
    }

    public void setCityLocalName(final String mCityLocalName) {
        this.mCityLocalName = mCityLocalName;
    }

    public CSupplementalAdminAreas getSupplementalAdminAreas() {
        return this.SupplementalAdminAreas;
    }

    public void setSupplementalAdminAreas(final CSupplementalAdminAreas supplementalAdminAreas) {
        this.SupplementalAdminAreas = supplementalAdminAreas;
    }
}
