/*
 * Selects how CirclePercentView colours, scales and labels its value.
 */
package com.teltario.weathertime.customView;

public enum CircleType {
	HUMIDITY,
	PROBABILITY,
	PRECIPITATIONSNOW,
	PRECIPITATIONRAIN,
	UV,
}
