package com.dradenix.mjweather.request;

import com.dradenix.mjweather.provider.Weather;

/**
 * Receives the weather that MJWeatherSDK fetched or read from its cache.
 */
public interface DataListener {
    void success(Weather weather);

    void fail(String reason);
}
