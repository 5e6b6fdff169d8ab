/*
 * Holds temperature measurements in one of two shapes: a minimum and maximum pair, as
 * ForecastParser builds for actual and real-feel values, or a metric and imperial pair. Each
 * constructor fills only its own pair and leaves the other fields null; the no-argument
 * constructor leaves all four null.
 */
package com.teltario.weathertime.accuWeather.newAPI;

public class Temperature {
	
	private Metric mMinimum;

	public Metric getMinimum() {
		return mMinimum;
	}

	public void setMinimum(Metric mMinimum) {
		this.mMinimum = mMinimum;
	}

	private Metric mMaximum;

	public Metric getMaximum() {
		return mMaximum;
	}

	public void setMaximum(Metric mMaximum) {
		this.mMaximum = mMaximum;
	}

	public Temperature(){
		
	}
	
	public Temperature(Metric Minimum,Metric Maximum){
		setMinimum(Minimum);
		setMaximum(Maximum);
	}

	private Metric mMetric;

	public Metric getMetric() {
		return mMetric;
	}

	public void setMetric(Metric mMetric) {
		this.mMetric = mMetric;
	}

	private Metric mImperial;
	
	public void setImperial(Metric mImperial) {
		this.mImperial = mImperial;
	}

	public Temperature(Metric objMetric,Metric Imperial,boolean isMetric){
		setMetric(objMetric);
		setImperial(Imperial);
	}
}
