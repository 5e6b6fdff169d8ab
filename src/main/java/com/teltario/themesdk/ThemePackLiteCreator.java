/*
 * Rebuilds ThemePackLite objects from a parcel by passing its single string to
 * ThemePackLiteParser, and allocates typed arrays.
 */
package com.teltario.themesdk;

import android.os.Parcel;
import android.os.Parcelable;

final class ThemePackLiteCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(final Parcel source) {
        return ThemePackLiteParser.parse(source.readString());
    }

    @Override
    public final Object[] newArray(final int size) {
        return new ThemePackLite[size];
    }
}
