package com.teltario.abcdatasdk.facade.protobuf;

import com.google.protobuf.n;

/**
 * Lookup for CallLogMsg IsValueEnum values.
 */
final class CallLogMsgIsValueEnumMap implements n<CallLogMsgOuterClass.CallLogMsg.IsValueEnum> {
}
