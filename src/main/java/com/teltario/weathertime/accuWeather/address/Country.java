package com.teltario.weathertime.accuWeather.address;

/**
 * This is a country class.
 */
public final class Country {
    /**
     * The type of Country.
     */
    private String type;
    /**
     * The ID of Country.
     */
    private String locationId;
    /**
     * The localized name of Country.
     */
    private String localizedName;

    /**
     * The constructor of Country.
     */
    public Country(final String id, final String name, final String type) {
        // Arguments come as id, name, type, which differs from the field order above. getID()
        // returns the id.
        this.locationId = id;
        this.localizedName = name;
        this.type = type;
    }

    /**
     * The getter of type.
     * @return type.
     */
    public String getType() {
        return type;
    }

    /**
     * The getter of locationId.
     * @return locationId.
     */
    public String getID() {
        return locationId;
    }

    /**
     * The getter of localizedName.
     * @return localizedName.
     */
    public String getLocalizedName() {
        return localizedName;
    }

}
