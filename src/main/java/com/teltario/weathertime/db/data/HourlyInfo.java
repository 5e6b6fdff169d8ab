/*
 * Holds one hour of forecast for a location: the hour's time, wind direction and speed, UV level,
 * chance of precipitation, feels-like temperature, weather icon and temperature, plus an update
 * time. Unlike AQIInfo and AttractionInfo, its fields are not volatile and its setters are not
 * synchronized. It is Parcelable, flattened by writeToParcel and rebuilt by the Parcel constructor
 * in one fixed field order.
 */
package com.teltario.weathertime.db.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 存放逐小時預報的資料object
 */
public class HourlyInfo
        implements Parcelable {
    // 城市id
    private String locationId = null;

    // 逐小時時間
    private String time = null;

    // 風向
    private String windDirection = null;

    // 風速
    private String windSpeed = null;

    // 紫外線
    private int uvLevel;

    // 降雨機率
    private String precip = null;

    // 體感溫度
    private String realfeel = null;

    // 天氣圖示
    private String weatherIcon = null;

    // 溫度
    private String temperature = null;

    // 更新時間
    private long updateTime;

    /**
     * Android's Parcelable contract requires this public static field named CREATOR to rebuild
     * instances from a Parcel.
     */
    public static final Parcelable.Creator<HourlyInfo> CREATOR = new HourlyInfoCreator();

    public HourlyInfo()
    {
    }

    /**
     * The read order is updateTime, locationId, time, windDirection, windSpeed, uvLevel as an int,
     * then precip, realfeel, weatherIcon and temperature; writeToParcel must write the same order
     * and types.
     */
    public HourlyInfo(Parcel in) {
        this.updateTime = in.readLong();
        this.locationId = in.readString();
        this.time = in.readString();
        this.windDirection = in.readString();
        this.windSpeed = in.readString();
        this.uvLevel = in.readInt();
        this.precip = in.readString();
        this.realfeel = in.readString();
        this.weatherIcon = in.readString();
        this.temperature = in.readString();
    }

    public final void setUvLevel(int UVLevel) {
        this.uvLevel = UVLevel;
    }

    public final void setTemperature(String mTemperature) {
        this.temperature = mTemperature;
    }

    public final void setWeatherIcon(String mWeatherIcon) {
        this.weatherIcon = mWeatherIcon;
    }

    public final void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public final void setTime(String Time) {
        this.time = Time;
    }

    public final void setWindDirection(String windDirection) {
        this.windDirection = windDirection;
    }

    public final void setWindSpeed(String windSpeed) {
        this.windSpeed = windSpeed;
    }

    public final void setPrecip(String precip) {
        this.precip = precip;
    }

    public final void setRealfeel(String realfeel) {
        this.realfeel = realfeel;
    }

    /**
     * Not final, unlike the accessors; a subclass may override it along with equals, toString and
     * writeToParcel, since the class itself is not final.
     */
    public int describeContents()
    {
        return 0;
    }

    /**
     * Starts from true and clears it on null or on differing toString text; because toString
     * leaves out locationId and updateTime, two forecasts with the same hourly values at different
     * locations compare equal.
     */
    public boolean equals(Object obj)
    {
        boolean bool = true;
        if (obj == null) {
            bool = false;
        } else if (!obj.toString().equals(toString())) {
            bool = false;
        }
        return bool;
    }

    public final String getWeatherIcon() {
        return weatherIcon;
    }

    public final String getLocationId() {
        return locationId;
    }

    public final String getTemperature() {
        return temperature;
    }

    public final String getTime()
    {
        return time;
    }

    public final String getWindDirection() {
        return windDirection;
    }

    public final String getWindSpeed() {
        return windSpeed;
    }

    public final int getUvLevel() {
        return uvLevel;
    }

    public final String getPrecip() {
        return  precip;
    }

    public final String getRealfeel() {
        return realfeel;
    }

    /**
     * Supplies the text for equals and covers every field except locationId and updateTime.
     */
    public String toString()
    {
        return "mTime:" + time +
                ",mWindDirection:" + windDirection +
                ",mWindSpeed:" + windSpeed +
                ",mUVLevel:" + uvLevel +
                "mPrecip:" + precip +
                ",mRealfeel:" + realfeel +
                ",mWeatherIcon:" + weatherIcon +
                ",mTemperature:" + temperature;
    }

    /**
     * Uses the same order and types as the Parcel constructor; flags does not change what is
     * written.
     */
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeLong(this.updateTime);
        dest.writeString(this.locationId);
        dest.writeString(this.time);
        dest.writeString(this.windDirection);
        dest.writeString(this.windSpeed);
        dest.writeInt(this.uvLevel);
        dest.writeString(this.precip);
        dest.writeString(this.realfeel);
        dest.writeString(this.weatherIcon);
        dest.writeString(this.temperature);
    }
}
