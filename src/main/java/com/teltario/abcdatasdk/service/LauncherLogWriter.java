/*
 * Places a parsed launcher log message on the ABC log builder when MessageRegistry.writeMessage
 * receives type 10, the key its parser also uses.
 */
package com.teltario.abcdatasdk.service;

import com.teltario.abcdatasdk.facade.protobuf.ABCLogMsgBuilder;
import com.teltario.abcdatasdk.facade.protobuf.LauncherLogMsgOuterClass$LauncherLogMsg;

final class LauncherLogWriter implements MessageWriter {
    final MessageRegistry registry;

    LauncherLogWriter(MessageRegistry registry) {
        this.registry = registry;
    }

    @Override
    public final void write(ABCLogMsgBuilder builder, com.google.protobuf.MessageLite message) {
        // Any other message class fails this cast with ClassCastException.
        builder.setLauncherLog(((LauncherLogMsgOuterClass$LauncherLogMsg) message));
    }
}
