/*
 * Declares three weather kinds: rain, snow and ice.
 */
package com.teltario.weathertime;

enum WeatherType { 
	RAIN, SNOW, ICE 
};
