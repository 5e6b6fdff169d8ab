/*
 * Holds the first supplemental admin area of a city, with its level and its localized and English
 * names, all set once by the constructor.
 */
package com.teltario.weathertime.accuWeather.newAPI;

public class CSupplementalAdminAreas {
    private String mLevel;
    private String mLocalizedName;
    private String mEnglishName;
    public void setLevel(final String mID) {
        this.mLevel = mID;
    }
    public void setLocalizedName(final String mLocalizedName) {
        this.mLocalizedName = mLocalizedName;
    }
    public String getEnglishName() {
        return this.mEnglishName;
    }
    public void setEnglishName(final String mEnglishName) {
        this.mEnglishName = mEnglishName;
    }
    /**
     * The ID argument is stored as the level; CityParser passes the JSON "Level" value here.
     */
    public CSupplementalAdminAreas(final String ID, final String LocalizedName, final String EnglishName) {
        this.setLevel(ID);
        this.setLocalizedName(LocalizedName);
        this.setEnglishName(EnglishName);
    }
}
