package com.teltario.weathertime.data;

/**
 * Turns a 16-point compass direction ("N", "NNE", ... "NNW") into its bearing in degrees,
 * clockwise from north, for the wind arrow.
 */
public final class WindDirectionAngle {
    private static final String[] POINTS = { "N", "NNE", "NE", "ENE", "E", "ESE", "SE", "SSE",
            "S", "SSW", "SW", "WSW", "W", "WNW", "NW", "NNW" };

    /**
     * Returns 0 (north) for null or for text that is not one of the 16 points.
     */
    public static double getAngle(String direction) {
        if (direction != null) {
            for (int i = 0; i < POINTS.length; i++) {
                if (POINTS[i].equalsIgnoreCase(direction.trim())) {
                    return i * 22.5;
                }
            }
        }
        return 0;
    }
}
