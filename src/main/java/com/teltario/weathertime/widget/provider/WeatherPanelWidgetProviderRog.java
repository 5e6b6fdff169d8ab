/*
 * Supplies the base widget provider with one weather panel, held in a static atomic reference that
 * every instance of this class shares.
 */
package com.teltario.weathertime.widget.provider;

import java.util.concurrent.atomic.AtomicReference;

import runtime.NullChecks;

import widgetbase.BaseWeatherPanelWidgetProvider;
import widgetbase.PanelInstanceFactory;

import panel.WeatherPanel;

public final class WeatherPanelWidgetProviderRog extends BaseWeatherPanelWidgetProvider {
    public static final AtomicReference<WeatherPanel> instanceHolder = new AtomicReference<>();

    // Lazily creates the shared panel instance on first use.
    @Override
    public final WeatherPanel getWeatherPanel() {
        WeatherPanel value = instanceHolder.get();
        if (value == null) {
            // The factory receives the current value, which a racing thread may already have set,
            // and may be rerun under contention.
            value = instanceHolder.updateAndGet(new PanelInstanceFactory(this, 0));
            NullChecks.checkNotNullExpressionValue(value, "updateAndGet(...)");
        }
        return value;
    }
}
