package com.teltario.abcdatasdk.facade.protobuf;

import com.google.protobuf.n;

/**
 * Lookup for CallLogMsg SimSlotEnum values.
 */
final class CallLogMsgSimSlotEnumMap implements n<CallLogMsgOuterClass.CallLogMsg.SimSlotEnum> {
}
