package com.dradenix.mjweather.provider;

/**
 * One row of the weather provider: the server's weather JSON for a city id or a place, and the
 * time it was fetched (epoch milliseconds, in expireTime).
 */
public class Weather {
    public String weatherData;
    public String cityId;
    public String latitude;
    public String lonitude;
    public String expireTime;
}
