package com.teltario.abcdatasdk.facade.protobuf;

/**
 * Builder for the custom label message, which is nested in the event analytics message; it
 * declares no setters.
 */
public final class CustomLabelMsgBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<EventAnalyticsMsgOuterClass$EventAnalyticsMsg$CustomLabelMsg, CustomLabelMsgBuilder> implements CustomLabelMsgOrBuilder {
    private CustomLabelMsgBuilder() {
        super(EventAnalyticsMsgOuterClass$EventAnalyticsMsg$CustomLabelMsg.defaultInstance);
    }

    // Package-private entry point used by the message class to create builders.
    CustomLabelMsgBuilder(byte b) {
        this();
    }
}
