/*
 * Puts a DIMsg into the ABC log builder's di-log slot when MessageRegistry.writeMessage receives
 * type 14.
 */
package com.teltario.abcdatasdk.service;

import com.teltario.abcdatasdk.facade.protobuf.ABCLogMsgBuilder;
import com.teltario.abcdatasdk.facade.protobuf.DIMsgOuterClass$DIMsg;

final class DiMsgWriter implements MessageWriter {
    final MessageRegistry registry;

    DiMsgWriter(MessageRegistry registry) {
        this.registry = registry;
    }

    @Override
    public final void write(ABCLogMsgBuilder builder, com.google.protobuf.MessageLite message) {
        // A message of any other class fails this cast with ClassCastException.
        builder.setDiLog(((DIMsgOuterClass$DIMsg) message));
    }
}
