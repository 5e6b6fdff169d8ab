/*
 * Holds one weather record for a location as text fields (current conditions, day and night
 * forecast, sun and moon times, summaries and alert details) plus nested AQIInfo and AlertInfo
 * objects and a validity flag. Values enter through setters, many of which trim whitespace, and
 * leave through getters. Parcelable support flattens the fields into a Parcel in writeToParcel and
 * rebuilds them in the Parcel constructor, which must read in exactly the same order; CREATOR is
 * the entry Android uses to reach that constructor. copy builds a new instance with every field
 * assigned from this one.
 */
package com.teltario.weathertime.accuWeather;

import android.os.Parcel;
import android.os.Parcelable;

import com.teltario.weathertime.db.data.AQIInfo;
import com.teltario.weathertime.db.data.AlertInfo;

/**
 * Comparable is implemented in its raw form, so compareTo receives an untyped Object.
 */
public class Message implements Parcelable, Comparable {

    /**
     * Android finds this static field by the name CREATOR when rebuilding instances from a Parcel,
     * so renaming or removing it breaks unparcelling.
     */
    public static final Parcelable.Creator<Message> CREATOR = 
            new Parcelable.Creator<Message>() {
        
        @Override
        public Message createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which consumes values in the order
            // writeToParcel produced them.
            return new Message(source);
        }

