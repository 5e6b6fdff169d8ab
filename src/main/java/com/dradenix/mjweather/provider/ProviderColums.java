package com.dradenix.mjweather.provider;

import android.net.Uri;

public class ProviderColums {
    public static final class WeatherColums {
        public static final Uri CONTENT_URI = Uri.parse("content://com.dradenix.provider.weather/mojiweather");
    }
}
