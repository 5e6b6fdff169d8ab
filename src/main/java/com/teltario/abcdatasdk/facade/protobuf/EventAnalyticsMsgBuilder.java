package com.teltario.abcdatasdk.facade.protobuf;

/**
 * Builder for the event analytics message; its only setter writes the given value.
 */
public final class EventAnalyticsMsgBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<EventAnalyticsMsgOuterClass$EventAnalyticsMsg, EventAnalyticsMsgBuilder> implements EventAnalyticsMsgOrBuilder {
    private EventAnalyticsMsgBuilder() {
        super(EventAnalyticsMsgOuterClass$EventAnalyticsMsg.defaultInstance);
    }

    // Package-private entry point used by the message class to create builders.
    EventAnalyticsMsgBuilder(byte b) {
        this();
    }

    // The message receives the given value.
    public final EventAnalyticsMsgBuilder setEventType(int i) {
        // copyOnWrite() runs first so the value goes into the builder's own message and not the
        // shared default.
        copyOnWrite();
        this.instance.setTailKey(i);
        return this;
    }
}
