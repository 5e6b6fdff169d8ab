/*
 * Adapts the ABCLogMsg IsValueEnum to protobuf's EnumLiteMap, turning a wire number into its enum
 * constant through forNumber.
 */
package com.teltario.abcdatasdk.facade.protobuf;

final class ABCLogMsgIsValueEnumVerifier
        implements com.google.protobuf.Internal.EnumLiteMap<ABCProtos$ABCLogMsg$IsValueEnum> {

    public final ABCProtos$ABCLogMsg$IsValueEnum findValueByNumber(int number) {
        return ABCProtos$ABCLogMsg$IsValueEnum.forNumber(number);
    }
}
