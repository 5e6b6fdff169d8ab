package com.teltario.abcdatasdk.facade.protobuf;

/**
 * Enum verifier for IsValueEnum values, built with no state.
 */
final class IsValueEnumVerifier implements com.google.protobuf.n<DVPLogMsgOuterClass$DVPLogMsg$IsValueEnum> {
    IsValueEnumVerifier() {
    }
}
