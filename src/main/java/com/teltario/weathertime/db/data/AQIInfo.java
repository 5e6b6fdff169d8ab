/*
 * Holds one air-quality reading for a location: an overall index value, description, health
 * implications and level, readings for PM10, PM2.5, NO2, SO2, O3 and CO kept as strings, the site
 * name, when the data was published, and when it was stored. Every field is volatile and most
 * setters are synchronized, so a value written on one thread is visible to readers on another
 * without locking the getters. Instances travel as a Parcelable: writeToParcel flattens the fields
 * in a fixed order, and the Parcel constructor reads them back in that same order.
 */
package com.teltario.weathertime.db.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 包含所有AQI資料
 */
public final class AQIInfo
        implements Parcelable {
    /**
     * Text fields start as empty strings and pollutant fields start as "0", so a fresh object
     * returns non-null strings until a setter stores null; locationId is the one string left null.
     */
    private volatile String aqiDescription = "";
    private volatile String aqiImplications = "";
    private volatile int aqiLevel;
    private volatile String aqiValue = "";
    private volatile String coValue = "0";
    private volatile String locationId = null;
    private volatile String no2Value = "0";
    private volatile String o3Value = "0";
    private volatile String pm10Value = "0";
    private volatile String pm25Value = "0";
    private volatile String siteName = "";
    private volatile String publishDate = ""; // AQI資料更新時間
    private volatile String so2Value = "0";
    /**
     * Set through setUpdateTime; it is written to the Parcel but left out of toString, so it plays
     * no part in equals.
     */
    private volatile long updateTime;// 儲存db的時間

    /**
     * Android's Parcelable contract requires this public static field named CREATOR to rebuild
     * instances from a Parcel.
     */
    public static final Parcelable.Creator<AQIInfo> CREATOR = new AQIInfoCreator();

    public AQIInfo()
    {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, with updateTime as a long
     * first and aqiLevel as an int in sixth place; reordering either method alone shifts every
     * later value into the wrong field.
     */
    public AQIInfo(Parcel in) {
        this.updateTime = in.readLong();
        this.locationId = in.readString();
        this.aqiValue = in.readString();
        this.aqiDescription = in.readString();
        this.aqiImplications = in.readString();
        this.aqiLevel = in.readInt();
        this.pm10Value = in.readString();
        this.pm25Value = in.readString();
        this.no2Value = in.readString();
        this.so2Value = in.readString();
        this.o3Value = in.readString();
        this.coValue = in.readString();
        this.siteName = in.readString();
        this.publishDate = in.readString();
    }

    public final synchronized void setUpdateTime(long updateTime)
    {
        this.updateTime = updateTime;
    }
    public final synchronized void setAqiLevel(int mAQILevel) {
        aqiLevel = mAQILevel;
    }
    public final synchronized void setAqiValue(String mAQIValue) {
        aqiValue = mAQIValue;
    }

    public final synchronized void setAqiDescription(String mAQIDscription) {
        aqiDescription = mAQIDscription;
    }

    public final synchronized void setAqiImplications(String mAQIImplications) {
        aqiImplications = mAQIImplications;
    }

    public final void setLocationId(String locationId)
    {
        this.locationId = locationId;
    }

    public final synchronized void setPm10Value(String mPM10Value) {
        pm10Value = mPM10Value;
    }

    public final synchronized void setPm25Value(String mPM25Value) {
        pm25Value = mPM25Value;
    }

    public final synchronized void setNo2Value(String mNO2Value) {
        no2Value = mNO2Value;
    }

    public final synchronized void setSo2Value(String mSO2Value) {
        so2Value = mSO2Value;
    }

    public final synchronized void setO3Value(String mO3Value) {
        o3Value = mO3Value;
    }

    /**
     * Zero means the flattened form holds no file descriptors.
     */
    public final int describeContents()
    {
        return 0;
    }

    public final synchronized void setCoValue(String mCOValue) {
        coValue = mCOValue;
    }

    public final synchronized void setSiteName(String mSiteName) {
        siteName = mSiteName;
    }

    public final synchronized void setPublishDate(String date) {
        publishDate = date;
    }

    /**
     * Equality rests on the toString text, so two instances that differ only in updateTime or
     * locationId compare equal, and so would any object whose toString yields the same text.
     */
    public final boolean equals(Object obj)
    {
        boolean bool = false;
        if (obj != null)
        {
            if (obj.toString().equals(toString())) {
                bool = true;
            }
        }
        else {
            return bool;
        }
        return bool;
    }

    public final long getUpdateTime()
    {
        return updateTime;
    }

    public final String getAqiValue() {
        return aqiValue;
    }

    public final String getAqiDescription() {
        return aqiDescription;
    }

    public final String getAqiImplications() {
        return aqiImplications;
    }

    public final int getAqiLevel() {
        return aqiLevel;
    }

    public final String getPm10Value() {
        return pm10Value;
    }

    public final String getPm25Value() {
        return pm25Value;
    }

    public final String getNo2Value() {
        return no2Value;
    }

    public final String getSo2Value() {
        return so2Value;
    }

    public final String getO3Value() {
        return o3Value;
    }

    public final String getCoValue() {
        return coValue;
    }

    public final String getLocationId()
    {
        return locationId;
    }

    public final String getSiteName()
    {
        return siteName;
    }
    public final String getPublishDate() { return publishDate; }

    /**
     * Builds the text that equals compares; it includes every field except updateTime and
     * locationId.
     */
    public final String toString()
    {
        return "mAQIValue:" + aqiValue +
                ",mAQIDscription:" + aqiDescription +
                ",mAQIImplications:" + aqiImplications +
                ",mAQILevel:" + aqiLevel +
                "mPM10Value:" + pm10Value +
                ",mPM25Value:" + pm25Value +
                ",mNO2Value:" + no2Value +
                ",mSO2Value:" + so2Value +
                ",mO3Value:" + o3Value +
                ",mCOValue:" + coValue +
                ",mSiteName:" + siteName +
                ",mPublishDate:" + publishDate;
    }

    /**
     * The field order here must match the Parcel constructor; flags does not change what is
     * written.
     */
    public final void writeToParcel(Parcel dest, int flags)
    {
        dest.writeLong(this.updateTime);
        dest.writeString(this.locationId);
        dest.writeString(this.aqiValue);
        dest.writeString(this.aqiDescription);
        dest.writeString(this.aqiImplications);
        dest.writeInt(this.aqiLevel);
        dest.writeString(this.pm10Value);
        dest.writeString(this.pm25Value);
        dest.writeString(this.no2Value);
        dest.writeString(this.so2Value);
        dest.writeString(this.o3Value);
        dest.writeString(this.coValue);
        dest.writeString(this.siteName);
        dest.writeString(this.publishDate);
    }
}
