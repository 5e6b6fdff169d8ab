package com.dradenix.mjweather.callback;

import com.dradenix.mjweather.provider.Weather;

/**
 * Result of a WeatherOperate query of the weather provider.
 */
public interface QueryDataListener {
    void success(Weather weather);

    void fail(String reason);
}
