package com.teltario.weathertime;

import android.app.Application;
import android.content.Context;

import com.uservoice.uservoicesdk.UserVoice;

/**
 * The app's Application; holds the UserVoice feedback forum, topic and colour that
 * UserVoiceConfig hands to the feedback SDK.
 */
public class WeatherApplication extends Application {
    static int forumId;
    static int topicId;
    static int primaryColor;

    public static void initUserVoice(Context context) {
        UserVoice.init(new UserVoiceConfig(), context);
    }
}
