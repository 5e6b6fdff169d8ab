package com.teltario.weathertime.data.weathergainfo;

/**
 * For google analytics
 */
public enum GAWidget {
    /**
     * LUNCHAPP and any unlisted value share the "weather" label and one cached event.
     */
    CLOCK,LUNCHAPP,ENTERSETTING;
}
