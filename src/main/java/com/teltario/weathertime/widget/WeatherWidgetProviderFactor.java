/*
 * Defines a fixed set of widget styles, each bound to one constant string identifier.
 */
package com.teltario.weathertime.widget;

public final class WeatherWidgetProviderFactor {

    public enum WidgetStyle {
       DEFAULT("zen3_default"),STARLIGHT("zen3_starlight"), CITY("zen3_city"), COLORFUL("zen3_colorful");
        private final String style;

        private WidgetStyle(String style) {
            this.style = style;
        }

        /**
         * Returns the identifier passed to this constant's constructor at declaration.
         */
        public final String value() {
            return this.style;
        }
    }
}
