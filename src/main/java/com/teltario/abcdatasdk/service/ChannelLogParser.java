/*
 * Parses raw bytes into an IChannelLogMsg protobuf message through the LogMsgParser interface.
 * Malformed bytes surface as InvalidProtocolBufferException from parseFrom, and the registry
 * passed in is kept in host.
 */
package com.teltario.abcdatasdk.service;

import com.teltario.abcdatasdk.facade.protobuf.IChannelLogMsgOuterClass$IChannelLogMsg;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

final class ChannelLogParser implements LogMsgParser {
    final MessageRegistry host;

    ChannelLogParser(MessageRegistry registry) {
        host = registry;
    }

    @Override
    public MessageLite parse(byte[] data) throws InvalidProtocolBufferException {
        return IChannelLogMsgOuterClass$IChannelLogMsg.parseFrom(data);
    }
}
