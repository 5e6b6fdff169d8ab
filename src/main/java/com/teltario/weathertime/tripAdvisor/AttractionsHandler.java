/*
 * Applies loader messages on the handler's thread: a what of 0 sets the screen title to the city
 * name when one is known, and any other value refreshes the attraction list.
 */
package com.teltario.weathertime.tripAdvisor;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

final class AttractionsHandler extends Handler {

    final CityAttractionsActivity activity;

    AttractionsHandler(CityAttractionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            if (!TextUtils.isEmpty(activity.cityName)) {
                activity.setTitle(activity.cityName);
            }
            return;
        }
        activity.updateAttractionList();
    }
}
