package com.dradenix.mjweather.tool;

public class Utils {
    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }
}
