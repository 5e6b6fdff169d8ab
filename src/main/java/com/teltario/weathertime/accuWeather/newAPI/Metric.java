/*
 * Holds one measurement as three strings, value, unit and unit type, kept exactly as read from the
 * JSON with no numeric conversion; the parsers leave empty strings for missing keys.
 */
package com.teltario.weathertime.accuWeather.newAPI;

public class Metric {
	private String mValue;
	public String getValue() {
		return mValue;
	}

	public void setValue(String mValue) {
		this.mValue = mValue;
	}

	private String mUnit;

	public String getUnit() {
		return mUnit;
	}

	public void setUnit(String mUnit) {
		this.mUnit = mUnit;
	}
	private String mUnitType;

	public void setUnitType(String mUnitType) {
		this.mUnitType = mUnitType;
	}

	public Metric(String Value,String Unit,String UnitType) {
		setValue(Value);
		setUnit(Unit);
		setUnitType(UnitType);
	}

	
}
