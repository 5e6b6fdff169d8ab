/*
 * Names the widget placements as plain enum constants with no extra data.
 */
package com.teltario.weathertime.data;

public enum WidgetCategory {
    KEYGUARD,
    HOMESCREEN,
    TRANSCOVER,
    FLIPCOVER,
    FLIPCOVERFORECAST,
    FLIPCOVERTHREEMAIN;
}
