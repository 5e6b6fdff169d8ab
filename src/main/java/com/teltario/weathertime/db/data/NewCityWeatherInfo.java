/*
 * Holds one city's weather snapshot and carries it across Android Parcels: identity, current
 * conditions, forecast and hourly lists, air-quality and alert objects, sun and moon times, and
 * advice texts. Data comes in through the setters or the Parcel constructor, and goes out through
 * the getters or writeToParcel. writeToParcel must write the fields in exactly the order the
 * constructor reads them. Most fields are volatile so that a value set on one thread is seen on
 * others. Many setters also take the instance lock, while the getters read without it. Equality
 * and hashing rest only on the identity text that toString builds, never on the weather values.
 */
package com.teltario.weathertime.db.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Every value except the lists, nested objects, ints, longs and daytime is kept as a String
 * exactly as supplied, including the temperature, humidity and wind fields. Nothing here parses,
 * validates or converts units, so callers own any formatting.
 */
public final class NewCityWeatherInfo implements Parcelable {

    /**
     * Altitude, latitude and longitude are plain text and are never parsed or range-checked here.
     * In the Parcel they come after the AQI object and before the four sun and moon times.
     */
    private String altitude;
    private volatile String cityId;
    private volatile String cityKey;
    private volatile String cityLocalName;
    private volatile String cityName;
    private volatile String adminArea;
    private volatile String country;
    private volatile String countryCode;
    private volatile String conditionText;
    private volatile String conditionIcon;
    private volatile String forecastSource;
    private String latitude;
    private String longitude;
    private volatile String observationSource;
    private volatile String temperatureHigh;
    private volatile String temperatureLow;
    private volatile String humidity;
    private volatile String windSpeed;
    private volatile String windDirection;
    private volatile String pressure;
    private volatile String description;
    private volatile String weatherCode;
    private volatile String dataSource;
    /**
     * cityType, numberId and timeZoneOffset are 0 in a new instance until set. numberId is the
     * only int that appears in toString, so it is the only one that affects equals and hashCode.
     */
    private volatile int cityType;
    private volatile int numberId;
    private volatile int timeZoneOffset;
    private volatile boolean daytime;
    /**
     * Both lists start as null and stay null until they are set or read from a Parcel, so callers
     * must null-check getForecastList and getHourlyList.
     */
    private volatile List<ForecastInfo> forecastList;
    private volatile List<HourlyInfo> hourlyList;
    /**
     * The sun and moon times, like timestamp, createTime and updateTime, are raw longs. The class
     * applies no unit or time-zone adjustment, and an unset value reads back as 0.
     */
    private volatile long sunriseTime;
    private volatile long sunsetTime;
    private volatile long moonriseTime;
    private volatile long moonsetTime;
    private volatile long timestamp;
    /**
     * Either nested Parcelable may be null. writeParcelable records a null, and readParcelable
     * turns it back into null.
     */
    private volatile AQIInfo aqiInfo;
    private volatile AlertInfo alertInfo;

    private volatile String visibility;

    private volatile String uvIndex;

    private volatile String dewPoint;

    private volatile String feelsLike;

    private volatile String precipitation;

    private volatile String cloudCover;

    private volatile String weatherIcon;

    private volatile String airQualityIndex;

    private volatile String observationTime;

    private volatile String publishTime;

    private volatile String url;

    private volatile long updateTime;

    private volatile long createTime;

    private volatile String suggestionText;

    private volatile String clothingTip;

    private volatile String carWashTip;

    private volatile String coldTip;

    private volatile String sportsTip;

    private volatile String fluTip;

    private volatile String travelTip;

    private volatile String pollenTip;

    private volatile String fishingTip;

    private volatile String mosquitoTip;

    private volatile String tourismTip;

