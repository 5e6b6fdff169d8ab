package com.teltario.weathertime.accuWeather.address;

/**
 * A direction class.
 */
public final class Direction {
    /**
     * The degrees of Direction.
     */
    private String degrees;
    /**
     * The English name of direction.
     */
    private String englishName;
    /**
     * The localized name of direction.
     */
    private String localizedName;

    /**
     * The constructor of Direction.
     */
    public Direction(final String degrees, final String englishName, final String localizedName) {
        // degrees is stored, but this class gives it no getter. Only the two names can be read
        // back.
        this.degrees = degrees;
        this.englishName = englishName;
        this.localizedName = localizedName;
    }

    /**
     * The getter of Name.
     * @return englishName.
     */
    public String getEnglishName() {
        return englishName;
    }

    /**
     * The getter of localized Name.
     * @return  localizedName.
     */
    public String getLocalizedName() {
        return localizedName;
    }
}
