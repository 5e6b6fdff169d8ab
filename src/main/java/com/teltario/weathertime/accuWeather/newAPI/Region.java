/*
 * Holds an identifier with localized and English names as strings, set by the constructor through
 * the setters.
 */
package com.teltario.weathertime.accuWeather.newAPI;

public class Region {
	private String mID;

	public void setID(String mID) {
		this.mID = mID;
	}

	private String mLocalizedName;

	public void setLocalizedName(String mLocalizedName) {
		this.mLocalizedName = mLocalizedName;
	}

	private String mEnglishName;

	public void setEnglishName(String mEnglishName) {
		this.mEnglishName = mEnglishName;
	}

	public Region(String ID,String LocalizedName,String EnglishName) {
		setID(ID);
		setLocalizedName(LocalizedName);
		setEnglishName(EnglishName);
	}
}
