/*
 * Places a parsed monetization log message on the ABC log builder when
 * MessageRegistry.writeMessage receives type 20, the key its parser also uses.
 */
package com.teltario.abcdatasdk.service;

import com.teltario.abcdatasdk.facade.protobuf.ABCLogMsgBuilder;
import com.teltario.abcdatasdk.facade.protobuf.MonetizationLogMsgOuterClass$MonetizationLogMsg;

final class MonetizationLogWriter implements MessageWriter {
    final MessageRegistry registry;

    MonetizationLogWriter(MessageRegistry registry) {
        this.registry = registry;
    }

    @Override
    public final void write(ABCLogMsgBuilder builder, com.google.protobuf.MessageLite message) {
        // Any other message class fails this cast with ClassCastException.
        builder.setMonetizationLog(((MonetizationLogMsgOuterClass$MonetizationLogMsg) message));
    }
}
