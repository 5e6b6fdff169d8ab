package com.dradenix.mjweather.youmeng;

/**
 * Receiver of EVENT_RECEIVER.SERVER: writes the event in server form to the event log, which
 * EventUploader uploads.
 */
public class EventServerHelper implements EventReceiver {

    @Override
    public void onEvent(EventEntity entity) {
        EventLogWriter.getInstance().onEvent(entity.toServerString());
    }
}
