/*
 * Passes results posted with code 0 to the list view's onCityInfoLoaded on the handler's thread;
 * other codes are ignored.
 */
package com.teltario.weathertime.search.view;

import android.os.Handler;
import android.os.Message;

import com.teltario.weathertime.data.CityWeatherInfo;

final class AsyncloaderHandler extends Handler {
    final AsyncloaderListView listView;

    AsyncloaderHandler(AsyncloaderListView asyncLoaderListView) {
        this.listView = asyncLoaderListView;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (this.listView != null) {
            switch (msg.what) {
                case 0:
                    // msg.obj must be a CityWeatherInfo or null for this cast. After the call,
                    // control falls into default and returns.
                    this.listView.onCityInfoLoaded((CityWeatherInfo) msg.obj);
                default:
                    return;
            }
        }
    }
}
