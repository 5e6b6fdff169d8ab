package com.teltario.abcdatasdk.facade.protobuf;

/**
 * Verifier typed to the IsValueEnum of SMAppActivityLogMsg.
 */
final class SMAppActivityLogMsgIsValueEnumVerifier
        implements com.google.protobuf.n<SMAppActivityLogMsgOuterClass.SMAppActivityLogMsg.IsValueEnum> {
}
