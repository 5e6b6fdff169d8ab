package com.teltario.abcdatasdk.facade.protobuf;

/**
 * Verifier typed to the IsValueEnum of SMPowerSaverModeLogMsg.
 */
final class SMPowerSaverModeLogMsgIsValueEnumVerifier
        implements com.google.protobuf.n<SMPowerSaverModeLogMsgOuterClass.SMPowerSaverModeLogMsg.IsValueEnum> {
}
