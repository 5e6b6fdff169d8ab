/*
 * For any broadcast it receives, unless WeatherStaticMethod.isVzwProduct is true, initializes
 * UserVoice through WeatherApplication.initUserVoice and then launches UserVoice; initialization
 * comes first so the launch has a configured SDK.
 */
package com.teltario.weathertime.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.teltario.weathertime.WeatherApplication;
import com.teltario.weathertime.WeatherStaticMethod;
import com.uservoice.uservoicesdk.UserVoice;

public class FeedbackReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
       if(!WeatherStaticMethod.isVzwProduct()) {
            WeatherApplication.initUserVoice(context);
            UserVoice.launchUserVoice(context);
        }
    }
}
