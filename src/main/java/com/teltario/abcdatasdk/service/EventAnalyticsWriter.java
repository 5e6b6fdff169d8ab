/*
 * Places a parsed event-analytics message on the ABC log builder when MessageRegistry.writeMessage
 * receives type 7, the key its parser also uses.
 */
package com.teltario.abcdatasdk.service;

import com.teltario.abcdatasdk.facade.protobuf.ABCLogMsgBuilder;
import com.teltario.abcdatasdk.facade.protobuf.EventAnalyticsMsgOuterClass$EventAnalyticsMsg;

final class EventAnalyticsWriter implements MessageWriter {
    final MessageRegistry registry;

    EventAnalyticsWriter(MessageRegistry registry) {
        this.registry = registry;
    }

    @Override
    public final void write(ABCLogMsgBuilder builder, com.google.protobuf.MessageLite message) {
        // Any other message class fails this cast with ClassCastException.
        builder.setEventAnalytics(((EventAnalyticsMsgOuterClass$EventAnalyticsMsg) message));
    }
}
