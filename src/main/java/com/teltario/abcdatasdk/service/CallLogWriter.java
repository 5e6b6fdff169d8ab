/*
 * Copies a parsed call-log message into the outer ABC log builder when
 * MessageRegistry.writeMessage receives type 6.
 */
package com.teltario.abcdatasdk.service;

import com.teltario.abcdatasdk.facade.protobuf.ABCLogMsgBuilder;
import com.teltario.abcdatasdk.facade.protobuf.CallLogMsgOuterClass$CallLogMsg;

final class CallLogWriter implements MessageWriter {
    final MessageRegistry registry;

    CallLogWriter(MessageRegistry registry) {
        this.registry = registry;
    }

    @Override
    public final void write(ABCLogMsgBuilder builder, com.google.protobuf.MessageLite message) {
        // A message of any other class fails this cast with ClassCastException.
        builder.setCallLog(((CallLogMsgOuterClass$CallLogMsg) message));
    }
}
