/*
 * Holds one forecast entry: date and epoch strings, temperatures, day and night icon phrases,
 * sunrise and sunset, UV quality, rain amount and probability, and two mobile links. The
 * constructor sets eleven fields through their setters in parameter order. The two link fields
 * stay null until their setters are called after construction, since the constructor takes neither
 * of them.
 */
package com.teltario.weathertime.accuWeather.newAPI;

public class Forecast {
    private String mDate;   //"2016-07-17T07:00:00+08:00"
    private String mEpochDate;  //1466362800
    /**
     * Per the sample below, this Temperature carries Minimum and Maximum values, not the Metric
     * and Imperial pair that the current condition uses.
     */
    private Temperature mTemperature;
    /*"Temperature":{
		"Minimum":{
			"Value":24.6,
			"Unit":"C",
			"UnitType":17
		},
		"Maximum":{
			"Value":35.8,
			"Unit":"C",
			"UnitType":17
		}
	}
*/
    private IconPhrase mDay;
      /*  "Day":{
            "Icon":2,
            "LongPhrase":"Mostly Sunny",
            "ShortPhrase":"Mostly Sunny",
            "IconPhrase":"mostly_sunny"
         }
      */
    private IconPhrase mNight;
    /**
     * Real-feel temperature for the day, taken from the constructor's fourth argument.
     */
    private Temperature mRealfeelTemperature;
    private String mSunRise;
    private String mSunSet;
    private Quality mUVindex;
    /**
     * Rain amount as a Metric, that is a value, unit and unit type.
     */
    private Metric mRain;
    /**
     * Rain probability kept as the string it was given.
     */
    private String mRainProbablity;
    private String mMobileLink;
    private String mHeadlineMobileLink;

	public String getDate() {
		return mDate;
	}
	public void setDate(String date) {
		this.mDate = date;
	}
	public String getSunRise() {
		return mSunRise;
	}
	public void setSunRise(String sunRise) {
		this.mSunRise = sunRise;
	}
	public String getSunSet() {
		return mSunSet;
	}
	public void setSunSet(String sunSet) {
		this.mSunSet = sunSet;
	}
	public void setEpochDate(String epochDate) {
		this.mEpochDate = epochDate;
	}
	public Temperature getTemperature() {
		return mTemperature;
	}
	public void setTemperature(Temperature temperature) {
		this.mTemperature = temperature;
	}
	public IconPhrase getDay() {
		return mDay;
	}
	public void setDay(IconPhrase day) {
		this.mDay = day;
	}
	public IconPhrase getNight() {
		return mNight;
	}
	public void setNight(IconPhrase night) {
		this.mNight = night;
	}
	/**
	 * The parameter order differs from the field order: real-feel temperature comes fourth, before
	 * the day and night phrases.
	 */
	public Forecast(String date,
					String epochDate,
					Temperature temperature,
					Temperature realfeelTemperature,
					IconPhrase day,
					IconPhrase night,
					String sunRise,
					String sunSet,
					Quality UVindex,
					Metric rain,
					String rainProbablity)
	{
		setDate(date);
		setEpochDate(epochDate);
		setTemperature(temperature);
		setRealfeelTemperature(realfeelTemperature);
		setDay(day);
		setNight(night);
		setSunRise(sunRise);
		setSunSet(sunSet);
		setUVindex(UVindex);
		setRain(rain);
		setRainProbablity(rainProbablity);
	}
	public Temperature getRealfeelTemperature() {
		return mRealfeelTemperature;
	}
	public void setRealfeelTemperature(Temperature realfeelTemperature) {
		this.mRealfeelTemperature = realfeelTemperature;
	}
	public void setUVindex(Quality UVindex) {
		this.mUVindex = UVindex;
	}
	public Metric getRain() {
		return mRain;
	}
	public void setRain(Metric rain) {
		this.mRain = rain;
	}
	public String getRainProbablity() {
		return mRainProbablity;
	}
	public void setRainProbablity(String rainProbablity) {
		this.mRainProbablity = rainProbablity;
	}
	public String getMobileLink() {
		return mMobileLink;
	}
	public void setMobileLink(String mobileLink) {
		this.mMobileLink = mobileLink;
	}
	public String getHeadlineMobileLink() {
		return mHeadlineMobileLink;
	}
	public void setHeadlineMobileLink(String headlineMobileLink) {
		this.mHeadlineMobileLink = headlineMobileLink;
	}

}
