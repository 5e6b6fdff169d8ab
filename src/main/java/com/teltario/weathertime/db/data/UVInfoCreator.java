/*
 * Rebuilds UVInfo objects by handing each Parcel to the UVInfo Parcel constructor, and makes
 * UVInfo arrays of the requested size.
 */
package com.teltario.weathertime.db.data;

import android.os.Parcel;
import android.os.Parcelable;

final class UVInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new UVInfo(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new UVInfo[size];
    }
}
