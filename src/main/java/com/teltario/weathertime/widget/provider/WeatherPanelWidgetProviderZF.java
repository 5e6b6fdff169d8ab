/*
 * Supplies the base widget provider with a weather panel kept in its own static holder, separate
 * from the holder of the provider that passes 0.
 */
package com.teltario.weathertime.widget.provider;

import java.util.concurrent.atomic.AtomicReference;

import runtime.NullChecks;

import widgetbase.BaseWeatherPanelWidgetProvider;
import widgetbase.PanelInstanceFactory;

import panel.WeatherPanel;

public final class WeatherPanelWidgetProviderZF extends BaseWeatherPanelWidgetProvider {
    public static final AtomicReference<WeatherPanel> instanceHolder = new AtomicReference<>();

    // Lazily creates the shared panel instance on first use.
    @Override
    public final WeatherPanel getWeatherPanel() {
        WeatherPanel value = instanceHolder.get();
        if (value == null) {
            // Only the factory argument, 1 here, differs from that provider; updateAndGet hands
            // the factory any panel a concurrent caller stored first.
            value = instanceHolder.updateAndGet(new PanelInstanceFactory(this, 1));
            NullChecks.checkNotNullExpressionValue(value, "updateAndGet(...)");
        }
        return value;
    }
}
