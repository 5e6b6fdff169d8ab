/*
 * Rebuilds HourlyInfo objects by handing each Parcel to the HourlyInfo Parcel constructor, and
 * makes HourlyInfo arrays of the requested size.
 */
package com.teltario.weathertime.db.data;

import android.os.Parcel;
import android.os.Parcelable;

final class HourlyInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new HourlyInfo(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new HourlyInfo[size];
    }
}
