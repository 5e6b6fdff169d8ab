package com.teltario.weathertime.customView;

/**
 * Callback for a new float value.
 */
public interface ValueListener {
    /**
     * update with the new value
     * @param newValue
     */
    void onValueChanged(float newValue);
}
