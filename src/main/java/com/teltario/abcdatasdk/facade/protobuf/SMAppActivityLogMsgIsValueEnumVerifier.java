/*
 * Implements protobuf's EnumLiteMap for the SMAppActivityLogMsg IsValueEnum, so the runtime can
 * turn a wire number into its constant by delegating to forNumber.
 */
package com.teltario.abcdatasdk.facade.protobuf;

final class SMAppActivityLogMsgIsValueEnumVerifier
        implements com.google.protobuf.Internal.EnumLiteMap<SMAppActivityLogMsgOuterClass$SMAppActivityLogMsg$IsValueEnum> {

    public final SMAppActivityLogMsgOuterClass$SMAppActivityLogMsg$IsValueEnum findValueByNumber(int number) {
        return SMAppActivityLogMsgOuterClass$SMAppActivityLogMsg$IsValueEnum.forNumber(number);
    }
}
