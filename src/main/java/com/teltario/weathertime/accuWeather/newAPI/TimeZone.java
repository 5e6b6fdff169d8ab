/*
 * Holds a time zone's code, name and GMT offset as strings, all set through the setters; only the
 * offset has a getter.
 */
package com.teltario.weathertime.accuWeather.newAPI;

public class TimeZone {
	
	private String mCode;
	private String mName;
	private String mGmtOffset;
	
	public void setCode(String str) {
		this.mCode = str;
	}
	public void setName(String str) {
		this.mName = str;
	}
	public String getGmtOffset() {
		return mGmtOffset;
	}
	public void setGmtOffset(String str) {
		this.mGmtOffset = str;
	}
	public TimeZone(String Code, String Name, String GmtOffset) {
		setCode(Code);
		setName(Name);
		setGmtOffset(GmtOffset);
	}
}
