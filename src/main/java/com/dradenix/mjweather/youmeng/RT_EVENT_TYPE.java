package com.dradenix.mjweather.youmeng;

/**
 * Kinds of real-time ad statistics (EventParams.setRTParams), with the value sent as stat_type.
 */
public enum RT_EVENT_TYPE {
    SHOW(1),
    CLICK(2);

    public final int mValue;

    RT_EVENT_TYPE(int value) {
        this.mValue = value;
    }
}
