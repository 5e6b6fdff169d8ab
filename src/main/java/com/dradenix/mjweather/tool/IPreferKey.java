package com.dradenix.mjweather.tool;

/**
 * A preference key; the enums of the preference classes implement it, and name() is the key.
 */
public interface IPreferKey {
    String name();
}
