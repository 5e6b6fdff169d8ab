package com.dradenix.mjweather.youmeng;

/**
 * The destinations an event tag can go to, each with the receiver class that EventService makes
 * for it. The real-time, ad, Miaozhen and Umeng event servers are outside the SDK and no tag is
 * routed to them, so they have no receiver.
 */
public enum EVENT_RECEIVER {
    SERVER(EventServerHelper.class),
    RT_SERVER(null),
    UMENG(null),
    AD_SERVER(null),
    MIAOZHEN(null),
    PERMISSION_RT(EventPermissionRTHelper.class);

    public final Class<? extends EventReceiver> mReceiverClz;

    EVENT_RECEIVER(Class<? extends EventReceiver> receiverClz) {
        this.mReceiverClz = receiverClz;
    }
}
