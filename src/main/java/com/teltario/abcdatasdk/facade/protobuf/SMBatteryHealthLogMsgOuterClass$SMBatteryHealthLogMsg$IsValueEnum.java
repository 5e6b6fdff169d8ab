/*
 * Maps the four wire numbers 0 to 3 of a protobuf-lite enum to constants and back, with forNumber
 * used when decoding and getNumber when encoding.
 */
package com.teltario.abcdatasdk.facade.protobuf;

public enum SMBatteryHealthLogMsgOuterClass$SMBatteryHealthLogMsg$IsValueEnum implements com.google.protobuf.Internal.EnumLite
{
    NULL(0),
    UNKNOWN(1),
    FALSE(2),
    TRUE(3),
    ;

    private static final com.google.protobuf.Internal.EnumLiteMap<SMBatteryHealthLogMsgOuterClass$SMBatteryHealthLogMsg$IsValueEnum> PARSER =
            new SMBatteryHealthLogMsgIsValueEnumVerifier();
    private final int value;

    private SMBatteryHealthLogMsgOuterClass$SMBatteryHealthLogMsg$IsValueEnum(int value) {
        this.value = value;
    }

    /**
     * Returns null for any number outside 0 to 3, e.g. 7; the battery message parser relies on
     * that null to keep such values as unknown field data rather than storing them.
     */
    public static SMBatteryHealthLogMsgOuterClass$SMBatteryHealthLogMsg$IsValueEnum forNumber(int value) {
        switch (value) {
            case 0:
                return NULL;
            case 1:
                return UNKNOWN;
            case 2:
                return FALSE;
            case 3:
                return TRUE;
            default:
                return null;
        }
    }

    public final int getNumber() {
        return value;
    }
}