        @Override
        public Message[] newArray(int s) {
            // Returns an array of the requested length whose slots are all null; the caller fills
            // them.
            return new Message[s];
        }
    };

    /**
     * Text fields for conditions, forecast, astronomy and links; each starts as null in a new
     * Message and none is parsed into a number here, so units and formats are whatever the
     * setter's caller supplied.
     */
    private String locationKey, locationName, adminArea, country, countryCode,
            weatherText, temperature, humidity, windSpeed, windDirection,
            pressure, visibility, uvIndex, cloudCover, dewPoint, feelsLike,
            url, source, precipitation, precipChance, tempHigh, tempLow,
            dayForecast, nightForecast, dayPhrase, nightPhrase,
            dayIcon, nightIcon, observedTime, dateTime,
            sunrise, sunset, moonrise, moonset, moonPhase, moonAge;
    /**
     * setLocalTime and setLinkText trim their input; the setters for the other fields in this
     * group store the value exactly as given, null included.
     */
    private String timeOfDay;
    private String localTime;
    private String windGust;
    private String windChill;
    private String heatIndex;
    private String icon;
    private String iconPhrase;
    private String linkText;

    /**
     * General summary text, independent of shortSummary and longSummary; all three travel
     * separately through the parcel and copy.
     */
    private String summary;

    /**
     * Nested air-quality object, parcelled with writeParcelable; copy shares this same reference
     * rather than duplicating it.
     */
    private AQIInfo aqi;

    /**
     * False after the no-argument constructor, set only by markValid, and carried through the
     * parcel as an int.
     */
    private boolean valid;

    /**
     * Nested alert object, separate from the alertTitle to alertNote strings below; copy shares
     * the same reference.
     */
    private AlertInfo alert;
    
    private String shortSummary;
    private String longSummary;
    
    /**
     * Alert detail strings; their setters store the value as passed, including null, without
     * trimming.
     */
    private String alertTitle;
    private String alertDescription;
    private String alertLevel;
    private String alertStart;
    private String alertEnd;
    private String alertUrl;
    private String alertSource;
    private String alertNote;

    /**
     * Sets explicitly the values Java would already give by default; every other field also stays
     * null until its setter runs.
     */
    public Message() {
        valid = false;
        shortSummary = longSummary = null;
    }

    /**
     * Reads values in exactly the order writeToParcel writes them; adding, removing or reordering
     * a field on one side without the other shifts every later read into the wrong field.
     */
    public Message(Parcel source) {
        locationKey = source.readString();
        locationName = source.readString();
        adminArea = source.readString();
        country = source.readString();
        countryCode = source.readString();
        weatherText = source.readString();
        temperature = source.readString();
        humidity = source.readString();
        windSpeed = source.readString();
        windDirection = source.readString();
        pressure = source.readString();
        visibility = source.readString();
        uvIndex = source.readString();
        cloudCover = source.readString();
        dewPoint = source.readString();
        feelsLike = source.readString();
        url = source.readString();
        this.source = source.readString();
        precipitation = source.readString();
        precipChance = source.readString();
        tempHigh = source.readString();
        tempLow = source.readString();
        dayForecast = source.readString();
        nightForecast = source.readString();
        dayPhrase = source.readString();
        nightPhrase = source.readString();
        dayIcon = source.readString();
        nightIcon = source.readString();
        observedTime = source.readString();
        dateTime = source.readString();
        sunrise = source.readString();
        sunset = source.readString();
        moonrise = source.readString();
        moonset = source.readString();
        moonPhase = source.readString();
        moonAge = source.readString();
        // AQIInfo's class loader lets the nested Parcelable's class be resolved; an aqi written as
        // null comes back as null.
        this.aqi = source.readParcelable(AQIInfo.class.getClassLoader());
        int temp = source.readInt();
        // Any non-zero int counts as valid; writeToParcel only ever writes 1 or 0.
        this.valid = temp == 0 ? false : true;
        timeOfDay = source.readString();
        localTime = source.readString();
        windGust = source.readString();
        windChill = source.readString();
        heatIndex = source.readString();
        icon = source.readString();
        iconPhrase = source.readString();
        // Read between iconPhrase and linkText, matching the position where writeToParcel writes
        // alert.
        this.alert = source.readParcelable(AlertInfo.class.getClassLoader());
        linkText = source.readString();
        this.summary = source.readString();
        shortSummary = source.readString();
        longSummary = source.readString();
        
        // The alert strings form the last block of the parcel, in the same order writeToParcel
        // emits them.
        alertTitle = source.readString();
        alertDescription = source.readString();
        alertLevel = source.readString();
        alertStart = source.readString();
        alertEnd = source.readString();
        alertUrl = source.readString();
        alertSource = source.readString();
        alertNote = source.readString();
    }

    public final void setLocationKey(String location_key) {
        // trim strips leading and trailing whitespace, so " 12345 " is stored as "12345"; a null
        // argument throws NullPointerException, as in every trimming setter of this class.
        locationKey = location_key.trim();
    }

    public final String getLocationKey() {
        return locationKey;
    }

    public final void setLocationName(String location) {
        // Stored untrimmed and null is accepted, unlike the trimming setLocationKey and
        // setAdminArea.
        locationName = location;
    }

    public final String getLocationName() {
        return locationName;
    }

    public final void setAdminArea(String admin_area) {
        adminArea = admin_area.trim();
    }

    public final String getAdminArea() {
        return adminArea;
    }

    public final void setCountry(String c_name) {
        country = c_name.trim();
    }

    public final String getCountry() {
        return country;
    }

    public final void setCountryCode(String countryCode) {
        // Stored as given; null is accepted here.
        this.countryCode = countryCode;
    }

    public final String getCountryCode() {
        return countryCode;
    }

    public final void setWeatherText(String weather_text) {
        weatherText = weather_text.trim();
    }

    public final String getWeatherText() {
        return weatherText;
    }

    public final void setTemperature(String temperature_v) {
        // Kept as text after trimming, for example " 21 " becomes "21"; no numeric check is made,
        // so any string is accepted.
        temperature = temperature_v.trim();
    }

    public final String getTemperature() {
        return temperature;
    }

    public final void setHumidity(String humidity_v) {
        humidity = humidity_v.trim();
    }

    public final String getHumidity() {
        return humidity;
    }

    public final void setWindDirection(String wind_direction) {
        windDirection = wind_direction.trim();
    }

    public final String getWindSpeed() {
        return windSpeed;
    }

    public final String getWindDirection() {
        return windDirection;
    }

    public final void setPressure(String pressure_v) {
        pressure = pressure_v.trim();
    }

    public final String getPressure() {
        return pressure;
    }

    public final void setVisibility(String visibility_v) {
        visibility = visibility_v.trim();
    }

    public final String getVisibility() {
        return visibility;
    }

    public final void setUvIndex(String uv_index) {
        uvIndex = uv_index.trim();
    }

    public final String getUvIndex() {
        return uvIndex;
    }

    public final void setCloudCover(String cloud_cover) {
        cloudCover = cloud_cover.trim();
    }

    public final String getCloudCover() {
        return cloudCover;
    }

    public final void setDewPoint(String dew_point) {
        dewPoint = dew_point.trim();
    }

    public final String getDewPoint() {
        return dewPoint;
    }

    public final void setFeelsLike(String feels_like) {
        feelsLike = feels_like.trim();
    }

    public final String getFeelsLike() {
        return feelsLike;
    }

    public final String getUrl() {
        return url;
    }

    public final void setUrl(String s) {
        // Trimmed before storing, so a null url throws NullPointerException.
        url = s.trim();
    }

    public final void setPrecipitation(String precip) {
        precipitation = precip.trim();
    }

    public final String getPrecipitation() {
        return precipitation;
    }

    public final void setPrecipChance(String precip) {
        precipChance = precip.trim();
    }

    public final String getPrecipChance() {
        return precipChance;
    }

    public final void setDayForecast(String dayFc) {
        dayForecast = dayFc.trim();
    }

    public final String getDayForecast() {
        return dayForecast;
    }

    public final void setNightForecast(String nightFc) {
        nightForecast = nightFc.trim();
    }

    public final String getNightForecast() {
        return nightForecast;
    }
    
    public final void setObservedTime(String observedTime) {
        // Trimmed, so null throws NullPointerException; the value travels through the parcel just
        // before dateTime.
        this.observedTime = observedTime.trim();
    }

    public final String getObservedTime() {
        return observedTime;
    }
    
    public final void setTempHigh(String tempH) {
        tempHigh = tempH.trim();
    }

    public final String getTempHigh() {
        return tempHigh;
    }

    public final void setTempLow(String tempL) {
        tempLow = tempL.trim();
    }

    public final String getTempLow() {
        return tempLow;
    }

    public final String getDayPhrase() {
        return dayPhrase;
    }

    public final void setNightPhrase(String nightPhrase) {
        this.nightPhrase = nightPhrase.trim();
    }

    public final String getNightPhrase() {
        return nightPhrase;
    }

    public final void setDayIcon(String dayIcon) {
        this.dayIcon = dayIcon.trim();
    }

    public final String getDayIcon() {
        return dayIcon;
    }

    public final void setNightIcon(String nightIcon) {
        this.nightIcon = nightIcon.trim();
    }

    public final String getNightIcon() {
        return nightIcon;
    }
    
    public final void setDateTime(String dateTime) {
        // Trimmed before storing; a null argument throws NullPointerException.
        this.dateTime = dateTime.trim();
    }

    public final String getDateTime() {
        return dateTime;
    }
    
    public final void setSunrise(String sunrise) {
        // Trimmed, while setSunset and the moon setters below store their value unchanged and
        // accept null.
        this.sunrise = sunrise.trim();
    }

    public final String getSunrise() {
        return sunrise;
    }
    
    public final void setSunset(String sunset) {
        // Stored as given, so surrounding whitespace and null both survive into getSunset and the
        // parcel.
        this.sunset = sunset;
    }

    public final String getSunset() {
        return sunset;
    }
    
    public final void setMoonrise(String moonrise) {
        this.moonrise = moonrise;
    }

    public final String getMoonrise() {
        return moonrise;
    }
    
    public final void setMoonset(String moonset) {
        this.moonset = moonset;
    }

    public final String getMoonset() {
        return moonset;
    }
    
    public final void setMoonPhase(String moonPhase) {
        this.moonPhase = moonPhase;
    }

    public final String getMoonPhase() {
        return moonPhase;
    }
    
    public final void setMoonAge(String moonAge) {
        this.moonAge = moonAge;
    }

    public final String getMoonAge() {
        return moonAge;
    }
    
    public final void setAqi(AQIInfo aqi) {
        // Stores the reference itself, so later changes made to that AQIInfo object are seen
        // through getAqi and by any copy.
        this.aqi = aqi;
    }

    public final AQIInfo getAqi() {
        return aqi;
    }
    
    public final void setAlert(AlertInfo alert) {
        // Stores the reference itself; a copy made afterwards shares this AlertInfo with the
        // original.
        this.alert = alert;
    }

    public final AlertInfo getAlert() {
        return alert;
    }
    
    public final void setSummary(String summary) {
        // Stored as given; summary, shortSummary and longSummary are three separate fields and
        // setting one leaves the others unchanged.
        this.summary = summary;
    }

    public final String getSummary() {
        return this.summary;
    }
    
    public final void setShortSummary(String summary) {
        this.shortSummary = summary;
    }

    public final String getShortSummary() {
        return this.shortSummary;
    }
    
    public final void setLongSummary(String summary) {
        this.longSummary = summary;
    }

    public final String getLongSummary() {
        return this.longSummary;
    }
    
    public final void setAlertTitle(String tempAlertTitle) {
        // Stored as given, null included; the same holds for every alert string setter that
        // follows.
        alertTitle = tempAlertTitle;
    }

    public final String getAlertTitle() {
        return this.alertTitle;
    }
    
    public final void setAlertDescription(String tempAlertDes) {
        alertDescription = tempAlertDes;
    }

    public final String getAlertDescription() {
        return this.alertDescription;
    }
    
    public final void setAlertLevel(String tempAlertLevel) {
        alertLevel = tempAlertLevel;
    }

    public final String getAlertLevel() {
        return this.alertLevel;
    }
    
    public final void setAlertStart(String tempAlertStart) {
        alertStart = tempAlertStart;
    }

    public final String getAlertStart() {
        return this.alertStart;
    }
    
    public final void setAlertEnd(String tempAlertEnd) {
        alertEnd = tempAlertEnd;
    }

    public final String getAlertEnd() {
        return this.alertEnd;
    }
    
    public final void setAlertUrl(String tempAlertUrl) {
        alertUrl = tempAlertUrl;
    }

    public final String getAlertUrl() {
        return this.alertUrl;
    }
    
    public final void setAlertSource(String tempAlertSource) {
        alertSource = tempAlertSource;
    }

    public final String getAlertSource() {
        return this.alertSource;
    }
    
    public final void setAlertNote(String tempAlertNote) {
        alertNote = tempAlertNote;
    }

    public final String getAlertNote() {
        return this.alertNote;
    }
    
    public final void setIcon(String icon_id) {
        // Stored untrimmed; null is accepted.
        icon = icon_id;
    }

    public final String getIcon() {
        return icon;
    }

    public final void setIconPhrase(String iconPhrase) {
        this.iconPhrase = iconPhrase;
    }

    public final String getIconPhrase() {
        return iconPhrase;
    }

    public final void setWindGust(String windGust) {
        this.windGust = windGust;
    }

    public final String getWindGust() {
        return windGust;
    }

    public final void setWindChill(String windChill) {
        this.windChill = windChill;
    }

    public final String getWindChill() {
        return windChill;
    }

    public final void setHeatIndex(String heatIndex) {
        this.heatIndex = heatIndex;
    }

    public final String getHeatIndex() {
        return heatIndex;
    }

    public final String getLocalTime() {
        return localTime;
    }

    public final void setLocalTime(String localTime) {
        // Trimmed before storing; a null argument throws NullPointerException.
        this.localTime = localTime.trim();
    }

    public final String getTimeOfDay() {
        return timeOfDay;
    }

    public final void setTimeOfDay(String timeofDay) {
        // Stored as given, null included.
        this.timeOfDay = timeofDay;
    }
    
    public final boolean isValid() {
        return valid;
    }
    
    // The flag is ignored; the message is always marked valid.
    public final void markValid(boolean flag) {
        this.valid = true;
    }
    
    public final String getLinkText() {
        return linkText;
    }

    public final void setLinkText(String linkText) {
        // Trimmed before storing; a null argument throws NullPointerException.
        this.linkText = linkText.trim();
    }

    /**
     * Builds a new Message through the no-argument constructor, then overwrites every field from
     * this one. Strings cannot be changed, so sharing them is harmless, but aqi and alert end up
     * as the same objects in both messages, and a change to either object shows in both.
     */
    public final Message copy() {
        Message message = new Message();
        message.locationKey = locationKey;
        message.locationName = locationName;
        message.adminArea = adminArea;
        message.country = country;
        message.countryCode = countryCode;
        message.weatherText = weatherText;
        message.temperature = temperature;
        message.humidity = humidity;
        message.windSpeed = windSpeed;
        message.windDirection = windDirection;
        message.pressure = pressure;
        message.visibility = visibility;
        message.uvIndex = uvIndex;
        message.cloudCover = cloudCover;
        message.dewPoint = dewPoint;
        message.feelsLike = feelsLike;
        message.url = url;
        message.source = source;
        message.precipitation = precipitation;
        message.precipChance = precipChance;
        message.tempHigh = tempHigh;
        message.tempLow = tempLow;
        message.dayForecast = dayForecast;
        message.nightForecast = nightForecast;
        message.dayPhrase = dayPhrase;
        message.nightPhrase = nightPhrase;
        message.dayIcon = dayIcon;
        message.nightIcon = nightIcon;
        message.dateTime = dateTime;
        message.sunrise = sunrise;
        message.sunset = sunset;
        message.moonrise = moonrise;
        message.moonset = moonset;
        message.moonPhase = moonPhase;
        message.moonAge = moonAge;
        message.aqi = aqi;
        
        // Overwrites the false set by the no-argument constructor, so a valid message copies as
        // valid.
        message.valid = valid;
        message.timeOfDay = timeOfDay;
        message.windGust = windGust;
        message.windChill = windChill;
        message.heatIndex = heatIndex;
        message.observedTime = observedTime;
        message.localTime = localTime;
        message.icon = icon;
        message.iconPhrase = iconPhrase;
        // Reference assignment: both messages now point at one AlertInfo.
        message.alert = alert;
        message.linkText = linkText;
        message.summary = summary;
        message.shortSummary = shortSummary;
        message.longSummary = longSummary;
        
        message.alertTitle = alertTitle;
        message.alertDescription = alertDescription;
        message.alertLevel = alertLevel;
        // Assignment order has no effect here, unlike the ordered reads and writes of the parcel
        // methods.
        message.alertEnd = alertEnd;
        message.alertStart = alertStart;
        message.alertUrl = alertUrl;
        message.alertSource = alertSource;
        message.alertNote = alertNote;
        return message;
    }

    @Override
    public int compareTo(Object o) {
        return 0;
    }

    @Override
    public int describeContents() {
        // Returns 0, declaring no special contents such as file descriptors in this object's own
        // flattened form.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the layout read back by the Parcel constructor; any change here must be
        // mirrored there field for field.
        dest.writeString(locationKey);
        dest.writeString(locationName);
        dest.writeString(adminArea);
        dest.writeString(country);
        dest.writeString(countryCode);
        dest.writeString(weatherText);
        dest.writeString(temperature);
        dest.writeString(humidity);
        dest.writeString(windSpeed);
        dest.writeString(windDirection);
        dest.writeString(pressure);
        dest.writeString(visibility);
        dest.writeString(uvIndex);
        dest.writeString(cloudCover);
        dest.writeString(dewPoint);
        dest.writeString(feelsLike);
        dest.writeString(url);
        dest.writeString(source);
        dest.writeString(precipitation);
        dest.writeString(precipChance);
        dest.writeString(tempHigh);
        dest.writeString(tempLow);
        dest.writeString(dayForecast);
        dest.writeString(nightForecast);
        dest.writeString(dayPhrase);
        dest.writeString(nightPhrase);
        dest.writeString(dayIcon);
        dest.writeString(nightIcon);
        dest.writeString(observedTime);
        dest.writeString(dateTime);
        dest.writeString(sunrise);
        dest.writeString(sunset);
        dest.writeString(moonrise);
        dest.writeString(moonset);
        dest.writeString(moonPhase);
        dest.writeString(moonAge);
        // writeParcelable records the nested object's class before its data, which is why the
        // reader supplies a class loader; a null aqi is written as null.
        dest.writeParcelable(aqi, flags);
        // Encoded as 1 for true and 0 for false because the value goes through writeInt.
        dest.writeInt(valid ? 1 : 0);
        dest.writeString(timeOfDay);
        dest.writeString(localTime);
        dest.writeString(windGust);
        dest.writeString(windChill);
        dest.writeString(heatIndex);
        dest.writeString(icon);
        dest.writeString(iconPhrase);
        // Written between iconPhrase and linkText, the position the Parcel constructor reads alert
        // from.
        dest.writeParcelable(alert, flags);
        dest.writeString(linkText);
        dest.writeString(summary);
        dest.writeString(shortSummary);
        dest.writeString(longSummary);
        
        // The alert strings close the parcel; fields added after them on both sides leave every
        // earlier position unchanged.
        dest.writeString(alertTitle);
        dest.writeString(alertDescription);
        dest.writeString(alertLevel);
        dest.writeString(alertStart);
        dest.writeString(alertEnd);
        dest.writeString(alertUrl);
        dest.writeString(alertSource);
        dest.writeString(alertNote);
    }

}
