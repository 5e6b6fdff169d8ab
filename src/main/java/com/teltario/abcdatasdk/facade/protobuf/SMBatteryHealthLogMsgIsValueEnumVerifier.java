package com.teltario.abcdatasdk.facade.protobuf;

/**
 * Verifier typed to the IsValueEnum of SMBatteryHealthLogMsg.
 */
final class SMBatteryHealthLogMsgIsValueEnumVerifier
        implements com.google.protobuf.n<SMBatteryHealthLogMsgOuterClass.SMBatteryHealthLogMsg.IsValueEnum> {
}
