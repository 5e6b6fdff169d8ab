/*
 * Places a parsed channel log message on the ABC log builder when MessageRegistry.writeMessage
 * receives type 35, the key ChannelLogParser also uses.
 */
package com.teltario.abcdatasdk.service;

import com.teltario.abcdatasdk.facade.protobuf.ABCLogMsgBuilder;
import com.teltario.abcdatasdk.facade.protobuf.IChannelLogMsgOuterClass$IChannelLogMsg;

final class IChannelLogWriter implements MessageWriter {
    final MessageRegistry registry;

    IChannelLogWriter(MessageRegistry registry) {
        this.registry = registry;
    }

    @Override
    public final void write(ABCLogMsgBuilder builder, com.google.protobuf.MessageLite message) {
        // Any other message class fails this cast with ClassCastException.
        builder.setIChannelLog(((IChannelLogMsgOuterClass$IChannelLogMsg) message));
    }
}
