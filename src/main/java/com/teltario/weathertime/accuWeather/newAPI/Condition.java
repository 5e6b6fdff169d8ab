package com.teltario.weathertime.accuWeather.newAPI;

/** The class holds the current weather condition
 *
 * Method:
 * Condition(LocalObservationDateTime, EpochDate, WeatherText, WeatherIcon, RelativeHumidity, IsDayTime, Temperature, RealFeelTemperature, Wind):
 * set values
 * getLocalObservationDateTime(): Get local observation date time,
 *  "2016-07-19T11:58:00+08:00"
 * setLocalObservationDateTime(LocalObservationDateTime)
 * setEpochDate(EpochDate):
 *  1466333280
 * getWeatherText():
 *  "Mostly cloudy"
 * setWeatherText():
 * getWeatherIcon():
 *  23
 * setWeatherIcon(WeatherIcon)
 * getRelativeHumidity():
 *  80%
 * setRelativeHumidity(RelativeHumidity)
 * isIsDayTime():
 *  false
 * setIsDayTime()
 * getTemperature(): Get Temperature Class
 *  "Temperature":{
 *      "Metric":{
 *          "Value":28.5,
 *          "Unit":"C",
 *          "UnitType":17
 *      },
 *      "Imperial":{
 *          "Value":83,
 *          "Unit":"F",
 *          "UnitType":18
 *      }
 *  }
 * 	setTemperature(Temperature)
 * 	getRealFeelTemperature(): Get RealFeelTemperature Class
 * "RealFeelTemperature":{
         "Metric":{
            "Value":24.9,
            "Unit":"C",
            "UnitType":17
         },
         "Imperial":{
            "Value":76,
            "Unit":"F",
            "UnitType":18
         }
     }
 *  setRealFeelTemperature(RealFeelTemperature)
 *  getWind(): Get Wind Class
 *  "Wind":{
        "Direction":{
            "Degrees":273,
            "Localized":"W",
            "English":"W"
        },
        "Speed":{
            "Metric":{
                "Value":13,
                "Unit":"km/h",
                "UnitType":7
            },
            "Imperial":{
                "Value":8,
                "Unit":"mi/h",
                "UnitType":9
            }
        }
    }
 * 	setWind(wind)
 *
 */
public class Condition {
	private String mLocalObservationDateTime;      //"2016-07-19T11:58:00+08:00"
    /**
     * Kept as the raw JSON text; nothing in this class converts it to a number, and it has no
     * getter here.
     */
    private String mEpochDate;             //1466333280
    private String mWeatherText;           //"Mostly cloudy"
    private String mWeatherIcon;                //23
    private String mRelativeHumidity;      //80%
    private boolean mIsDayTime;             //true
    /**
     * The same Temperature class carries the Metric/Imperial pair; Forecast reuses it for
     * Minimum/Maximum.
     */
    private Temperature mTemperature;
    	/*		"Temperature":{
		"Metric":{
			"Value":28.5,
			"Unit":"C",
			"UnitType":17
		},
		"Imperial":{
			"Value":83,
			"Unit":"F",
			"UnitType":18
		}
		*/
    private Temperature mRealFeelTemperature;
		/*
    "RealFeelTemperature":{
		"Metric":{
			"Value":24.9,
			"Unit":"C",
			"UnitType":17
		},
		"Imperial":{
			"Value":76,
			"Unit":"F",
			"UnitType":18
		}
	}
		*/
    private Wind mWind;
		/*
    "Wind":{
		"Direction":{
			"Degrees":273,
			"Localized":"W",
			"English":"W"
		},
		"Speed":{
			"Metric":{
				"Value":13,
				"Unit":"km/h",
				"UnitType":7
			},
			"Imperial":{
				"Value":8,
				"Unit":"mi/h",
				"UnitType":9
			}
		}
	}
		*/
    private Air mAir;
    /**
     * Taken from "MobileLink" by the parser; it is set after construction, so it stays null if
     * setURL is never called.
     */
    private String mURL;
    /**
     * Set after construction like mURL; null when UVIndex or UVIndexText is absent from the
     * response.
     */
    private Quality mUVindex;
	public String getLocalObservationDateTime() {
		return mLocalObservationDateTime;
	}
	public void setLocalObservationDateTime(String localObservationDateTime) {
		this.mLocalObservationDateTime = localObservationDateTime;
	}
	public void setEpochDate(String epochDate) {
		this.mEpochDate = epochDate;
	}
	public String getWeatherText() {
		return mWeatherText;
	}
	public void setWeatherText(String weatherText) {
		this.mWeatherText = weatherText;
	}
	public String getWeatherIcon() {
		return mWeatherIcon;
	}
	public void setWeatherIcon(String weatherIcon) {
		this.mWeatherIcon = weatherIcon;
	}
	public String getRelativeHumidity() {
		return mRelativeHumidity;
	}
	public void setRelativeHumidity(String relativeHumidity) {
		this.mRelativeHumidity = relativeHumidity;
	}
	public boolean isIsDayTime() {
		return mIsDayTime;
	}
	public void setIsDayTime(boolean isDayTime) {
		this.mIsDayTime = isDayTime;
	}
	public Temperature getTemperature() {
		return mTemperature;
	}
	public void setTemperature(Temperature temperature) {
		this.mTemperature = temperature;
	}
	public Temperature getRealFeelTemperature() {
		return mRealFeelTemperature;
	}
	public void setRealFeelTemperature(Temperature realFeelTemperature) {
		this.mRealFeelTemperature = realFeelTemperature;
	}
	public Wind getWind() {
		return mWind;
	}
	public void setWind(Wind wind) {
		this.mWind = wind;
	}
	/**
	 * Only the nine fields passed here are set; mAir, mURL and mUVindex stay null until their
	 * setters are called.
	 */
	public Condition(String localObservationDateTime, String epochDate, String weatherText,
					 String weatherIcon, String relativeHumidity,
					 boolean isDayTime, Temperature temperature, Temperature realFeelTemperature, Wind wind)
	{

		// Each argument goes through its setter, so a setter change also changes what construction
		// stores.
		setLocalObservationDateTime(localObservationDateTime);
		setEpochDate(epochDate);
		setWeatherText(weatherText);
		setWeatherIcon(weatherIcon);
		setRelativeHumidity(relativeHumidity);
		setIsDayTime(isDayTime);
		setTemperature(temperature);
		setRealFeelTemperature(realFeelTemperature);
		setWind(wind);
	}
	public Air getAir() {
		return mAir;
	}
	public void setAir(Air air) {
		this.mAir = air;
	}
	public String getURL() {
		return mURL;
	}
	public void setURL(String mURL) {
		this.mURL = mURL;
	}
	public Quality getUVindex() {
		return mUVindex;
	}
	public void setUVindex(Quality mUVindex) {
		this.mUVindex = mUVindex;
	}

}
