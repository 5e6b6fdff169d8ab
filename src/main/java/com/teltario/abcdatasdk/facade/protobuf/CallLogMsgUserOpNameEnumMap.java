/*
 * Lets the protobuf runtime resolve a wire number to a UserOpNameEnum constant by delegating to
 * that enum's own forNumber.
 */
package com.teltario.abcdatasdk.facade.protobuf;

import com.google.protobuf.Internal;

final class CallLogMsgUserOpNameEnumMap implements Internal.EnumLiteMap<CallLogMsgOuterClass$CallLogMsg$UserOpNameEnum> {

    public final CallLogMsgOuterClass$CallLogMsg$UserOpNameEnum findValueByNumber(int number) {
        return CallLogMsgOuterClass$CallLogMsg$UserOpNameEnum.forNumber(number);
    }
}
