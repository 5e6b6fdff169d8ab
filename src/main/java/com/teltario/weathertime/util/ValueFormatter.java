package com.teltario.weathertime.util;

import java.text.NumberFormat;

/**
 * Number text for the pressure and visibility circles, in the device locale's digits.
 */
public final class ValueFormatter {

    public static String format(int value) {
        NumberFormat format = NumberFormat.getIntegerInstance();
        format.setGroupingUsed(false);
        return format.format(value);
    }

    /** At most one decimal, and none when it is zero: 16.0 gives "16", 9.25 gives "9.2". */
    public static String format(float value) {
        NumberFormat format = NumberFormat.getInstance();
        format.setGroupingUsed(false);
        format.setMaximumFractionDigits(1);
        return format.format(value);
    }
}
