/*
 * Holds one reading parsed from JSON as three strings (a value, its unit and a unit type), each
 * kept exactly as given with no conversion.
 */
package com.teltario.weathertime.accuWeather.address;

public final class Measurement {
    private String mValue;
    private String unit;
    private String unitType;

    public Measurement(String mValue, String unit, String unitType) {
        this.mValue = mValue;
        this.unit = unit;
        this.unitType = unitType;
    }

    public final String getValue() {
        return this.mValue;
    }

    public final String getUnit() {
        return this.unit;
    }
}
