/*
 * Places a parsed battery-health log message on the ABC log builder when
 * MessageRegistry.writeMessage receives type 25, the key BatteryHealthLogParser also uses.
 */
package com.teltario.abcdatasdk.service;

import com.teltario.abcdatasdk.facade.protobuf.ABCLogMsgBuilder;
import com.teltario.abcdatasdk.facade.protobuf.SMBatteryHealthLogMsgOuterClass$SMBatteryHealthLogMsg;

final class SmBatteryHealthWriter implements MessageWriter {
    final MessageRegistry registry;

    SmBatteryHealthWriter(MessageRegistry registry) {
        this.registry = registry;
    }

    @Override
    public final void write(ABCLogMsgBuilder builder, com.google.protobuf.MessageLite message) {
        // Any other message class fails this cast with ClassCastException.
        builder.setSmBatteryHealthLog(((SMBatteryHealthLogMsgOuterClass$SMBatteryHealthLogMsg) message));
    }
}
