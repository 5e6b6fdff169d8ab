/*
 * Implements protobuf's EnumLiteMap for the SMPowerSaverModeLogMsg PowerSaverModeEnum, so the
 * runtime can turn a wire number into its constant by delegating to that enum's forNumber.
 */
package com.teltario.abcdatasdk.facade.protobuf;

final class SMPowerSaverModeLogMsgPowerSaverModeEnumVerifier
        implements com.google.protobuf.Internal.EnumLiteMap<SMPowerSaverModeLogMsgOuterClass$SMPowerSaverModeLogMsg$PowerSaverModeEnum> {

    public final SMPowerSaverModeLogMsgOuterClass$SMPowerSaverModeLogMsg$PowerSaverModeEnum findValueByNumber(int number) {
        return SMPowerSaverModeLogMsgOuterClass$SMPowerSaverModeLogMsg$PowerSaverModeEnum.forNumber(number);
    }
}
