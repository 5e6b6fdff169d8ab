package com.teltario.weathertime.db.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One row of the widgetcity table (WidgetCityUtils names its columns). Ints start at -1 and strings
 * at "", which WidgetCityUtils leaves out of the values it writes, so an object that sets only some
 * fields updates only those columns; originCityWidget starts at 0 and is always written to one
 * widget's row, never to all of them.
 */
public final class WidgetCityInfo implements Parcelable {
    private String cityId = "";
    private int defaultWidget = -1;
    private int available = -1;
    private int widgetId = -1;
    private int currentLocation = -1;
    private int hSpan = -1;
    private int vSpan = -1;
    private int updateFreq = -1;
    private String device = "";
    private String tempUnits = "";
    private String showMode = "";
    private String windSpeedUnit = "";
    private int originCityWidget;

    public static final Parcelable.Creator<WidgetCityInfo> CREATOR = new WidgetCityInfoCreator();

    public WidgetCityInfo() {
    }

    // Reads the fields in the order writeToParcel writes them.
    WidgetCityInfo(Parcel in) {
        cityId = in.readString();
        defaultWidget = in.readInt();
        available = in.readInt();
        widgetId = in.readInt();
        currentLocation = in.readInt();
        hSpan = in.readInt();
        vSpan = in.readInt();
        updateFreq = in.readInt();
        device = in.readString();
        tempUnits = in.readString();
        showMode = in.readString();
        windSpeedUnit = in.readString();
        originCityWidget = in.readInt();
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cityId);
        dest.writeInt(defaultWidget);
        dest.writeInt(available);
        dest.writeInt(widgetId);
        dest.writeInt(currentLocation);
        dest.writeInt(hSpan);
        dest.writeInt(vSpan);
        dest.writeInt(updateFreq);
        dest.writeString(device);
        dest.writeString(tempUnits);
        dest.writeString(showMode);
        dest.writeString(windSpeedUnit);
        dest.writeInt(originCityWidget);
    }

    public final String getCityId() {
        return cityId;
    }

    public final void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public final int getDefaultWidget() {
        return defaultWidget;
    }

    public final void setDefaultWidget(int defaultWidget) {
        this.defaultWidget = defaultWidget;
    }

    public final int getAvailable() {
        return available;
    }

    public final void setAvailable(int available) {
        this.available = available;
    }

    public final int getWidgetId() {
        return widgetId;
    }

    public final void setWidgetId(int widgetId) {
        this.widgetId = widgetId;
    }

    public final int getCurrentLocation() {
        return currentLocation;
    }

    public final void setCurrentLocation(int currentLocation) {
        this.currentLocation = currentLocation;
    }

    public final int getHSpan() {
        return hSpan;
    }

    public final void setHSpan(int hSpan) {
        this.hSpan = hSpan;
    }

    public final int getVSpan() {
        return vSpan;
    }

    public final void setVSpan(int vSpan) {
        this.vSpan = vSpan;
    }

    public final int getUpdateFreq() {
        return updateFreq;
    }

    public final void setUpdateFreq(int updateFreq) {
        this.updateFreq = updateFreq;
    }

    public final String getDevice() {
        return device;
    }

    public final void setDevice(String device) {
        this.device = device;
    }

    public final String getTempUnits() {
        return tempUnits;
    }

    public final void setTempUnits(String tempUnits) {
        this.tempUnits = tempUnits;
    }

    public final String getShowMode() {
        return showMode;
    }

    public final void setShowMode(String showMode) {
        this.showMode = showMode;
    }

    public final String getWindSpeedUnit() {
        return windSpeedUnit;
    }

    public final void setWindSpeedUnit(String windSpeedUnit) {
        this.windSpeedUnit = windSpeedUnit;
    }

    public final int getOriginCityWidget() {
        return originCityWidget;
    }

    public final void setOriginCityWidget(int originCityWidget) {
        this.originCityWidget = originCityWidget;
    }

    // Names the database manager, the widget providers and the receiver use for the same columns.
    public final int getCityType() {
        return currentLocation;
    }
    public final void setCityType(int currentLocation) {
        this.currentLocation = currentLocation;
    }
    public final int getLocationType() {
        return currentLocation;
    }
    public final void setDefaultFlag(int defaultWidget) {
        this.defaultWidget = defaultWidget;
    }
    public final int getWidgetType() {
        return defaultWidget;
    }
    public final int getNumberId() {
        return available;
    }
    public final void setNumberId(int available) {
        this.available = available;
    }
    public final int getAutoUpdate() {
        return available;
    }
    public final void setAppWidgetId(int widgetId) {
        this.widgetId = widgetId;
    }
    public final void setUpdateFrequency(int updateFreq) {
        this.updateFreq = updateFreq;
    }
    public final void setDeviceType(String device) {
        this.device = device;
    }
    public final String getMode() {
        return device;
    }
    public final String getTempUnit() {
        return tempUnits;
    }
    public final void setTempUnit(String tempUnits) {
        this.tempUnits = tempUnits;
    }
    public final String getShowCityName() {
        return showMode;
    }
    public final void setShowCityName(String showMode) {
        this.showMode = showMode;
    }
    public final void setHomeCity(int originCityWidget) {
        this.originCityWidget = originCityWidget;
    }
}
