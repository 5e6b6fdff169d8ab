package com.dradenix.mjweather.callback;

/**
 * Result of an HTTP request made by HttpUtil.
 */
public interface RequestCallback {
    void onSuccess(String result);

    void onFailure(String code, String msg);
}
