/*
 * Places a parsed location message on the ABC log builder when MessageRegistry.writeMessage
 * receives type 21, the key its parser also uses.
 */
package com.teltario.abcdatasdk.service;

import com.teltario.abcdatasdk.facade.protobuf.ABCLogMsgBuilder;
import com.teltario.abcdatasdk.facade.protobuf.LocationMsgOuterClass$LocationMsg;

final class LocationWriter implements MessageWriter {
    final MessageRegistry registry;

    LocationWriter(MessageRegistry registry) {
        this.registry = registry;
    }

    @Override
    public final void write(ABCLogMsgBuilder builder, com.google.protobuf.MessageLite message) {
        // Any other message class fails this cast with ClassCastException.
        builder.setLocation(((LocationMsgOuterClass$LocationMsg) message));
    }
}
