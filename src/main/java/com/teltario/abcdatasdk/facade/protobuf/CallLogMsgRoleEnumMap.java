package com.teltario.abcdatasdk.facade.protobuf;

import com.google.protobuf.n;

/**
 * Lookup for CallLogMsg RoleEnum values.
 */
final class CallLogMsgRoleEnumMap implements n<CallLogMsgOuterClass.CallLogMsg.RoleEnum> {
}
