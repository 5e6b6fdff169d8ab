package com.teltario.weathertime.data.weathergainfo;

/**
 * For google analytics
 */
public enum GAForecast {
    /**
     * LAUNCHED maps to action "launched"; every other value falls to "toadd" in
     * WeatherGAEventInfoForecast.
     */
    LAUNCHED,TOADD;
}
