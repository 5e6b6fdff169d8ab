/*
 * Places a parsed app-activity log message on the ABC log builder when
 * MessageRegistry.writeMessage receives type 23, the key AppActivityLogParser also uses.
 */
package com.teltario.abcdatasdk.service;

import com.teltario.abcdatasdk.facade.protobuf.ABCLogMsgBuilder;
import com.teltario.abcdatasdk.facade.protobuf.SMAppActivityLogMsgOuterClass$SMAppActivityLogMsg;

final class SmAppActivityWriter implements MessageWriter {
    final MessageRegistry registry;

    SmAppActivityWriter(MessageRegistry registry) {
        this.registry = registry;
    }

    @Override
    public final void write(ABCLogMsgBuilder builder, com.google.protobuf.MessageLite message) {
        // Any other message class fails this cast with ClassCastException.
        builder.setSmAppActivityLog(((SMAppActivityLogMsgOuterClass$SMAppActivityLogMsg) message));
    }
}
