/*
 * Link kinds the browser can open. SpinnerItemSelectedListener picks one by spinner position, so
 * reordering the constants changes which kind a position selects.
 */
package com.teltario.weathertime.browser;

public enum BrowserLinkType
{
	CURRENTWEATHER,
	HOURLYFORECAST,
	EXTENDEDFORECAST,
	UVINDEXFORECAST,
	DAYNIGHTFORECAST,
	THREEDAYFORECAST,
	WEEKENDFORECAST,
	MONTHOUTLOOK,
	ALERT,
	HEALTHFORECASTS,
	TRAVELFORECASTS,
	OUTDOORFORECASTS,
	HOMEGARDENFORECASTS,
	MAPS,
	PSI,
	TRIPADVISOR
}
