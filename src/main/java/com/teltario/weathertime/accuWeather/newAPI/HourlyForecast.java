/*
 * Holds one hour of forecast data as built by HourlyForecastParser: time of day, epoch time,
 * daylight flag, icon code and phrase, UV index and text, precipitation probability, temperature
 * and real-feel metrics, and wind. Most values are kept as the raw strings read from the JSON. The
 * constructor fills everything except the mobile link, which the parser sets afterwards through
 * setMobileLink.
 */
package com.teltario.weathertime.accuWeather.newAPI;

public class HourlyForecast {
	/**
	 * Holds only the time of day, e.g. "07:00:00", because the parser strips the date and the zone
	 * offset.
	 */
	private String mDateTime; 

	private String mEpochDate;
	private boolean mIsDaylight;

	private String mWeatherIcon;
	private String mIconPhrase;
	private String mMobileLink;

	private String mUVindex;
	private String mUVIndexText;
	/**
	 * Kept as the string read from PrecipitationProbability, with no numeric parsing.
	 */
	private String mPrecipitationProbability;

	private Metric mTemperature;
	private Metric mRealfeelTemperature;
	private Wind mWind;

	public String getDateTime() {
		return mDateTime;
	}
	public void setDateTime(String mDateTime) {
		this.mDateTime = mDateTime;
	}
	public String getWeatherIcon() {
		return mWeatherIcon;
	}
	public void setWeatherIcon(String mWeatherIcon) {
		this.mWeatherIcon = mWeatherIcon;
	}
	public String getIconPhrase() {
		return mIconPhrase;
	}
	public void setIconPhrase(String mIconPhrase) {
		this.mIconPhrase = mIconPhrase;
	}
	public String getEpochDate() {
		return mEpochDate;
	}
	public void setEpochDate(String mEpochDate) {
		this.mEpochDate = mEpochDate;
	}
	public boolean isDaylight() {
		return mIsDaylight;
	}
	public void setIsDaylight(boolean mIsDaylight) {
		this.mIsDaylight = mIsDaylight;
	}
	public Metric getTemperature() {
		return mTemperature;
	}
	public void setTemperature(Metric mTemperature) {
		this.mTemperature = mTemperature;
	}
	public Metric getRealfeelTemperature() {
		return mRealfeelTemperature;
	}
	public void setRealfeelTemperature(Metric mRealfeelTemperature) {
		this.mRealfeelTemperature = mRealfeelTemperature;
	}

	public Wind getWind() {
		return mWind;
	}
	public void setWind(Wind mWind) {
		this.mWind = mWind;
	}

	public String getUVindex() {
		return mUVindex;
	}
	public void setUVindex(String mUVindex) {
		this.mUVindex = mUVindex;
	}
	public String getUVIndexText() {
		return mUVIndexText;
	}
	public void setUVIndexText(String mUVIndexText) {
		this.mUVIndexText = mUVIndexText;
	}
	public String getPrecipitationProbability() {
		return mPrecipitationProbability;
	}
	public void setPrecipitationProbability(String mPrecipitationProbability) {
		this.mPrecipitationProbability = mPrecipitationProbability;
	}

	/**
	 * Assigns through the setters in parameter order. Several String arguments sit next to each
	 * other, so swapping two of them still compiles but stores them in the wrong fields.
	 */
	public HourlyForecast(String DateTime, String WeatherIcon, String IconPhrase,String EpochDate,boolean IsDaylight,Metric Temperature,Metric RealfeelTemperature,Wind Wind,String UVindex,String UVIndexText,String PrecipitationProbability){
		setDateTime(DateTime);
		setWeatherIcon(WeatherIcon);
		setIconPhrase(IconPhrase);
		setEpochDate(EpochDate);
		setIsDaylight(IsDaylight);
		setTemperature(Temperature);
		setRealfeelTemperature(RealfeelTemperature);
		setWind(Wind);
		setUVindex(UVindex);
		setUVIndexText(UVIndexText);
		setPrecipitationProbability(PrecipitationProbability);
	}
    /**
     * Null until setMobileLink is called, because the constructor leaves it unset.
     */
    public String getMobileLink() {
        return mMobileLink;
    }

    public void setMobileLink(String mobileLink) {
         this.mMobileLink = mobileLink;
     }

}
