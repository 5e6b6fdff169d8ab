/*
 * Pairs a weather icon code with its descriptive phrase, both as strings; ForecastParser builds
 * one for the day and one for the night of each daily entry.
 */
package com.teltario.weathertime.accuWeather.newAPI;

public class IconPhrase {
	private String mIcon;
	public String getIcon() {
		return mIcon;
	}

	public void setIcon(String mIcon) {
		this.mIcon = mIcon;
	}
	private String mIconPhrase;
	public String getIconPhrase(){
		return mIconPhrase;
	}
	public void setIconPhrase(String mIconPhrase) {
		this.mIconPhrase = mIconPhrase;
	}
	public IconPhrase(String Icon,String IconPhrase) {
		setIcon(Icon);
		setIconPhrase(IconPhrase);
	}
}
