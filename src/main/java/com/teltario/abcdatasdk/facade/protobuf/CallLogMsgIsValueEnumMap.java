/*
 * Lets the protobuf runtime resolve a wire number to an IsValueEnum constant by delegating to that
 * enum's forNumber.
 */
package com.teltario.abcdatasdk.facade.protobuf;

import com.google.protobuf.Internal;

final class CallLogMsgIsValueEnumMap implements Internal.EnumLiteMap<CallLogMsgOuterClass$CallLogMsg$IsValueEnum> {

    public final CallLogMsgOuterClass$CallLogMsg$IsValueEnum findValueByNumber(int number) {
        return CallLogMsgOuterClass$CallLogMsg$IsValueEnum.forNumber(number);
    }
}