    /**
     * Assigning null here matches what Java already gives a new object, and the ints, longs and
     * daytime stay 0 or false. A fresh instance therefore prints as
     * mCityId:null,mCityName:null,mAdminArea:null,mCountry:null,mNumberId:0, so any two untouched
     * instances compare equal.
     */
    public NewCityWeatherInfo() {
        this.cityId = null;
        this.cityKey = null;
        this.cityLocalName = null;
        this.cityName = null;
        this.adminArea = null;
        this.country = null;
        this.conditionText = null;
        this.conditionIcon = null;
        this.temperatureHigh = null;
        this.temperatureLow = null;
        this.humidity = null;
        this.windSpeed = null;
        this.windDirection = null;
        this.pressure = null;
        this.description = null;

        this.visibility = null;
        this.uvIndex = null;
        this.dewPoint = null;
        this.feelsLike = null;
        this.weatherCode = null;
        this.weatherIcon = null;
        this.precipitation = null;
        this.cloudCover = null;
        this.airQualityIndex = null;
        this.url = null;
        this.observationTime = null;
        this.publishTime = null;

        this.daytime = false;
        this.forecastList = null;
        this.hourlyList = null;
        this.aqiInfo = null;
        this.alertInfo = null;
        this.observationSource = null;
        this.dataSource = null;
        this.suggestionText = null;
        this.clothingTip = null;
        this.carWashTip = null;
        this.coldTip = null;
        this.sportsTip = null;
        this.countryCode = null;
        this.forecastSource = null;
    }

    /**
     * Rebuilds an instance from a Parcel filled by writeToParcel. Each read must mirror a write of
     * the same type at the same position, or every later field is misread. Each null assignment
     * below is later overwritten by a read of the same field.
     */
    public NewCityWeatherInfo(Parcel in) {
        this.cityId = null;
        this.cityKey = null;
        this.cityLocalName = null;
        this.cityName = null;
        this.adminArea = null;
        this.country = null;
        this.conditionText = null;
        this.conditionIcon = null;
        this.temperatureHigh = null;
        this.temperatureLow = null;
        this.humidity = null;
        this.windSpeed = null;
        this.windDirection = null;
        this.pressure = null;
        this.description = null;

        this.visibility = null;
        this.uvIndex = null;
        this.dewPoint = null;
        this.feelsLike = null;
        this.weatherCode = null;
        this.weatherIcon = null;
        this.precipitation = null;
        this.cloudCover = null;
        this.airQualityIndex = null;
        this.url = null;
        this.observationTime = null;
        this.publishTime = null;

        this.daytime = false;
        this.forecastList = null;
        this.hourlyList = null;
        this.aqiInfo = null;
        this.alertInfo = null;
        this.observationSource = null;
        this.dataSource = null;
        this.suggestionText = null;
        this.clothingTip = null;
        this.carWashTip = null;
        this.coldTip = null;
        this.sportsTip = null;
		this.countryCode = null;
        this.forecastSource=null;
		
        // The stream opens with numberId and cityType as ints, then cityId. timeZoneOffset is read
        // as an int between cityId and cityKey, matching the start of writeToParcel.
        this.numberId = in.readInt();
        this.cityType = in.readInt();
        this.cityId = in.readString();
        this.timeZoneOffset = in.readInt();
        this.cityKey = in.readString();
        this.cityLocalName = in.readString();
        this.cityName = in.readString();
        this.adminArea = in.readString();
        this.country = in.readString();
        this.conditionText = in.readString();
        this.conditionIcon = in.readString();
        this.temperatureHigh = in.readString();
        this.temperatureLow = in.readString();
        this.humidity = in.readString();
        this.windSpeed = in.readString();
        this.windDirection = in.readString();
        this.pressure = in.readString();
        this.description = in.readString();

        this.visibility = in.readString();
        this.uvIndex = in.readString();
        this.dewPoint = in.readString();
        this.feelsLike = in.readString();
        this.weatherCode = in.readString();
        this.weatherIcon = in.readString();
        this.precipitation = in.readString();
        this.cloudCover = in.readString();
        this.airQualityIndex = in.readString();
        this.url = in.readString();

        // The timestamp long sits between url and observationTime. Moving it on only one side
        // would shift every later read onto the wrong bytes.
        this.timestamp = in.readLong();

        this.observationTime = in.readString();
        this.publishTime = in.readString();
        // daytime travels as an int. The 1 written for true reads back as true, and any other
        // value, including the 0 written for false, reads back as false.
        this.daytime = (in.readInt() == 1 ? true : false);

        // readArrayList needs a class loader that can resolve the element classes recorded by
        // writeList, so each list gets its own element class's loader. A list written as null
        // comes back as null.
        this.forecastList = in.readArrayList(
                ForecastInfo.class.getClassLoader());
        this.hourlyList = in.readArrayList(
                HourlyInfo.class.getClassLoader());
        this.aqiInfo = in.readParcelable(
                AQIInfo.class.getClassLoader());
        this.latitude = in.readString();
        this.longitude = in.readString();
        this.altitude = in.readString();
        // The sun and moon times go through their setters, which only assign the value. The effect
        // is the same as a direct field write, apart from briefly taking the instance lock.
        this.setSunriseTime(in.readLong());
        this.setSunsetTime(in.readLong());
        this.setMoonriseTime(in.readLong());
        this.setMoonsetTime(in.readLong());
        this.observationSource = in.readString();
        this.alertInfo = in.readParcelable(
                AlertInfo.class.getClassLoader());

        // createTime is read before updateTime, the same order writeToParcel uses; swapping one
        // side would exchange the two values silently.
        this.createTime = in.readLong();
        this.updateTime = in.readLong();
        this.dataSource = in.readString();
        this.suggestionText = in.readString();
        this.clothingTip = in.readString();
        this.carWashTip = in.readString();
        this.coldTip = in.readString();
        this.sportsTip = in.readString();
        this.fluTip = in.readString();
        this.travelTip = in.readString();
        this.pollenTip = in.readString();
        this.fishingTip = in.readString();
        this.mosquitoTip = in.readString();
        this.tourismTip = in.readString();
		// countryCode and forecastSource are the last two values, matching the final two writes. A
		// field appended to the stream belongs after them, in both methods.
		this.countryCode = in.readString();
        this.forecastSource = in.readString();
				
    }

