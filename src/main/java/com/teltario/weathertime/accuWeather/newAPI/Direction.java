/*
 * Holds a wind direction as text, with degrees plus English and localized labels; the constructor
 * sets all three through the setters.
 */
package com.teltario.weathertime.accuWeather.newAPI;

public class Direction {
    /**
     * Degrees are kept as a string, e.g. "273", as read from the JSON text.
     */
    private String mDegrees;  //273
    private String mEnglish;  //"W"
    private String mLocalized;  //"W"
	public void setDegrees(String degrees) {
		this.mDegrees = degrees;
	}

	public String getEnglish() {
		return mEnglish;
	}

	public void setEnglish(String english) {
		this.mEnglish = english;
	}

	public String getLocalized() {
		return mLocalized;
	}

	public void setLocalized(String localized) {
		this.mLocalized = localized;
	}

	public Direction(String degrees, String english, String localized)
	{
		setDegrees(degrees);
		setEnglish(english);
		setLocalized(localized);
	}
}
