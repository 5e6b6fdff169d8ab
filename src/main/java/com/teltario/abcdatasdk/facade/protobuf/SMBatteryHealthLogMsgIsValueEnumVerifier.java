/*
 * Implements protobuf's EnumLiteMap for the SMBatteryHealthLogMsg IsValueEnum, so the runtime can
 * turn a wire number into its constant by delegating to forNumber.
 */
package com.teltario.abcdatasdk.facade.protobuf;

final class SMBatteryHealthLogMsgIsValueEnumVerifier
        implements com.google.protobuf.Internal.EnumLiteMap<SMBatteryHealthLogMsgOuterClass$SMBatteryHealthLogMsg$IsValueEnum> {

    public final SMBatteryHealthLogMsgOuterClass$SMBatteryHealthLogMsg$IsValueEnum findValueByNumber(int number) {
        return SMBatteryHealthLogMsgOuterClass$SMBatteryHealthLogMsg$IsValueEnum.forNumber(number);
    }
}
