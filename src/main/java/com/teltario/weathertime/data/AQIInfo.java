/*
 * Holds one air-quality reading (an overall index value with its level, description and
 * implications text, plus four pollutant values kept as strings) and lets it cross Android
 * component boundaries as a Parcel. Setters are synchronized and fields volatile, so a value
 * written on one thread is visible to readers on another. The Parcel constructor, used by CREATOR,
 * must read fields in exactly the order writeToParcel writes them: three strings, one int, then
 * four strings. The toString text is also what equals compares.
 */
package com.teltario.weathertime.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * class to store AQI related Info.
 */

public final class AQIInfo implements Parcelable {
    public String getmAQIValue() { return mAQIValue; }
    public synchronized void setmAQIValue(String mAQIValue) { this.mAQIValue = mAQIValue; }
    public String getmAQIDscription() {return mAQIDscription; }
    public synchronized void setmAQIDscription(String mAQIDscription) { this.mAQIDscription = mAQIDscription; }
    public String getmAQIImplications() { return mAQIImplications; }
    public synchronized void setmAQIImplications(String mAQIImplications) {this.mAQIImplications = mAQIImplications;}
    public int getmAQILevel() {return mAQILevel; }
    public synchronized void setmAQILevel(int mAQILevel) { this.mAQILevel = mAQILevel;}
    public String getmPM10Value() { return mPM10Value; }
    public synchronized void setmPM10Value(String mPM10Value) { this.mPM10Value = mPM10Value; }
    public String getmPM25Value() { return mPM25Value; }
    public synchronized void setmPM25Value(String mPM25Value) { this.mPM25Value = mPM25Value; }
    public String getmNO2Value() { return mNO2Value; }
    public synchronized void setmNO2Value(String mNO2Value) { this.mNO2Value = mNO2Value; }
    public String getmSO2Value() { return mSO2Value; }
    public synchronized void setmSO2Value(String mSO2Value) { this.mSO2Value = mSO2Value; }

    /**
     * Text fields start empty and pollutant fields start at "0", so a freshly constructed instance
     * holds no null strings until a setter or a Parcel read replaces them.
     */
    private volatile String mAQIValue = "";
    private volatile String mAQIDscription = "";
    private volatile String mAQIImplications = "";
    /**
     * Left at the int default of 0 until set.
     */
    private volatile int mAQILevel;
    private volatile String mPM10Value = "0";
    private volatile String mPM25Value = "0";
    private volatile String mNO2Value = "0";
    private volatile String mSO2Value = "0";

    @Override
    public String toString(){
        // Builds a labelled text of all eight fields, and equals relies on this exact text.
        String sResult="";
        sResult = "mAQIValue:" + mAQIValue +
                ",mAQIDscription:" + mAQIDscription +
                ",mAQIImplications:" + mAQIImplications +
                ",mAQILevel:" + mAQILevel +
                "mPM10Value:" + mPM10Value +
                ",mPM25Value:" + mPM25Value +
                ",mNO2Value:" + mNO2Value +
                ",mSO2Value:" + mSO2Value;
        return sResult;
    }

    @Override
    public boolean equals(Object obj) {
        // Two objects are equal when their toString texts match, so two instances holding the same
        // eight values are equal; null is never equal.
        return obj != null && obj.toString().equals(toString());
    }

    public AQIInfo() {
    }

    /**
     * Any change to this read order shifts every later value, for example putting the level int
     * where a string is expected.
     */
    public AQIInfo(Parcel in){
        mAQIValue = in.readString();
        mAQIDscription = in.readString();
        mAQIImplications = in.readString();
        mAQILevel = in.readInt();
        mPM10Value = in.readString();
        mPM25Value = in.readString();
        mNO2Value = in.readString();
        mSO2Value = in.readString();
    }

    /**
     * Lets the Parcelable machinery rebuild instances; newArray only allocates an array of null
     * slots.
     */
    public static final Parcelable.Creator<AQIInfo> CREATOR
            = new Parcelable.Creator<AQIInfo>() {
        @Override
        public AQIInfo createFromParcel(Parcel in) {
            return new AQIInfo(in);
        }

        @Override
        public AQIInfo[] newArray(int size) {
            return new AQIInfo[size];
        }
    };

    @Override
	public int describeContents() {
        // Returns 0 because only strings and an int are written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
          dest.writeString(mAQIValue);
          dest.writeString(mAQIDscription);
          dest.writeString(mAQIImplications);
          dest.writeInt(mAQILevel);
          dest.writeString(mPM10Value);
          dest.writeString(mPM25Value);
          dest.writeString(mNO2Value);
          dest.writeString(mSO2Value);
    }
}
