/*
 * Serves as NewCityWeatherInfo.CREATOR: it hands each Parcel to the NewCityWeatherInfo Parcel
 * constructor and makes arrays of the requested size.
 */
package com.teltario.weathertime.db.data;

import android.os.Parcel;
import android.os.Parcelable;

final class NewCityWeatherInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new NewCityWeatherInfo(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new NewCityWeatherInfo[size];
    }
}
