/*
 * Rebuilds AQIInfo objects by handing each Parcel to the AQIInfo Parcel constructor, and makes
 * AQIInfo arrays of the requested size.
 */
package com.teltario.weathertime.db.data;

import android.os.Parcel;
import android.os.Parcelable;

final class AQIInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new AQIInfo(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AQIInfo[size];
    }
}
