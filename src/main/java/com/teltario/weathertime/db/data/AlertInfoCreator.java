/*
 * Rebuilds AlertInfo objects by handing each Parcel to the AlertInfo Parcel constructor, and makes
 * AlertInfo arrays of the requested size.
 */
package com.teltario.weathertime.db.data;

import android.os.Parcel;
import android.os.Parcelable;

final class AlertInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new AlertInfo(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AlertInfo[size];
    }
}
