/*
 * Sets the builder's single zfActivityLog field from a parsed ZFRecordType1LogMsg, replacing any
 * earlier value. Any other message type fails the cast with ClassCastException.
 */
package com.teltario.abcdatasdk.service;

import com.teltario.abcdatasdk.facade.protobuf.ABCLogMsgBuilder;
import com.teltario.abcdatasdk.facade.protobuf.ZFRecordType1LogMsgOuterClass$ZFRecordType1LogMsg;
import com.google.protobuf.MessageLite;

final class ZfRecordType1Writer implements MessageWriter {
    final MessageRegistry host;

    ZfRecordType1Writer(MessageRegistry registry) {
        host = registry;
    }

    @Override
    public void write(ABCLogMsgBuilder builder, MessageLite logMessage) {
        builder.setZfActivityLog((ZFRecordType1LogMsgOuterClass$ZFRecordType1LogMsg)logMessage);
    }
}
