/*
 * Wraps a wind speed as metric and imperial measurements; HourlyForecastParser fills only the
 * metric part and passes null for imperial.
 */
package com.teltario.weathertime.accuWeather.newAPI;

public class Speed {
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

	public Speed(Metric Metric,Metric Imperial){
		setMetric(Metric);
		setImperial(Imperial);
	}
}
