/*
 * Holds one resolved address as a country, a district and an administrative area.
 * AddressComponentParser fills it through the two-argument constructor and then setmAdminArea, and
 * callers read each part through the getters.
 */
package com.teltario.weathertime.accuWeather.newAPI;

public class AddressComponent {

    private Country mCountry;
    private District mDistrict;
    private AdminArea mAdminArea;

    public Country getmCountry() {
        return mCountry;
    }

    public void setmCountry(Country mCountry) {
        this.mCountry = mCountry;
    }

    public District getmDistrict() {
        return mDistrict;
    }

    public void setmDistrict(District mDistrict) {
        this.mDistrict = mDistrict;
    }

    public AddressComponent() {

    }

    /**
     * Leaves mAdminArea null; it must be set separately with setmAdminArea.
     */
    public AddressComponent(Country country, District District) {
        setmCountry(country);
        setmDistrict(District);
    }

    public AdminArea getmAdminArea() {
        return mAdminArea;
    }

    public void setmAdminArea(AdminArea mAdminArea) {
        this.mAdminArea = mAdminArea;
    }

}
