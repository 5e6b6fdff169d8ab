/*
 * Lets the protobuf runtime resolve a wire number to a SimSlotEnum constant by delegating to that
 * enum's forNumber.
 */
package com.teltario.abcdatasdk.facade.protobuf;

import com.google.protobuf.Internal;

final class CallLogMsgSimSlotEnumMap implements Internal.EnumLiteMap<CallLogMsgOuterClass$CallLogMsg$SimSlotEnum> {

    public final CallLogMsgOuterClass$CallLogMsg$SimSlotEnum findValueByNumber(int number) {
        return CallLogMsgOuterClass$CallLogMsg$SimSlotEnum.forNumber(number);
    }
}
