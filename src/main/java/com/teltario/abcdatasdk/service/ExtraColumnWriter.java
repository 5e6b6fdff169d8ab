/*
 * Places a parsed extra-column message on the ABC log builder when MessageRegistry.writeMessage
 * receives type 13, the key its parser also uses.
 */
package com.teltario.abcdatasdk.service;

import com.teltario.abcdatasdk.facade.protobuf.ABCLogMsgBuilder;
import com.teltario.abcdatasdk.facade.protobuf.ExtraColumnMsgOuterClass$ExtraColumnMsg;

final class ExtraColumnWriter implements MessageWriter {
    final MessageRegistry registry;

    ExtraColumnWriter(MessageRegistry registry) {
        this.registry = registry;
    }

    @Override
    public final void write(ABCLogMsgBuilder builder, com.google.protobuf.MessageLite message) {
        // Any other message class fails this cast with ClassCastException.
        builder.setExtraColumn(((ExtraColumnMsgOuterClass$ExtraColumnMsg) message));
    }
}
