package com.dradenix.mjweather.callback;

/**
 * Result of RegisterManager.registerDevice.
 */
public interface RegisterCallback {
    void onSuccess(String result);

    void onFailure(String code, String msg);
}
