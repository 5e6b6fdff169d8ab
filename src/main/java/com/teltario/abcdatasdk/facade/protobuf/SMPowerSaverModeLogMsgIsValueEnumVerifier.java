/*
 * Implements protobuf's EnumLiteMap for the SMPowerSaverModeLogMsg IsValueEnum, so the runtime can
 * turn a wire number into its constant by delegating to forNumber.
 */
package com.teltario.abcdatasdk.facade.protobuf;

final class SMPowerSaverModeLogMsgIsValueEnumVerifier
        implements com.google.protobuf.Internal.EnumLiteMap<SMPowerSaverModeLogMsgOuterClass$SMPowerSaverModeLogMsg$IsValueEnum> {

    public final SMPowerSaverModeLogMsgOuterClass$SMPowerSaverModeLogMsg$IsValueEnum findValueByNumber(int number) {
        return SMPowerSaverModeLogMsgOuterClass$SMPowerSaverModeLogMsg$IsValueEnum.forNumber(number);
    }
}
