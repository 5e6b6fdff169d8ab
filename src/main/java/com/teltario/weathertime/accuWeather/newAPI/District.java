package com.teltario.weathertime.accuWeather.newAPI;

/**
 * the district class
 *
 */
public class District {
	/**
	 * Fields keep capitalized names, so each setter assigns without "this.".
	 */
	private String LongName;
	private String ShortName;
	private String Type;
	/**
	 * @return the longName
	 */
	public String getLongName() {
		return LongName;
	}
	
	/**
	 * @param longName the longName to set
	 */
	public void setLongName(String longName) {
		LongName = longName;
	}
	
	/**
	 * @param shortName the shortName to set
	 */
	public void setShortName(String shortName) {
		ShortName = shortName;
	}
	
	/**
	 * @param type the type to set
	 */
	public void setType(String type) {
		Type = type;
	}
		
	/**
	 * Starts every field as "" instead of null.
	 */
	public District() {
		setLongName("");
		setShortName("");
		setType("");
	}
	
	public District(String LongName, String ShortName, String Type) {
		
		setLongName(LongName);
		setShortName(ShortName);
		setType(Type);
	}
}
