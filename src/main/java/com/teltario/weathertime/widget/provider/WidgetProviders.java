package com.teltario.weathertime.widget.provider;

import com.teltario.weathertime.WeatherWidgetProviderPhone;
import com.teltario.weathertime.WeatherWidgetProviderPhoneLockscreenSecurityMode;
import com.teltario.weathertime.WeatherWidgetProviderPhoneThree;
import com.teltario.weathertime.WeatherWidgetProviderPhoneWithForecast;

import java.util.Arrays;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The app's widget provider classes, listed on first use.
 */
public final class WidgetProviders {
    public static final Lazy<List> providerClasses = LazyKt.lazy(() -> Arrays.asList(
            WeatherWidgetProviderPhone.class, WeatherWidgetProviderPhoneWithForecast.class,
            WeatherWidgetProviderPhoneThree.class, WeatherWidgetProviderPhoneLockscreenSecurityMode.class));

    private WidgetProviders() {
    }
}