    public void setAltitude(String altitude) {
        this.altitude = altitude;
    }

    /**
     * Setters store the value as given, with no null check or copy. The synchronized ones hold the
     * instance lock only for this single assignment.
     */
    public synchronized void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCityKey(String cityKey) {
        this.cityKey = cityKey;
    }

    public void setCityLocalName(String cityLocalName) {
        this.cityLocalName = cityLocalName;
    }

    public synchronized void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public synchronized void setAdminArea(String adminArea) {
        this.adminArea = adminArea;
    }

    public synchronized void setCountry(String country) {
        this.country = country;
    }

    public synchronized void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public synchronized void setConditionText(String conditionText) {
        this.conditionText = conditionText;
    }

    public synchronized void setConditionIcon(String conditionIcon) {
        this.conditionIcon = conditionIcon;
    }

    public synchronized void setForecastSource(String forecastSource) {
        this.forecastSource = forecastSource;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public synchronized void setObservationSource(String observationSource) {
        this.observationSource = observationSource;
    }

    public synchronized void setTemperatureHigh(String temperatureHigh) {
        this.temperatureHigh = temperatureHigh;
    }

    public synchronized void setTemperatureLow(String temperatureLow) {
        this.temperatureLow = temperatureLow;
    }

    public synchronized void setHumidity(String humidity) {
        this.humidity = humidity;
    }

    public synchronized void setWindSpeed(String windSpeed) {
        this.windSpeed = windSpeed;
    }

    public synchronized void setWindDirection(String windDirection) {
        this.windDirection = windDirection;
    }

    public synchronized void setPressure(String pressure) {
        this.pressure = pressure;
    }

    public synchronized void setDescription(String description) {
        this.description = description;
    }

    public synchronized void setWeatherCode(String weatherCode) {
        this.weatherCode = weatherCode;
    }

    public synchronized void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    public synchronized void setCityType(int cityType) {
        this.cityType = cityType;
    }

    public synchronized void setNumberId(int numberId) {
        this.numberId = numberId;
    }

    public void setTimeZoneOffset(int timeZoneOffset) {
        this.timeZoneOffset = timeZoneOffset;
    }

    /**
     * The caller's list object itself is stored. Later changes the caller makes to it show through
     * getForecastList and go into the next writeToParcel.
     */
    public void setForecastList(List<ForecastInfo> forecastList) {
        this.forecastList = forecastList;
    }

    public void setHourlyList(List<HourlyInfo> hourlyList) {
        this.hourlyList = hourlyList;
    }

    public void setAqiInfo(AQIInfo aqiInfo) {
        this.aqiInfo = aqiInfo;
    }

    public void setAlertInfo(AlertInfo alertInfo) {
        this.alertInfo = alertInfo;
    }

    public synchronized void setVisibility(String visibility) {
        this.visibility = visibility;
    }

    public synchronized void setUvIndex(String uvIndex) {
        this.uvIndex = uvIndex;
    }

    public synchronized void setDewPoint(String dewPoint) {
        this.dewPoint = dewPoint;
    }

    public synchronized void setFeelsLike(String feelsLike) {
        this.feelsLike = feelsLike;
    }

    public synchronized void setPrecipitation(String precipitation) {
        this.precipitation = precipitation;
    }

    public synchronized void setCloudCover(String cloudCover) {
        this.cloudCover = cloudCover;
    }

    public synchronized void setWeatherIcon(String weatherIcon) {
        this.weatherIcon = weatherIcon;
    }

    public synchronized void setAirQualityIndex(String airQualityIndex) {
        this.airQualityIndex = airQualityIndex;
    }

    public synchronized void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public synchronized void setObservationTime(String observationTime) {
        this.observationTime = observationTime;
    }

    public synchronized void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public synchronized void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public synchronized void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public synchronized void setSuggestionText(String suggestionText) {
        this.suggestionText = suggestionText;
    }

    public synchronized void setClothingTip(String clothingTip) {
        this.clothingTip = clothingTip;
    }

    public synchronized void setCarWashTip(String carWashTip) {
        this.carWashTip = carWashTip;
    }

    public synchronized void setColdTip(String coldTip) {
        this.coldTip = coldTip;
    }

    public synchronized void setSportsTip(String sportsTip) {
        this.sportsTip = sportsTip;
    }

    public synchronized void setFluTip(String fluTip) {
        this.fluTip = fluTip;
    }

    public synchronized void setTravelTip(String travelTip) {
        this.travelTip = travelTip;
    }

    public synchronized void setPollenTip(String pollenTip) {
        this.pollenTip = pollenTip;
    }

    public synchronized void setFishingTip(String fishingTip) {
        this.fishingTip = fishingTip;
    }

    public synchronized void setMosquitoTip(String mosquitoTip) {
        this.mosquitoTip = mosquitoTip;
    }

    public synchronized void setTourismTip(String tourismTip) {
        this.tourismTip = tourismTip;
    }

    public synchronized void setSunriseTime(long sunriseTime) {
        this.sunriseTime = sunriseTime;
    }

    public synchronized void setSunsetTime(long sunsetTime) {
        this.sunsetTime = sunsetTime;
    }

    public synchronized void setMoonriseTime(long moonriseTime) {
        this.moonriseTime = moonriseTime;
    }

    public synchronized void setMoonsetTime(long moonsetTime) {
        this.moonsetTime = moonsetTime;
    }

    /**
     * Getters return the field directly, without locking. For volatile fields this still yields
     * the latest value written by any thread.
     */
    public String getObservationSource() {
        return observationSource;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getAltitude() {
        return altitude;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityKey() {
        return cityKey;
    }

    public String getCityLocalName() {
        return cityLocalName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAdminArea() {
        return adminArea;
    }

    public String getCountry() {
        return country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getConditionText() {
        return conditionText;
    }

    public String getConditionIcon() {
        return conditionIcon;
    }

    public String getForecastSource() {
        return forecastSource;
    }

    public String getTemperatureHigh() {
        return temperatureHigh;
    }

    public String getTemperatureLow() {
        return temperatureLow;
    }

    public String getHumidity() {
        return humidity;
    }

    public String getWindSpeed() {
        return windSpeed;
    }

    public String getWindDirection() {
        return windDirection;
    }

    public String getPressure() {
        return pressure;
    }

    public String getDescription() {
        return description;
    }

    public String getWeatherCode() {
        return weatherCode;
    }

    public String getDataSource() {
        return dataSource;
    }

    public int getCityType() {
        return cityType;
    }

    public int getNumberId() {
        return numberId;
    }

    public int getTimeZoneOffset() {
        return timeZoneOffset;
    }

    /**
     * The stored list object itself is returned, so changes made through it alter this instance
     * and what writeToParcel later writes.
     */
    public List<ForecastInfo> getForecastList() {
        return forecastList;
    }

    public List<HourlyInfo> getHourlyList() {
        return hourlyList;
    }

    public AQIInfo getAqiInfo() {
        return aqiInfo;
    }

    public AlertInfo getAlertInfo() {
        return alertInfo;
    }

    public String getVisibility() {
        return visibility;
    }

    public String getUvIndex() {
        return uvIndex;
    }

    public String getDewPoint() {
        return dewPoint;
    }

    public String getFeelsLike() {
        return feelsLike;
    }

    public String getPrecipitation() {
        return precipitation;
    }

    public String getCloudCover() {
        return cloudCover;
    }

    public String getWeatherIcon() {
        return weatherIcon;
    }

    public String getAirQualityIndex() {
        return airQualityIndex;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getUrl() {
        return url;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getSuggestionText() {
        return suggestionText;
    }

    public String getClothingTip() {
        return clothingTip;
    }

    public String getCarWashTip() {
        return carWashTip;
    }

    public String getColdTip() {
        return coldTip;
    }

    public String getSportsTip() {
        return sportsTip;
    }

    public String getFluTip() {
        return fluTip;
    }

    public String getTravelTip() {
        return travelTip;
    }

    public String getPollenTip() {
        return pollenTip;
    }

    public String getFishingTip() {
        return fishingTip;
    }

    public String getMosquitoTip() {
        return mosquitoTip;
    }

    public String getTourismTip() {
        return tourismTip;
    }

    public long getSunriseTime() {
        return sunriseTime;
    }

    public long getSunsetTime() {
        return sunsetTime;
    }

    public long getMoonriseTime() {
        return moonriseTime;
    }

    public long getMoonsetTime() {
        return moonsetTime;
    }

    /**
     * Returning 0 declares that the Parcel content holds no file descriptors.
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in a fixed order that the Parcel constructor reads back one for one. Any
     * change in type, count or position here must be made in the constructor too. flags are passed
     * on to the nested writeParcelable calls.
     */
    @Override
    public final void writeToParcel(Parcel out, int flags) {
        out.writeInt(this.numberId);
        out.writeInt(this.cityType);
        out.writeString(this.cityId);
        out.writeInt(this.timeZoneOffset);
        out.writeString(this.cityKey);
        out.writeString(this.cityLocalName);
        out.writeString(this.cityName);
        out.writeString(this.adminArea);
        out.writeString(this.country);
        out.writeString(this.conditionText);
        out.writeString(this.conditionIcon);
        out.writeString(this.temperatureHigh);
        out.writeString(this.temperatureLow);
        out.writeString(this.humidity);
        out.writeString(this.windSpeed);
        out.writeString(this.windDirection);
        out.writeString(this.pressure);
        out.writeString(this.description);

        out.writeString(this.visibility);
        out.writeString(this.uvIndex);
        out.writeString(this.dewPoint);
        out.writeString(this.feelsLike);
        out.writeString(this.weatherCode);
        out.writeString(this.weatherIcon);
        out.writeString(this.precipitation);
        out.writeString(this.cloudCover);
        out.writeString(this.airQualityIndex);
        out.writeString(this.url);

        // The long timestamp goes between url and observationTime, where the constructor's
        // readLong expects it.
        out.writeLong(this.timestamp);

        out.writeString(this.observationTime);
        out.writeString(this.publishTime);
        // daytime is written as 1 for true and 0 for false, and the constructor's test for 1
        // undoes this.
        out.writeInt(this.daytime ? 1 : 0);

        // writeList records each element together with its type so the matching readArrayList can
        // rebuild the ForecastInfo and HourlyInfo items. Elements must be Parcelable or another
        // type Parcel can write.
        out.writeList(this.forecastList);
        out.writeList(this.hourlyList);
        // The AQI object is written with the same flags this call received, and null is allowed.
        // The AQI object comes before the coordinates, while the alert object follows
        // observationSource.
        out.writeParcelable(this.aqiInfo, flags);
        out.writeString(this.latitude);
        out.writeString(this.longitude);
        out.writeString(this.altitude);
        out.writeLong(this.sunriseTime);
        out.writeLong(this.sunsetTime);
        out.writeLong(this.moonriseTime);
        out.writeLong(this.moonsetTime);
        out.writeString(this.observationSource);
        out.writeParcelable(this.alertInfo, flags);
        out.writeLong(this.createTime);
        out.writeLong(this.updateTime);
        out.writeString(this.dataSource);
        out.writeString(this.suggestionText);
        out.writeString(this.clothingTip);
        out.writeString(this.carWashTip);
        out.writeString(this.coldTip);
        out.writeString(this.sportsTip);
        out.writeString(this.fluTip);
        out.writeString(this.travelTip);
        out.writeString(this.pollenTip);
        out.writeString(this.fishingTip);
        out.writeString(this.mosquitoTip);
        out.writeString(this.tourismTip);
		// These two strings close the stream, in the same order the constructor reads them last.
		out.writeString(this.countryCode);
		out.writeString(this.forecastSource);
		
    }

    /**
     * Android finds this public static field by the name CREATOR when unparceling, for example
     * through readParcelable. It delegates to the Parcel constructor.
     */
    public static final Creator<NewCityWeatherInfo> CREATOR = new NewCityWeatherInfoCreator();

    /**
     * Equality compares toString output only: cityId, cityName, adminArea, country and numberId.
     * Two objects with different weather data but the same identity fields are equal. hashCode is
     * derived from the same string to match.
     */
    @Override
    public final boolean equals(Object city) {
        // The argument's class is not checked, so any object whose toString gives the same text
        // counts as equal. Two instances with cityId 101, cityName Paris, null adminArea and
        // country, and numberId 7 both print
        // mCityId:101,mCityName:Paris,mAdminArea:null,mCountry:null,mNumberId:7, and so they
        // match.
        return city != null && city.toString().equals(toString());
    }

    @Override
    public final int hashCode() {
        // Changing an identity field after the object is placed in a hash-based collection leaves
        // it filed under the old hash, so later lookups miss it.
        return toString().hashCode();
    }

    @Override
    public String toString() {
        // A null field prints as the text null, and the weather fields are left out, so this
        // string names the city entry rather than its conditions.
        return "mCityId:" + cityId + ",mCityName:" + cityName + ",mAdminArea:"
                + adminArea + ",mCountry:" + country + ",mNumberId:" + numberId;
    }

}
