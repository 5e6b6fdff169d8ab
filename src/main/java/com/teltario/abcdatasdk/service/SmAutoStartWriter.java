/*
 * Places a parsed auto-start log message on the ABC log builder when MessageRegistry.writeMessage
 * receives type 26, the key AutoStartMangerLogParser also uses.
 */
package com.teltario.abcdatasdk.service;

import com.teltario.abcdatasdk.facade.protobuf.ABCLogMsgBuilder;
import com.teltario.abcdatasdk.facade.protobuf.SMAutoStartMangerLogMsgOuterClass$SMAutoStartMangerLogMsg;

final class SmAutoStartWriter implements MessageWriter {
    final MessageRegistry registry;

    SmAutoStartWriter(MessageRegistry registry) {
        this.registry = registry;
    }

    @Override
    public final void write(ABCLogMsgBuilder builder, com.google.protobuf.MessageLite message) {
        // Any other message class fails this cast with ClassCastException.
        builder.setSmAutoStartMangerLog(((SMAutoStartMangerLogMsgOuterClass$SMAutoStartMangerLogMsg) message));
    }
}
