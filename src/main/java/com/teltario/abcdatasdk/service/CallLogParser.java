/*
 * Decodes raw bytes into a call-log protobuf message; MessageRegistry registers this parser under
 * message type 6.
 */
package com.teltario.abcdatasdk.service;

import com.teltario.abcdatasdk.facade.protobuf.CallLogMsgOuterClass$CallLogMsg;
import com.google.protobuf.InvalidProtocolBufferException;

final class CallLogParser implements LogMsgParser {
    final MessageRegistry registry;

    CallLogParser(MessageRegistry registry) {
        this.registry = registry;
    }

    @Override
    public final com.google.protobuf.MessageLite parse(byte[] bytes) throws InvalidProtocolBufferException {
        // Malformed bytes make parseFrom throw InvalidProtocolBufferException, which parseMessage
        // passes on to its caller.
        return CallLogMsgOuterClass$CallLogMsg.parseFrom(bytes);
    }
}
