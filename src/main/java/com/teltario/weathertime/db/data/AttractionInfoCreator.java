/*
 * Rebuilds AttractionInfo objects by handing each Parcel to the AttractionInfo Parcel constructor,
 * and makes AttractionInfo arrays of the requested size.
 */
package com.teltario.weathertime.db.data;

import android.os.Parcel;
import android.os.Parcelable;

final class AttractionInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new AttractionInfo(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AttractionInfo[size];
    }
}
