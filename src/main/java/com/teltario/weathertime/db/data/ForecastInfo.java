package com.teltario.weathertime.db.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One day of a city's forecast, one row of the forecast table (ForecastDao names its columns).
 */
public final class ForecastInfo implements Parcelable {
    private String locationId;
    private String day;
    private String sunRise;
    private String sunSet;
    private String highTempDay;
    private String lowTempDay;
    private String highTempNight;
    private String lowTempNight;
    private String feelHighTemp;
    private String feelLowTemp;
    private String iconDay;
    private String iconNight;
    private String description;
    private String date;
    private String rainProbability;
    private String information;
    private String information2;
    private String nightDescription;

    public static final Parcelable.Creator<ForecastInfo> CREATOR = new ForecastInfoCreator();

    public ForecastInfo() {
    }

    // Reads the fields in the order writeToParcel writes them.
    ForecastInfo(Parcel in) {
        locationId = in.readString();
        day = in.readString();
        sunRise = in.readString();
        sunSet = in.readString();
        highTempDay = in.readString();
        lowTempDay = in.readString();
        highTempNight = in.readString();
        lowTempNight = in.readString();
        feelHighTemp = in.readString();
        feelLowTemp = in.readString();
        iconDay = in.readString();
        iconNight = in.readString();
        description = in.readString();
        date = in.readString();
        rainProbability = in.readString();
        information = in.readString();
        information2 = in.readString();
        nightDescription = in.readString();
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(locationId);
        dest.writeString(day);
        dest.writeString(sunRise);
        dest.writeString(sunSet);
        dest.writeString(highTempDay);
        dest.writeString(lowTempDay);
        dest.writeString(highTempNight);
        dest.writeString(lowTempNight);
        dest.writeString(feelHighTemp);
        dest.writeString(feelLowTemp);
        dest.writeString(iconDay);
        dest.writeString(iconNight);
        dest.writeString(description);
        dest.writeString(date);
        dest.writeString(rainProbability);
        dest.writeString(information);
        dest.writeString(information2);
        dest.writeString(nightDescription);
    }

    public final String getLocationId() {
        return locationId;
    }

    public final void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public final String getDay() {
        return day;
    }

    public final void setDay(String day) {
        this.day = day;
    }

    public final String getSunRise() {
        return sunRise;
    }

    public final void setSunRise(String sunRise) {
        this.sunRise = sunRise;
    }

    public final String getSunSet() {
        return sunSet;
    }

    public final void setSunSet(String sunSet) {
        this.sunSet = sunSet;
    }

    public final String getHighTempDay() {
        return highTempDay;
    }

    public final void setHighTempDay(String highTempDay) {
        this.highTempDay = highTempDay;
    }

    public final String getLowTempDay() {
        return lowTempDay;
    }

    public final void setLowTempDay(String lowTempDay) {
        this.lowTempDay = lowTempDay;
    }

    public final String getHighTempNight() {
        return highTempNight;
    }

    public final void setHighTempNight(String highTempNight) {
        this.highTempNight = highTempNight;
    }

    public final String getLowTempNight() {
        return lowTempNight;
    }

    public final void setLowTempNight(String lowTempNight) {
        this.lowTempNight = lowTempNight;
    }

    public final String getFeelHighTemp() {
        return feelHighTemp;
    }

    public final void setFeelHighTemp(String feelHighTemp) {
        this.feelHighTemp = feelHighTemp;
    }

    public final String getFeelLowTemp() {
        return feelLowTemp;
    }

    public final void setFeelLowTemp(String feelLowTemp) {
        this.feelLowTemp = feelLowTemp;
    }

    public final String getIconDay() {
        return iconDay;
    }

    public final void setIconDay(String iconDay) {
        this.iconDay = iconDay;
    }

    public final String getIconNight() {
        return iconNight;
    }

    public final void setIconNight(String iconNight) {
        this.iconNight = iconNight;
    }

    public final String getDescription() {
        return description;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final String getDate() {
        return date;
    }

    public final void setDate(String date) {
        this.date = date;
    }

    public final String getRainProbability() {
        return rainProbability;
    }

    public final void setRainProbability(String rainProbability) {
        this.rainProbability = rainProbability;
    }

    public final String getInformation() {
        return information;
    }

    public final void setInformation(String information) {
        this.information = information;
    }

    public final String getInformation2() {
        return information2;
    }

    public final void setInformation2(String information2) {
        this.information2 = information2;
    }

    public final String getNightDescription() {
        return nightDescription;
    }

    public final void setNightDescription(String nightDescription) {
        this.nightDescription = nightDescription;
    }

    // Names the page, the widgets and the app icon read the same values under.
    public final String getHighTemperature() {
        return highTempDay;
    }
    public final String getHighTemp() {
        return highTempDay;
    }
    public final String getMaxTemperature() {
        return highTempDay;
    }
    public final String getLowTemperature() {
        return lowTempDay;
    }
    public final String getLowTemp() {
        return lowTempDay;
    }
    public final String getMinTemperature() {
        return lowTempDay;
    }
    public final String getDayIcon() {
        return iconDay;
    }
    public final String getIconCode() {
        return iconDay;
    }
    public final String getWeatherCode() {
        return iconDay;
    }
    public final String getNightIcon() {
        return iconNight;
    }
    public final String getRealFeelHighTemperature() {
        return feelHighTemp;
    }
    public final String getRealFeelLowTemperature() {
        return feelLowTemp;
    }
    public final String getSunrise() {
        return sunRise;
    }
    public final String getSunset() {
        return sunSet;
    }
}
