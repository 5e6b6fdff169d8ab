/*
 * Renders an entity in the permission-server format, logs the text and hands it to the
 * EventPermissionLogWriter singleton for writing and upload.
 */
package com.dradenix.mjweather.youmeng;

import com.dradenix.mjweather.manager.MJLogger;

public class EventPermissionRTHelper implements EventReceiver {

    @Override
    public void onEvent(EventEntity entity) {

        // 将定义好的Entity转为具体的字符串
        String event_recorder = entity.toPermissionServerString();
        // 打印并且展示
        MJLogger.info("EventPermissionRTHelper", event_recorder);
        if (null == event_recorder) {
            return;
        }
        MJLogger.info("event", "event notify EventPermissionRTHelper ....");
        EventPermissionLogWriter.getInstance().onEvent(event_recorder);

    }
}
