/*
 * Holds a country's ID, localized name and English name; the constructor fills all three through
 * their setters, and the setters can replace any of them later.
 */
package com.teltario.weathertime.accuWeather.newAPI;

public class Country {
    private String mID;            //"CN"
    private String mLocalizedName;   //"China"
    private String mEnglishName;      //"China"
	public String getID() {
		return mID;
	}
	public void setID(String ID) {
		this.mID = ID;
	}
	public String getLocalizedName() {
		return mLocalizedName;
	}
	public void setLocalizedName(String localizedName) {
		this.mLocalizedName = localizedName;
	}
	public String getEnglishName() {
		return mEnglishName;
	}
	public void setEnglishName(String englishName) {
		this.mEnglishName = englishName;
	}
	public Country(String ID, String LocalizedName, String EnglishName)
	{
		setID(ID);
		setLocalizedName(LocalizedName);
		setEnglishName(EnglishName);
	}
}
