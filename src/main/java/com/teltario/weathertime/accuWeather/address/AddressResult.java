/*
 * Groups a resolved country, region and city; the two-argument constructor sets country and
 * region, and the city stays null until setCity is called.
 */
package com.teltario.weathertime.accuWeather.address;

import com.teltario.weathertime.accuWeather.newAPI.District;

public final class AddressResult {
    private Place city;
    private Country country;
    private District region;

    public void setCity(Place city) {
        this.city = city;
    }

    /**
     * Leaves all three fields null.
     */
    public AddressResult() {}

    public AddressResult(Country country, District region) {
        this.country = country;
        this.region = region;
    }

    public final Country getCountry() {
        return this.country;
    }

    public final District getRegion() {
        return this.region;
    }

    public final Place getCity() {
        return this.city;
    }
}
