/*
 * Rebuilds ForecastInfo objects by handing each Parcel to the ForecastInfo Parcel constructor, and
 * makes ForecastInfo arrays of the requested size.
 */
package com.teltario.weathertime.db.data;

import android.os.Parcel;
import android.os.Parcelable;

final class ForecastInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new ForecastInfo(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ForecastInfo[size];
    }
}
