/*
 * Plain holder for one monitoring site; AirParserEpa reads its name to find the matching record
 * and logs its index.
 */
package com.teltario.weathertime.accuWeather.newAPI;

public class AirSite {
  private String mSiteName;
  private String mSiteCode;
  private double mLat;
  private double mLon;
  private String mCityName;
  private String mSiteNameCN;
  private String mSiteNameEN;
  private String mRunChartLink;
  private int mIndex;

  public String getSiteCode() {
    return this.mSiteCode;
  }

  public void setSiteCode(String mSiteCode) {
    this.mSiteCode = mSiteCode;
  }

  /**
   * AirParserEpa trims this value and compares it ignoring case, so it must be non-null for any
   * record to match.
   */
  public String getSiteName() {
    return this.mSiteName;
  }

  public void setSiteName(String mSiteName) {
    this.mSiteName = mSiteName;
  }

  public void setLat(double mLat) {
    this.mLat = mLat;
  }

  public void setLon(double mLon) {
    this.mLon = mLon;
  }

  /**
   * Sets the code, name and coordinates and sets the city name, mSiteNameCN, mSiteNameEN and chart
   * link to empty strings. mIndex stays 0 until setIndex is called.
   */
  public AirSite(String CitySiteCode, String CitySiteName, double CityLat, double CityLon) {
    setSiteCode(CitySiteCode);
    setSiteName(CitySiteName);
    setLat(CityLat);
    setLon(CityLon);
    setCityName("");
    setSiteNameCN("");
    setSiteNameEN("");
    setRunChartLink("");
  }

  public int getIndex() {
    return this.mIndex;
  }

  public void setIndex(int mIndex) {
    this.mIndex = mIndex;
  }

  public void setCityName(String mCityName) {
    this.mCityName = mCityName;
  }

  public String getSiteNameCN() {
    return this.mSiteNameCN;
  }

  public void setSiteNameCN(String mSiteNameCN) {
    this.mSiteNameCN = mSiteNameCN;
  }

  public String getSiteNameEN() {
    return this.mSiteNameEN;
  }

  public void setSiteNameEN(String mSiteNameEN) {
    this.mSiteNameEN = mSiteNameEN;
  }

  public String getRunChartLink() {
    return this.mRunChartLink;
  }

  public void setRunChartLink(String mRunChartLink) {
    this.mRunChartLink = mRunChartLink;
  }
}
