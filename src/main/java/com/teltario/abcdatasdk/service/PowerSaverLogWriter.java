package com.teltario.abcdatasdk.service;

import com.teltario.abcdatasdk.facade.protobuf.ABCLogMsgBuilder;
import com.teltario.abcdatasdk.facade.protobuf.SMPowerSaverModeLogMsgOuterClass$SMPowerSaverModeLogMsg;
import com.google.protobuf.s;

/**
 * Copies a power saver mode log into the builder; the message must be an SMPowerSaverModeLogMsg or
 * the cast throws.
 */
final class PowerSaverLogWriter implements MessageWriter {
    final MessageRegistry host;

    PowerSaverLogWriter(MessageRegistry registry) {
        host = registry;
    }

    @Override
    public void write(ABCLogMsgBuilder builder, s logMessage) {
        builder.setSmPowerSaverModeLog((SMPowerSaverModeLogMsgOuterClass$SMPowerSaverModeLogMsg)logMessage);
    }
}
