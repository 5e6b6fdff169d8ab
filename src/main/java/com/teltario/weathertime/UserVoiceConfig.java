/*
 * Supplies the UserVoice SDK's configuration by returning the forum id, primary colour and topic
 * id held in static fields of WeatherApplication.
 */
package com.teltario.weathertime;

import com.uservoice.uservoicesdk.ConfigInterface;

final class UserVoiceConfig extends ConfigInterface {

    @Override
    public int getForumID() {
        return WeatherApplication.forumId;
    }

    @Override
    public int getPrimaryColor() {
        return WeatherApplication.primaryColor;
    }

    @Override
    public int getTopicID() {
        return WeatherApplication.topicId;
    }
}
