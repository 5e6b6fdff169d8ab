/*
 * Appends a parsed ZFRecordType1LogMsg to the builder's repeated zfWorkoutLog field, so each call
 * adds an entry rather than replacing one. Any other message type fails the cast with
 * ClassCastException.
 */
package com.teltario.abcdatasdk.service;

import com.teltario.abcdatasdk.facade.protobuf.ABCLogMsgBuilder;
import com.teltario.abcdatasdk.facade.protobuf.ZFRecordType1LogMsgOuterClass$ZFRecordType1LogMsg;
import com.google.protobuf.MessageLite;

final class ZfRecordType1Builder implements MessageWriter {
    final MessageRegistry host;

    ZfRecordType1Builder(MessageRegistry registry) {
        host = registry;
    }

    @Override
    public void write(ABCLogMsgBuilder builder, MessageLite logMessage) {
        builder.addZfWorkoutLog((ZFRecordType1LogMsgOuterClass$ZFRecordType1LogMsg)logMessage);
    }
}
