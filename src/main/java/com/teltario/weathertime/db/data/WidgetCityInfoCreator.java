/*
 * Rebuilds WidgetCityInfo objects by handing each Parcel to the WidgetCityInfo Parcel constructor,
 * and makes WidgetCityInfo arrays of the requested size.
 */
package com.teltario.weathertime.db.data;

import android.os.Parcel;
import android.os.Parcelable;

final class WidgetCityInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new WidgetCityInfo(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new WidgetCityInfo[size];
    }
}
