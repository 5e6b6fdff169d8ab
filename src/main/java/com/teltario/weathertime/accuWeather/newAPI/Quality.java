/*
 * Holds a value, category and category value as strings; ForecastParser fills one from the sixth
 * AirAndPollen entry, or with three empty strings when that entry is absent.
 */
package com.teltario.weathertime.accuWeather.newAPI;

public class Quality {
	
	private String mValue;

	public String getValue() {
		return mValue;
	}

	public void setValue(String mValue) {
		this.mValue = mValue;
	}

	private String mCategory;

	public void setCategory(String mCategory) {
		this.mCategory = mCategory;
	}

	private String mCategoryValue;

	public void setCategoryValue(String mCategoryValue) {
		this.mCategoryValue = mCategoryValue;
	}

	public Quality(String Value,String Category,String CategoryValue) {
		setValue(Value);
		setCategory(Category);
		setCategoryValue(CategoryValue);
	}	
}
