package com.teltario.abcdatasdk.facade.protobuf;

import com.google.protobuf.n;

/**
 * Lookup for CallLogMsg UserOpNameEnum values.
 */
final class CallLogMsgUserOpNameEnumMap implements n<CallLogMsgOuterClass.CallLogMsg.UserOpNameEnum> {
}
