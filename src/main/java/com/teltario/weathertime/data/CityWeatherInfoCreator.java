/*
 * Rebuilds CityWeatherInfo objects for the Parcelable framework by passing the Parcel to the
 * class's Parcel constructor, and allocates typed arrays of it.
 */
package com.teltario.weathertime.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator that rebuilds CityWeatherInfo objects from a Parcel
 */
final class CityWeatherInfoCreator implements Parcelable.Creator<CityWeatherInfo> {

    @Override
    public CityWeatherInfo createFromParcel(Parcel source) {
        return new CityWeatherInfo(source);
    }

    @Override
    public CityWeatherInfo[] newArray(int size) {
        return new CityWeatherInfo[size];
    }

}
