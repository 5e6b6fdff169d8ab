/*
 * Holds one supplemental administrative area (level, localized and English names), of which only
 * the English name is exposed.
 */
package com.teltario.weathertime.accuWeather.address;

public final class SupplementalArea {
	private String level;
	private String localizedName;
	private String englishName;

	public SupplementalArea(String level,String localizedName, String englishName) {

		this.level = level;
		this.localizedName = localizedName;
		this.englishName = englishName;
	}

	public String getEnglishName() {
		return englishName;
	}

}
