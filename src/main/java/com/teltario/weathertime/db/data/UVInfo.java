package com.teltario.weathertime.db.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * UV level of a city with the texts shown for its band.
 */
public final class UVInfo implements Parcelable {
    private int level;
    private String description;
    private String recommendation;

    public static final Parcelable.Creator<UVInfo> CREATOR = new UVInfoCreator();

    public UVInfo() {
    }

    // Reads the fields in the order writeToParcel writes them.
    UVInfo(Parcel in) {
        level = in.readInt();
        description = in.readString();
        recommendation = in.readString();
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(level);
        dest.writeString(description);
        dest.writeString(recommendation);
    }

    public final int getLevel() {
        return level;
    }

    public final void setLevel(int level) {
        this.level = level;
    }

    public final String getDescription() {
        return description;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final String getRecommendation() {
        return recommendation;
    }

    public final void setRecommendation(String recommendation) {
        this.recommendation = recommendation;
    }
}
