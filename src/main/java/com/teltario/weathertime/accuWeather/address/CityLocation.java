/*
 * Holds one location from a location response: key, English and localized names, nested region,
 * country, administrative area, time zone and geo position, plus an optional supplemental area.
 * The full constructor sets the main fields. The supplemental area and a changed localized name
 * are applied afterwards through setters.
 */
package com.teltario.weathertime.accuWeather.address;

public final class CityLocation {

	/**
	 * Every field stays null with this constructor.
	 */
	public CityLocation() {};

	/**
	 * LocationParser passes LocalizedName already replaced by EnglishName when the localized value
	 * is empty.
	 */
	public CityLocation(String key,
                 String englishName,
                 String localizedName,
                 PlaceNames region,
                 Country country,
                 Place administrativeArea,
                 LocalizedPlace timeZone,
                 GeoPosition geoPosition) {

		this.key = key;
		this.englishName = englishName;
		this.localizedName = localizedName;
		this.region = region;
		this.country = country;
		this.administrativeArea = administrativeArea;
		this.timeZone = timeZone;
		this.geoPosition = geoPosition;
	}

	/**
	 * Null unless the response held a non-empty SupplementalAdminAreas array.
	 */
	public void setSupplementalArea(SupplementalArea supplementalArea) { this.supplementalArea = supplementalArea;}
    public void setLocalizedName(String localizedName) { this.localizedName = localizedName;}

	public String getKey() {return this.key;}
	public String getEnglishName() {return this.englishName;}
	public Country getCountry() {return this.country;}
    public Place getAdministrativeArea() {return this.administrativeArea;}
	public LocalizedPlace getTimeZone() {return this.timeZone;}
	public GeoPosition getGeoPosition() {return this.geoPosition;}
	public String getLocalizedName() {
		return localizedName;
	}
    public SupplementalArea getSupplementalArea() {
        return supplementalArea;
    }


	private SupplementalArea supplementalArea;
    private String key;
	private String englishName;
    private String localizedName;
	private PlaceNames region;
	private Country country;
	private Place administrativeArea;
    private LocalizedPlace timeZone;
    private GeoPosition geoPosition;
}
