/*
 * Holds one tourist attraction record: location and area ids, type, sort order, name, title,
 * summary, address, phone, detail and category strings, plus the time it was stored. Fields are
 * volatile and most setters are synchronized, so a value set on one thread is seen by readers on
 * another. The object travels as a Parcelable, written by writeToParcel and read back by the
 * Parcel constructor in the same field order, with the update time last.
 */
package com.teltario.weathertime.db.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 包含所有旅遊資料
 */
public final class AttractionInfo
        implements Parcelable {
    // ID
    private volatile String locationId = null;

    // 類別
    private volatile String type = null;

    // 編號
    private volatile String mSortOrder = null;

    /**
     * Stays zero until setUpdateTime runs; unlike the string fields, it is parcelled as a long and
     * comes after all of them.
     */
    private volatile long mUpdateTime = 0;

    // 名稱
    private volatile String mName = null;

    // 標題
    private volatile String title = null;
    // 行政區域ID
    private volatile String areaId = null;

    // 旅遊景點內容簡介
    private volatile String summary = null;
    // 住址
    private volatile String address = null;
    // 連絡電話
    private volatile String phone = null;

    // 資訊網址
    private volatile String detail = null;
    // 主題
    private volatile String category = null;

    /**
     * Android's Parcelable contract requires this public static field named CREATOR to rebuild
     * instances from a Parcel.
     */
    public static final Parcelable.Creator<AttractionInfo> CREATOR = new AttractionInfoCreator();

    public AttractionInfo()
    {
    }

    /**
     * Every string field starts null and can stay null through a Parcel round trip, because
     * writeString and readString carry null. The read order is locationId, title, areaId, mName,
     * detail, category, type, summary, address, phone, mSortOrder, then mUpdateTime, and it must
     * match writeToParcel exactly.
     */
    public AttractionInfo(Parcel in) {
        this.locationId = in.readString();
        this.title = in.readString();
        this.areaId = in.readString();
        this.mName = in.readString();
        this.detail = in.readString();
        this.category = in.readString();
        this.type = in.readString();
        this.summary = in.readString();
        this.address = in.readString();
        this.phone = in.readString();
        this.mSortOrder = in.readString();
        this.mUpdateTime = in.readLong();
    }

    public final synchronized void setUpdateTime(long updateTime)
    {
        mUpdateTime = updateTime;
    }

    public final void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public final synchronized void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public final int describeContents()
    {
        return 0;
    }

    public final synchronized void setTitle(String title) {
        this.title = title;
    }

    public final synchronized void setDetail(String detail) {
        this.detail = detail;
    }

    public final synchronized void setCategory(String category) {
        this.category = category;
    }

    public final synchronized void setSummary(String summary) {
        this.summary = summary;
    }

    public final synchronized void setAddress(String address) {
        this.address = address;
    }

    public final synchronized void setPhone(String phone) {
        this.phone = phone;
    }

    public final String getLocationId() {
        return locationId;
    }

    /**
     * Compares toString text, which holds only mName and summary, so two attractions with the same
     * name and summary are equal even when their ids, address or type differ.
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

    public final String getName() {
        return mName;
    }

    public final String getSortOrder() {
        return mSortOrder;
    }

    public final String getType() {
        return type;
    }

    public final String getAreaId()
    {
        return areaId;
    }

    public final String getTitle() { return title; }

    public final String getDetail() {
        return detail;
    }

    public final String getCategory() { return category; }

    public final String getSummary()
    {
        return summary;
    }

    public final String getAddress()
    {
        return address;
    }

    public final String getPhone() { return phone; }

    public final long getUpdateTime() { return mUpdateTime; }

    public final synchronized void setName(String name) {
        mName = name;
    }

    public final synchronized void setSortOrder(String sortOrder) {
        mSortOrder = sortOrder;
    }

    public final synchronized void setType(String type) { this.type = type; }

    /**
     * Only the name and summary appear here, which also limits what equals compares.
     */
    public final String toString()
    {
        return "mAlertDescription:" + mName +
                ",mSummary:" + summary;
    }

    /**
     * The order must mirror the Parcel constructor; the long update time goes last here, whereas
     * AQIInfo and HourlyInfo write it first.
     */
    public final void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.locationId);
        dest.writeString(this.title);
        dest.writeString(this.areaId);
        dest.writeString(this.mName);
        dest.writeString(this.detail);
        dest.writeString(this.category);
        dest.writeString(this.type);
        dest.writeString(this.summary);
        dest.writeString(this.address);
        dest.writeString(this.phone);
        dest.writeString(this.mSortOrder);
        dest.writeLong(this.mUpdateTime);
    }
}
