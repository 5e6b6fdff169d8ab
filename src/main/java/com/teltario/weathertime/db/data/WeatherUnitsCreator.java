/*
 * Rebuilds WeatherUnits objects by handing each Parcel to the WeatherUnits Parcel constructor, and
 * makes WeatherUnits arrays of the requested size.
 */
package com.teltario.weathertime.db.data;

import android.os.Parcel;
import android.os.Parcelable;

final class WeatherUnitsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new WeatherUnits(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new WeatherUnits[size];
    }
}
