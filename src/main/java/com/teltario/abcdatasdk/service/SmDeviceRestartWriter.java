/*
 * Places a parsed device-restart log message on the ABC log builder when
 * MessageRegistry.writeMessage receives type 27, the key DeviceRestartLogParser also uses.
 */
package com.teltario.abcdatasdk.service;

import com.teltario.abcdatasdk.facade.protobuf.ABCLogMsgBuilder;
import com.teltario.abcdatasdk.facade.protobuf.SMDeviceRestartLogMsgOuterClass$SMDeviceRestartLogMsg;

final class SmDeviceRestartWriter implements MessageWriter {
    final MessageRegistry registry;

    SmDeviceRestartWriter(MessageRegistry registry) {
        this.registry = registry;
    }

    @Override
    public final void write(ABCLogMsgBuilder builder, com.google.protobuf.MessageLite message) {
        // Any other message class fails this cast with ClassCastException.
        builder.setSmDeviceRestartLog(((SMDeviceRestartLogMsgOuterClass$SMDeviceRestartLogMsg) message));
    }
}
