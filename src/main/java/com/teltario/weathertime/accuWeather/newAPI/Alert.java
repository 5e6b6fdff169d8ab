/*
 * Holds one weather alert as fourteen string fields, with a no-argument constructor that sets
 * every field to an empty string and a full constructor that takes all fourteen values in a fixed
 * order. AlertParser fills instances through the full constructor and defaults any value it could
 * not read to an empty string, so an Alert from that path has empty text rather than null for
 * missing data. The setters still accept null.
 */
package com.teltario.weathertime.accuWeather.newAPI;

public class Alert {
	private String mAlertId;
	private String mCategory;
	private String mColor;
	private String mSummary;
	private String mCountryCode;
	private String mMobileLink;
	private String mDescripition;
	private String mSource;
	private String mText;
	/**
	 * The end and start times are each kept twice: once as the raw time text and once as an epoch
	 * value. The epoch value is also a string here, so callers must parse it before doing any
	 * arithmetic.
	 */
	private String mEndTime;
	private String mEpochEndTime;
	private String mStartTime;
	private String mEpochStartTime;
	private String mLastAction;

	/**
	 * Empty strings rather than null let callers display or compare fields without null checks.
	 */
	public Alert(){
		setmAlertId("");
		setmCategory("");
		setmColor("");
		setmSummary("");
		setmCountryCode("");
		setmMobileLink("");
		setmDescripition("");
		setmSource("");
		setmText("");
		setmEndTime("");
		setmEpochEndTime("");
		setmStartTime("");
		setmEpochStartTime("");
		setmLastAction("");
	}
	
	/**
	 * All arguments are positional Strings, so swapping two of them (for example EndTime and
	 * EpochEndTime) still compiles. Keep this order in step with the call at the end of
	 * AlertParser.parserAlert.
	 */
	public Alert(String AlertId, String Category, String Color, String Summary, String CountryCode,
		     	 String MobileLink, String Descripition, String Source, String Text,
		     	 String EndTime, String EpochEndTime, String StartTime, String EpochStartTime, String LastAction){
		setmAlertId(AlertId);
		setmCategory(Category);
		setmColor(Color);
		setmSummary(Summary);
		setmCountryCode(CountryCode);
		setmMobileLink(MobileLink);
		setmDescripition(Descripition);
		setmSource(Source);
		setmText(Text);
		setmEndTime(EndTime);
		setmEpochEndTime(EpochEndTime);
		setmStartTime(StartTime);
		setmEpochStartTime(EpochStartTime);
		setmLastAction(LastAction);
	}
	
	public String getmAlertId() {
		return mAlertId;
	}

	public void setmAlertId(String mAlertId) {
		this.mAlertId = mAlertId;
	}
	
	public String getmCategory() {
		return mCategory;
	}

	public void setmCategory(String mCategory) {
		this.mCategory = mCategory;
	}
	
	public String getmSummary() {
		return mSummary;
	}

	public void setmSummary(String mSummary) {
		this.mSummary = mSummary;
	}
	
	public void setmCountryCode(String mCountryCode) {
		this.mCountryCode = mCountryCode;
	}
	
	public String getmMobileLink() {
		return mMobileLink;
	}

	public void setmMobileLink(String mMobileLink) {
		this.mMobileLink = mMobileLink;
	}
	
	public String getmDescripition() {
		return mDescripition;
	}

	public void setmDescripition(String mDescripition) {
		this.mDescripition = mDescripition;
	}
	
	public String getmSource() {
		return mSource;
	}

	public void setmSource(String mSource) {
		this.mSource = mSource;
	}
	
	public String getmText() {
		return mText;
	}

	public void setmText(String mText) {
		this.mText = mText;
	}
	
	public String getmColor() {
		return mColor;
	}

	public void setmColor(String mColor) {
		this.mColor = mColor;
	}
	
	public String getmEndTime() {
		return mEndTime;
	}

	public void setmEndTime(String mEndTime) {
		this.mEndTime = mEndTime;
	}
	
	public String getmEpochEndTime() {
		return mEpochEndTime;
	}

	public void setmEpochEndTime(String mEpochEndTime) {
		this.mEpochEndTime = mEpochEndTime;
	}
	
	public String getmStartTime() {
		return mStartTime;
	}

	public void setmStartTime(String mStartTime) {
		this.mStartTime = mStartTime;
	}
	
	public String getmEpochStartTime() {
		return mEpochStartTime;
	}

	public void setmEpochStartTime(String mEpochStartTime) {
		this.mEpochStartTime = mEpochStartTime;
	}
	
	public String getmLastAction() {
		return mLastAction;
	}

	public void setmLastAction(String mLastAction) {
		this.mLastAction = mLastAction;
	}
}
