package com.teltario.weathertime.db.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The display units, the single row of the weatherunits table (WeatherUnitsDao).
 */
public final class WeatherUnits implements Parcelable {
    private String temperatureUnit;
    private String speedUnit;
    private String pressureUnit;
    private String distanceUnit;

    public static final Parcelable.Creator<WeatherUnits> CREATOR = new WeatherUnitsCreator();

    public WeatherUnits() {
    }

    // Reads the fields in the order writeToParcel writes them.
    WeatherUnits(Parcel in) {
        temperatureUnit = in.readString();
        speedUnit = in.readString();
        pressureUnit = in.readString();
        distanceUnit = in.readString();
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(temperatureUnit);
        dest.writeString(speedUnit);
        dest.writeString(pressureUnit);
        dest.writeString(distanceUnit);
    }

    public final String getTemperatureUnit() {
        return temperatureUnit;
    }

    public final void setTemperatureUnit(String temperatureUnit) {
        this.temperatureUnit = temperatureUnit;
    }

    public final String getSpeedUnit() {
        return speedUnit;
    }

    public final void setSpeedUnit(String speedUnit) {
        this.speedUnit = speedUnit;
    }

    public final String getPressureUnit() {
        return pressureUnit;
    }

    public final void setPressureUnit(String pressureUnit) {
        this.pressureUnit = pressureUnit;
    }

    public final String getDistanceUnit() {
        return distanceUnit;
    }

    public final void setDistanceUnit(String distanceUnit) {
        this.distanceUnit = distanceUnit;
    }

    // Setters under the names the widget provider uses.
    public final void setTempUnit(String temperatureUnit) {
        this.temperatureUnit = temperatureUnit;
    }
    public final void setWindSpeedUnit(String speedUnit) {
        this.speedUnit = speedUnit;
    }
}
