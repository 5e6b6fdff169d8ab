package com.dradenix.mjweather.youmeng;

/**
 * A destination of tracked events; EventService makes one per EVENT_RECEIVER node of a tag.
 */
public interface EventReceiver {
    void onEvent(EventEntity entity);
}
