/*
 * Sets the builder's single zfFiveADayLog field from a parsed ZFRecordType2LogMsg, replacing any
 * earlier value. Any other message type fails the cast with ClassCastException.
 */
package com.teltario.abcdatasdk.service;

import com.teltario.abcdatasdk.facade.protobuf.ABCLogMsgBuilder;
import com.teltario.abcdatasdk.facade.protobuf.ZFRecordType2LogMsgOuterClass$ZFRecordType2LogMsg;
import com.google.protobuf.MessageLite;

final class ZfRecordType2Encoder implements MessageWriter {
    final MessageRegistry host;

    ZfRecordType2Encoder(MessageRegistry registry) {
        host = registry;
    }

    @Override
    public void write(ABCLogMsgBuilder builder, MessageLite logMessage) {
        builder.setZfFiveADayLog((ZFRecordType2LogMsgOuterClass$ZFRecordType2LogMsg)logMessage);
    }
}
