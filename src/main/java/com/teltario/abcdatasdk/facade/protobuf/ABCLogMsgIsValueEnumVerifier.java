package com.teltario.abcdatasdk.facade.protobuf;

/**
 * Verifier typed to the IsValueEnum of ABCLogMsg.
 */
final class ABCLogMsgIsValueEnumVerifier
        implements com.google.protobuf.n<ABCProtos.ABCLogMsg.IsValueEnum> {
}
