/*
 * Sets the builder's single zfSleepLog field from a parsed ZFRecordType3LogMsg, replacing any
 * earlier value. Any other message type fails the cast with ClassCastException.
 */
package com.teltario.abcdatasdk.service;

import com.teltario.abcdatasdk.facade.protobuf.ABCLogMsgBuilder;
import com.teltario.abcdatasdk.facade.protobuf.ZFRecordType3LogMsgOuterClass$ZFRecordType3LogMsg;
import com.google.protobuf.MessageLite;

final class ZfRecordType3Writer implements MessageWriter {
    final MessageRegistry host;

    ZfRecordType3Writer(MessageRegistry registry) {
        host = registry;
    }

    @Override
    public void write(ABCLogMsgBuilder builder, MessageLite logMessage) {
        builder.setZfSleepLog((ZFRecordType3LogMsgOuterClass$ZFRecordType3LogMsg)logMessage);
    }
}
