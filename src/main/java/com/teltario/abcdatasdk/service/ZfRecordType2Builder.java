/*
 * Appends a parsed ZFRecordType2LogMsg to the builder's repeated zfWeightLog field, so each call
 * adds an entry rather than replacing one. Any other message type fails the cast with
 * ClassCastException.
 */
package com.teltario.abcdatasdk.service;

import com.teltario.abcdatasdk.facade.protobuf.ABCLogMsgBuilder;
import com.teltario.abcdatasdk.facade.protobuf.ZFRecordType2LogMsgOuterClass$ZFRecordType2LogMsg;
import com.google.protobuf.MessageLite;

final class ZfRecordType2Builder implements MessageWriter {
    final MessageRegistry host;

    ZfRecordType2Builder(MessageRegistry registry) {
        host = registry;
    }

    @Override
    public void write(ABCLogMsgBuilder builder, MessageLite logMessage) {
        builder.addZfWeightLog((ZFRecordType2LogMsgOuterClass$ZFRecordType2LogMsg)logMessage);
    }
}
