/*
 * Holds one forecast period: fixed descriptive fields set by the constructor, plus humidity,
 * precipitation, temperature, wind, conditions, alert and URL attached afterwards through setters.
 * The getters return whatever was last set, so each setter-based field reads null until it is
 * assigned.
 */
package com.teltario.weathertime.accuWeather.address;

public final class WeatherDetail {

	/**
	 * The astronamy argument is stored in the astronomy field that getAstronomy returns.
	 */
	public WeatherDetail(String name,String shortName,String description,String startTime,String endTime,boolean enabled,GeoRouteHolder day,GeoRouteHolder night,WeatherSiteHolder astronamy) {
		this.name = name;
		this.shortName = shortName;
		this.description = description;
		this.startTime = startTime;
		this.endTime = endTime;
		this.enabled = enabled;
		this.day = day;
		this.night = night;
		this.astronomy = astronamy;
	}

	/**
	 * The setters simply replace the stored value; nothing is checked or copied.
	 */
	public void setHumidity(GeoPairOne humidity) {
		this.humidity = humidity;
	}

	public void setPrecipitation(GeoPairTwo precipitation) {
		this.precipitation = precipitation;
	}

	public void setTemperature(NamedValue temperature) {
		this.temperature = temperature;
	}

	public void setWind(GeoPairThree wind) {
		this.wind = wind;
	}

	public void setConditions(ForecastInfo2 conditions) {
		this.conditions = conditions;
	}

	public void setURL(String url) {
		this.url = url;
	}

	public String getName() {
		return this.name;
	}

	public String getDescription() {
		return this.description;
	}

	public String getStartTime() {
 		return this.startTime;
	}

	public String getEndTime() {
 		return this.endTime;
	}

	public boolean isEnabled() {
 		return this.enabled;
	}

	public GeoRouteHolder getDay() {
 		return this.day;
	}

	public GeoRouteHolder getNight() {
 		return this.night;
	}

	public WeatherSiteHolder getAstronomy() {
		return this.astronomy;
	}

	public GeoPairThree getWind() {
		return this.wind;
	}

	public GeoPairTwo getPrecipitation() {
		return this.precipitation;
	}

	public GeoPairOne getHumidity() {
		return this.humidity;
	}

	public ForecastInfo2 getConditions() {
		return this.conditions;
	}

	public NamedValue getTemperature() {
		return this.temperature;
	}

	/**
	 * Null unless setAlert has been called.
	 */
	public AirQualityLevel getAlert() {
		return this.alert;
	}

	private String name;
	private String shortName;
	private String description;
	private String startTime;
	private String endTime;

	private boolean enabled;
	private GeoRouteHolder day;
	private GeoRouteHolder night;
	private WeatherSiteHolder astronomy;
	private GeoPairThree wind;
	private GeoPairTwo precipitation;
	private GeoPairOne humidity;
	private ForecastInfo2 conditions;
	private NamedValue temperature;
	private AirQualityLevel alert;
	private String url;

	/**
	 * The value passed in becomes what getAlert returns.
	 */
	public void setAlert(AirQualityLevel mPollen) {
		this.alert = mPollen;
	}

	public String getURL() {return url;}

}
