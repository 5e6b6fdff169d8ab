/*
 * Reads an Android system property by invoking Build's non-public getString(String) method through
 * reflection with the given key.
 */
package com.dradenix.mjweather.tool;

import android.os.Build;

import com.dradenix.mjweather.manager.MJLogger;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class PropertiesUtil {

    public static String getSystemProperty(String key) {
        String value = null;
        try {
            Method getString = Build.class.getDeclaredMethod("getString", String.class);
            getString.setAccessible(true);
            value = (String) getString.invoke(new Build(), key);
        } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
            MJLogger.error("PropertiesUtil", e);
        }
        return value;
    }
}
