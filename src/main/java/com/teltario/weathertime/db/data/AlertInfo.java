package com.teltario.weathertime.db.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A weather alert of one city, one row of the alertinfo table (AlertInfoDao names its columns).
 */
public final class AlertInfo implements Parcelable {
    private String cityId;
    private String alertId;
    private String category;
    private String alertDescription;
    private String color;
    private String source;
    private String summary;
    private String detailText;
    private String mobileLink;
    private String endTime;
    private String startTime;
    private String status;
    private long epochEndTime;
    private long epochStartTime;

    public static final Parcelable.Creator<AlertInfo> CREATOR = new AlertInfoCreator();

    public AlertInfo() {
    }

    // Reads the fields in the order writeToParcel writes them.
    AlertInfo(Parcel in) {
        cityId = in.readString();
        alertId = in.readString();
        category = in.readString();
        alertDescription = in.readString();
        color = in.readString();
        source = in.readString();
        summary = in.readString();
        detailText = in.readString();
        mobileLink = in.readString();
        endTime = in.readString();
        startTime = in.readString();
        status = in.readString();
        epochEndTime = in.readLong();
        epochStartTime = in.readLong();
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cityId);
        dest.writeString(alertId);
        dest.writeString(category);
        dest.writeString(alertDescription);
        dest.writeString(color);
        dest.writeString(source);
        dest.writeString(summary);
        dest.writeString(detailText);
        dest.writeString(mobileLink);
        dest.writeString(endTime);
        dest.writeString(startTime);
        dest.writeString(status);
        dest.writeLong(epochEndTime);
        dest.writeLong(epochStartTime);
    }

    public final String getCityId() {
        return cityId;
    }

    public final void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public final String getAlertId() {
        return alertId;
    }

    public final void setAlertId(String alertId) {
        this.alertId = alertId;
    }

    public final String getCategory() {
        return category;
    }

    public final void setCategory(String category) {
        this.category = category;
    }

    public final String getAlertDescription() {
        return alertDescription;
    }

    public final void setAlertDescription(String alertDescription) {
        this.alertDescription = alertDescription;
    }

    public final String getColor() {
        return color;
    }

    public final void setColor(String color) {
        this.color = color;
    }

    public final String getSource() {
        return source;
    }

    public final void setSource(String source) {
        this.source = source;
    }

    public final String getSummary() {
        return summary;
    }

    public final void setSummary(String summary) {
        this.summary = summary;
    }

    public final String getDetailText() {
        return detailText;
    }

    public final void setDetailText(String detailText) {
        this.detailText = detailText;
    }

    public final String getMobileLink() {
        return mobileLink;
    }

    public final void setMobileLink(String mobileLink) {
        this.mobileLink = mobileLink;
    }

    public final String getEndTime() {
        return endTime;
    }

    public final void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public final String getStartTime() {
        return startTime;
    }

    public final void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public final String getStatus() {
        return status;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final long getEpochEndTime() {
        return epochEndTime;
    }

    public final void setEpochEndTime(long epochEndTime) {
        this.epochEndTime = epochEndTime;
    }

    public final long getEpochStartTime() {
        return epochStartTime;
    }

    public final void setEpochStartTime(long epochStartTime) {
        this.epochStartTime = epochStartTime;
    }

    // Names the page, the widgets and the city search read the same values under.
    public final String getDescription() {
        return alertDescription;
    }
    public final long getExpireTime() {
        return epochEndTime;
    }
}
