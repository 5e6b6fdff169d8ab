package com.teltario.abcdatasdk.facade.protobuf;

/**
 * Verifier typed to the PowerSaverModeEnum of SMPowerSaverModeLogMsg.
 */
final class SMPowerSaverModeLogMsgPowerSaverModeEnumVerifier
        implements com.google.protobuf.n<SMPowerSaverModeLogMsgOuterClass.SMPowerSaverModeLogMsg.PowerSaverModeEnum> {
}
