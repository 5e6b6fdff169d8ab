/*
 * Decides whether logging is on, using device build properties that are read once at class load by
 * reflection on the hidden SystemProperties class. The static block stores the debug_mode
 * property, the debuggable flag, the brand and the SKU. isDebugLoggable and isTestLoggable combine
 * these with LogInserter.testMode. Each log wrapper returns the platform Log result when logging
 * is allowed and -1 when it is suppressed.
 */
package com.teltario.abcdatasdk.store;

import android.util.Log;

import com.teltario.abcdatasdk.facade.LogInserter;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class DebugLog {
    private static final String debugMode;
    private static final boolean debuggable;
    private static final String brand;
    private static final String sku;
    static boolean forceLog;

    static {
        // The order matters because getProperty calls isDebugLoggable on failure, and fields not
        // yet assigned read as null or false at that point. A failed debugMode read therefore
        // prints only under LogInserter.testMode, and a failed ro.debuggable read also prints when
        // debugMode already matches.
        forceLog = false;
        debugMode = getProperty("asus.abcdatasdk.debug_mode", "");
        // Only the exact value 1 counts as debuggable, and a failed read yields 0, which means
        // false.
        debuggable = getProperty("ro.debuggable", 0) == 1;
        brand = getProperty("ro.product.brand", "");
        sku = getProperty("ro.build.asus.sku", "");
    }

    // Reads an int system property through the hidden SystemProperties class;
    // the lookup always uses 0 as default and yields 0 on failure.
    private static int getProperty(
            final String key,
            int defaultValue) {
        try {
            final Class<?> systemProperties = Class.forName(
                    "android.os.SystemProperties");
            final Method getLong = systemProperties.getMethod(
                    "getInt",
                    Class.forName("java.lang.String"),
                    Integer.TYPE);
            // The lookup methods are static, so invoke is given a null receiver.
            defaultValue = (int) getLong.invoke(null, key, 0);
        } catch (Exception e) {
            if (isDebugLoggable()) {
                e.printStackTrace();
            }
            defaultValue = 0;
        }
        return defaultValue;
    }

    // Reads a string system property through the hidden SystemProperties class.
    private static String getProperty(
            final String key,
            String defaultValue) {
        try {
            final Class<?> systemProperties = Class.forName(
                    "android.os.SystemProperties");
            final Method getLong = systemProperties.getMethod(
                    "get",
                    Class.forName("java.lang.String"),
                    Class.forName("java.lang.String"));
            // The caller's default is the platform getter's fallback, and it is also what returns
            // when reflection throws. The static fields therefore hold the empty string instead of
            // null on failure.
            defaultValue = (String) getLong.invoke(null, key, defaultValue);
        } catch (Exception e) {
            if (isDebugLoggable()) {
                e.printStackTrace();
            }
        }
        return defaultValue;
    }

    public static int logDebug(final String tag, final String msg) {
        // Returns the byte count from Log.d, or -1 when debug logging is off, so callers can tell
        // when a call was suppressed.
        return isDebugLoggable()
                ? Log.d(tag, msg) : -1;
    }

    public static boolean isDebugLoggable() {
        // Any single condition enables logging: a debuggable build, debugMode equal to one of
        // three fixed values, or LogInserter.testMode, which is read on each call instead of being
        // cached.
        return debuggable
                || "AMAXABC".equals(debugMode)
                || "dpRWz6bjHElAORTU".equals(debugMode)
                || "ycqLFuGob8v2W3x9".equals(debugMode)
                || LogInserter.testMode;
    }

    public static boolean isTestLoggable() {
        // Differs from isDebugLoggable in two ways: a debuggable build no longer counts when
        // debugMode is AMAXABCR, and the second of the three debug values is not accepted.
        return (debuggable
                && !"AMAXABCR".equals(debugMode))
                || "AMAXABC".equals(debugMode)
                || "ycqLFuGob8v2W3x9".equals(debugMode)
                || LogInserter.testMode;
    }

    public static boolean isForceLog() {
        return forceLog;
    }

    public static int logError(final String tag, final String msg) {
        return isDebugLoggable()
                ? Log.e(tag, msg) : -1;
    }

    public static void error(final Exception e) {
        if (isDebugLoggable()) {
            e.printStackTrace();
        }
    }

    public static String getSystemSetting(
            final String field,
            String defaultValue) {
        // Gets a public field of Settings.System by name from an instance created by reflection,
        // cast to String. A missing field, a non-String value or any other failure returns
        // defaultValue unchanged.
        try {
            final Class<?> systemClass = Class.forName(
                    "android.provider.Settings$System");
            final Object instance = systemClass.newInstance();
            final Field fieldObj = systemClass.getField(field);
            defaultValue = (String) fieldObj.get(instance);
        } catch (Exception e) {
            if (isDebugLoggable()) {
                e.printStackTrace();
            }
        }
        return defaultValue;
    }

    public static int logIfForced(final String tag, final String msg) {
        // The message goes through logDebug, so both forceLog and isDebugLoggable must hold;
        // otherwise -1 returns.
        return forceLog
                ? logDebug(tag, msg) : -1;
    }

    public static void logAlways(final String tag, final String msg) {
        Log.d(tag, msg);
    }

    public static boolean isAsusDevice() {
        try {
            // compareToIgnoreCase throws NullPointerException on a null brand, and the catch turns
            // that into false. The empty default also gives false.
            return "asus".compareToIgnoreCase(brand) == 0;
        } catch (final NullPointerException e) {
            // do nothing and pass
        }
        return false;
    }

    public static boolean isCNSku() {
        try {
            // Uses the same null handling as isAsusDevice, applied to the SKU.
            return "CN".compareToIgnoreCase(sku) == 0;
        } catch (final NullPointerException e) {
            // do nothing and pass
        }
        return false;
    }
    public static int logVerbose(final String tag, final String msg) {
        return isDebugLoggable()
                ? Log.v(tag, msg) : -1;
    }
    public static int logWarning(final String tag, final String msg) {
        return isDebugLoggable()
                ? Log.w(tag, msg) : -1;
    }
}
