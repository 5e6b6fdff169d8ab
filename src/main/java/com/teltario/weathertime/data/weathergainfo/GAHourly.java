package com.teltario.weathertime.data.weathergainfo;

/**
 * For google analytics
 */
public enum GAHourly {
    /**
     * LAUNCHED maps to action "launched"; any other value becomes "toadd" in
     * WeatherGAEventInfoHourly.
     */
    LAUNCHED,TOADD;
}
