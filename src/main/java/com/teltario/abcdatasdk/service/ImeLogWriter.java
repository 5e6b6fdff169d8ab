/*
 * Places a parsed IME log message on the ABC log builder when MessageRegistry.writeMessage
 * receives type 34, the key its parser uses.
 */
package com.teltario.abcdatasdk.service;

import com.teltario.abcdatasdk.facade.protobuf.ABCLogMsgBuilder;
import com.teltario.abcdatasdk.facade.protobuf.IMELogMsgOuterClass$IMELogMsg;

final class ImeLogWriter implements MessageWriter {
    final MessageRegistry registry;

    ImeLogWriter(MessageRegistry registry) {
        this.registry = registry;
    }

    @Override
    public final void write(ABCLogMsgBuilder builder, com.google.protobuf.MessageLite message) {
        // Any other message class fails this cast with ClassCastException.
        builder.setImeLog(((IMELogMsgOuterClass$IMELogMsg) message));
    }
}
