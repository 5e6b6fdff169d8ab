/*
 * Plain holder for one administrative area: an ID, localized and English names and types, a level
 * and the owning country code. AddressComponentParser builds it from a geocoding component and
 * AddressComponent carries it; only the two names have getters.
 */
package com.teltario.weathertime.accuWeather.newAPI;

public class AdminArea {
    private String mID = "";
    /**
     * The constructor does not set the level, so it stays "1" after construction.
     */
    private String mLevel = "1";
    private String mLocalizedName = "";
    private String mEnglishName = "";
    private String mLocalizedType = "";
    /**
     * The constructor always calls setEnglishType, so this default is replaced;
     * AddressComponentParser replaces it with an empty string.
     */
    private String mEnglishType = "Province";
    private String mCountryID = "";

    /**
     * Sets every field except mLevel through its setter, storing each value as given.
     */
    public AdminArea(String ID, String LocalizedName, String EnglishName,
                     String LocalizedType, String EnglishType,
                     String CountryID) {
        setID(ID);
        setLocalizedName(LocalizedName);
        setEnglishName(EnglishName);
        setLocalizedType(LocalizedType);
        setEnglishType(EnglishType);
        setCountryID(CountryID);
    }

    public void setID(String ID) {
        this.mID = ID;
    }

    public String getLocalizedName() {
        return mLocalizedName;
    }

    public void setLocalizedName(String localizedName) {
        mLocalizedName = localizedName;
    }

    public String getEnglishName() {
        return mEnglishName;
    }

    public void setEnglishName(String englishName) {
        mEnglishName = englishName;
    }

    public void setLocalizedType(String localizedType) {
        mLocalizedType = localizedType;
    }

    public void setEnglishType(String englishType) {
        mEnglishType = englishType;
    }

    public void setCountryID(String countryID) {
        mCountryID = countryID;
    }
}
