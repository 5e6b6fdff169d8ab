package com.teltario.abcdatasdk.facade.protobuf;

/**
 * Enum verifier for DVPStatusEnum values, built with no state.
 */
final class DVPStatusEnumVerifier implements com.google.protobuf.n<DVPLogMsgOuterClass$DVPLogMsg$DVPStatusEnum> {
    DVPStatusEnumVerifier() {
    }
}
