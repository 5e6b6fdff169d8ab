/*
 * Holds one city's location and weather fields and carries them between Android components as a
 * Parcelable. Setters fill the fields and getters read them. writeToParcel writes every field in a
 * fixed order, and the Parcel constructor reads them back in exactly that order, so the two must
 * always change together. Equality and toString look only at city id, city name, admin area and
 * country, not at any weather data.
 */
package com.teltario.weathertime.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.teltario.weathertime.accuWeather.Message;
import com.teltario.weathertime.db.data.HourlyInfo;

import java.util.List;

/**
 * class CityWeatherInfo store weather information of city weather
 */
public final class CityWeatherInfo implements Parcelable {
    /**
     * Android finds this public static field by name when it unmarshals a CityWeatherInfo;
     * reconstruction is delegated to CityWeatherInfoCreator.
     */
    public static final Parcelable.Creator<CityWeatherInfo> CREATOR = new CityWeatherInfoCreator();

    /**
     * Every field is volatile, so a getter called on another thread sees the latest value stored
     * by a setter without taking the instance lock.
     */
    private volatile String cityId = null;
    private volatile String cityName = null;

    private volatile String country = null;
    private volatile String adminArea = null;
    private volatile String postalCode = null;

    private volatile String locationKey = null;
    private volatile String timeZone = null;
    private volatile String localTime = null;
    private volatile String updateTime = null;
    private volatile boolean isDaytime = false;
    private volatile boolean isCurrent = false;

    private volatile List<Message> mMessages = null;
    private volatile int weatherIcon;
    private volatile List<HourlyInfo> hourlyInfos = null;
    private volatile String summary = null;
    private volatile String countryCode = null;

    private volatile String weatherText = null;
    private volatile String iconUrl = null;
    private volatile String detail = null;

    /**
     * Leaves every reference field null, both flags false and weatherIcon 0.
     */
    public CityWeatherInfo() {

    }

    /**
     * Each read must match the type and position of the write in writeToParcel; reading one field
     * out of order shifts every field after it.
     */
    public CityWeatherInfo(Parcel in) {
        cityId = in.readString();
        cityName = in.readString();

        country = in.readString();
        adminArea = in.readString();
        postalCode = in.readString();

        locationKey = in.readString();
        timeZone = in.readString();
        localTime = in.readString();
        updateTime = in.readString();
        // The flags were written as 1 or 0. For those values, the ==1 test used for isDaytime and
        // the !=0 test used for isCurrent give the same result.
        isDaytime = (in.readInt() == 1);
        isCurrent = (in.readInt() != 0);
        weatherIcon = in.readInt();

        // The element class's loader is passed so Message and HourlyInfo objects can be rebuilt. A
        // list written as null by writeList comes back as null.
        mMessages = in.readArrayList(Message.class.getClassLoader());
        hourlyInfos = in.readArrayList(HourlyInfo.class.getClassLoader());
        summary = in.readString();

        countryCode = in.readString();
        weatherText = in.readString();
        iconUrl = in.readString();
        detail = in.readString();
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getMessages.
     */
    public synchronized void setMessages(List<Message> list) {
        mMessages = list;
    }

    public synchronized void setWeatherIcon(int icon) {
        weatherIcon = icon;
    }

    public synchronized void setLocationKey(String k) {
        locationKey = k;
    }

    public synchronized void setLocalTime(String time) {
        localTime = time;
    }

    public synchronized void setUpdateTime(String time) {
        updateTime = time;
    }

    public void setWeatherText(String text) {
        weatherText = text;
    }

    public synchronized void setDetail(String d) {
        detail = d;
    }

    public synchronized void setCityName(String name) {
        cityName = name;
    }

    public void setSummary(String s) {
        summary = s;
    }

    public synchronized void setCityId(String id) {
        cityId = id;
    }

    public synchronized void setCountry(String name) {
        country = name;
    }

    public synchronized void setAdminArea(String name) {
        adminArea = name;
    }

    public synchronized void setPostalCode(String code) {
        postalCode = code;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        // Two objects are equal when their toString texts match. For example, both with cityId
        // "1", cityName "A", adminArea "B" and country "C" are equal, whatever their weather, icon
        // or times. A null argument gives false.
        return ((o != null) && o.toString().equals(this.toString()));
    }

    public boolean isCurrent() {
        return isCurrent;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public List<Message> getMessages() {
        return mMessages;
    }

    public boolean isDaytime() {
        return isDaytime;
    }

    public int getWeatherIcon() {
        return weatherIcon;
    }

    public List<HourlyInfo> getHourlyInfos() {
        return hourlyInfos;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getWeatherText() {
        return weatherText;
    }

    public String getDetail() {
        return detail;
    }

    public String getSummary() {
        return summary;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCountry() {
        return country;
    }

    public String getAdminArea() {
        return adminArea;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getLocationKey() {
        return locationKey;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public String getLocalTime() {
        return localTime;
    }

    public void setCountryCode(String c) {
        countryCode = c;
    }

    public String toString() {
        // Null fields print as the text "null", so a null cityId and the literal string "null"
        // produce the same text and compare equal.
        return "mCityId:" + this.cityId + ",mCityName:" + this.cityName +
                ",mAdminArea:" + this.adminArea + ",mCountry:" + this.country;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the wire format that the Parcel constructor reads back.
        dest.writeString(cityId);
        dest.writeString(cityName);

        dest.writeString(country);
        dest.writeString(adminArea);
        dest.writeString(postalCode);

        dest.writeString(locationKey);
        dest.writeString(timeZone);
        dest.writeString(localTime);
        dest.writeString(updateTime);
        // Booleans go out as 1 for true and 0 for false, because the parcel here is written with
        // ints only.
        dest.writeInt(isDaytime ? 1 : 0);
        dest.writeInt(isCurrent ? 1 : 0);
        dest.writeInt(weatherIcon);

        // writeList writes each element, so every Message and HourlyInfo must be a type a Parcel
        // can write.
        dest.writeList(mMessages);
        dest.writeList(hourlyInfos);
        dest.writeString(summary);

        dest.writeString(countryCode);

        dest.writeString(weatherText);
        dest.writeString(iconUrl);
        dest.writeString(detail);
    }
}
