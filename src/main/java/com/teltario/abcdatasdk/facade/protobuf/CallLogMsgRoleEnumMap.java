/*
 * Lets the protobuf runtime resolve a wire number to a RoleEnum constant by delegating to that
 * enum's forNumber.
 */
package com.teltario.abcdatasdk.facade.protobuf;

import com.google.protobuf.Internal;

final class CallLogMsgRoleEnumMap implements Internal.EnumLiteMap<CallLogMsgOuterClass$CallLogMsg$RoleEnum> {

    public final CallLogMsgOuterClass$CallLogMsg$RoleEnum findValueByNumber(int number) {
        return CallLogMsgOuterClass$CallLogMsg$RoleEnum.forNumber(number);
    }
}
