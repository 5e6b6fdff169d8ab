/*
 * Sets the builder's smPowerSaverModeLog field from a parsed message. The message must be an
 * SMPowerSaverModeLogMsg; any other MessageLite type fails the cast with ClassCastException before
 * the builder is touched.
 */
package com.teltario.abcdatasdk.service;

import com.teltario.abcdatasdk.facade.protobuf.ABCLogMsgBuilder;
import com.teltario.abcdatasdk.facade.protobuf.SMPowerSaverModeLogMsgOuterClass$SMPowerSaverModeLogMsg;
import com.google.protobuf.MessageLite;

final class PowerSaverLogWriter implements MessageWriter {
    final MessageRegistry host;

    PowerSaverLogWriter(MessageRegistry registry) {
        host = registry;
    }

    @Override
    public void write(ABCLogMsgBuilder builder, MessageLite logMessage) {
        builder.setSmPowerSaverModeLog((SMPowerSaverModeLogMsgOuterClass$SMPowerSaverModeLogMsg)logMessage);
    }
}
