package com.teltario.weathertime.theme;

import android.content.Context;

import java.util.Observable;

/**
 * The app's theme as one observable for the whole process: a screen adds itself as an observer
 * and restyles when a change is reported.
 */
public class ThemeManager extends Observable {

    private static ThemeManager sInstance = null;

    private ThemeManager() {
    }

    public static synchronized ThemeManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new ThemeManager();
        }
        return sInstance;
    }

    /** Each notification is a change: the observers are told without a separate setChanged. */
    @Override
    public void notifyObservers(Object arg) {
        setChanged();
        super.notifyObservers(arg);
    }
}
