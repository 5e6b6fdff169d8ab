/*
 * Hands out string preferences through one process-wide RealPreference. It caches a
 * SharedPreferenceStore per file name in a static concurrent map and creates each store on first
 * request with the application context.
 */
package com.dradenix.mjweather.tool;

import android.text.TextUtils;

import com.dradenix.mjweather.manager.MJLogger;
import com.dradenix.tool.AppDelegate;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RealPreference {
    private static Map<String, PreferenceWrapper> preferenceCache = new ConcurrentHashMap<>();

    public static RealPreference getInstance() {
        return RealPreference.SingletonHolder.instance;
    }

    public String getString(String name, int mode, String key, String value) {
        return getPreference(name, mode).getString(key, value);
    }

    public void putString(String name, int mode, String key, String value) {
        getPreference(name, mode).putString(key, value);
    }

    /**
     * The cache key is the file name alone, so the mode passed on the first request for a name is
     * kept for every later call. An empty or null name raises IllegalArgumentException, which is
     * not caught here.
     */
    private PreferenceWrapper getPreference(String fileName, int mode) {
        PreferenceWrapper preference = null;
        try {
            if (TextUtils.isEmpty(fileName)) {
                throw new IllegalArgumentException("getPreference name is null!!!");
            } else {
                preference = preferenceCache.get(fileName);
                if (preference == null) {
                    preference = new SharedPreferenceStore(AppDelegate.getAppContext(), fileName, mode);
                    preferenceCache.put(fileName, preference);
                }
                return preference;
            }
        } catch (ArrayIndexOutOfBoundsException e1) {
            MJLogger.errorWithCause("RealPreference", "getPreference ", e1);
            preference = new SharedPreferenceStore(AppDelegate.getAppContext(), fileName, mode);
            return preference;
        }
    }

    private RealPreference() {
    }

    private static class SingletonHolder {
        private static RealPreference instance = new RealPreference();
    }
}
