/*
 * Defines the four numbered constants stored in the activity message's firstLaunch_ field and maps
 * wire numbers back to them. Any other number maps to null.
 */
package com.teltario.abcdatasdk.facade.protobuf;

public enum SMAppActivityLogMsgOuterClass$SMAppActivityLogMsg$IsValueEnum implements com.google.protobuf.Internal.EnumLite
{
    /**
     * <code>NULL = 0;</code>
     */
    NULL(0),
    /**
     * <code>UNKNOWN = 1;</code>
     */
    UNKNOWN(1),
    /**
     * <code>FALSE = 2;</code>
     */
    FALSE(2),
    /**
     * <code>TRUE = 3;</code>
     */
    TRUE(3),;

    /**
     * Returns the number written on the wire; for example, TRUE gives 3.
     */
    public final int getNumber() {
        return value;
    }

    /**
     * The parser treats a null return, for example for 7, as a value to keep among the unknown
     * fields.
     */
    public static SMAppActivityLogMsgOuterClass$SMAppActivityLogMsg$IsValueEnum forNumber(int value) {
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

    private static final com.google.protobuf.Internal.EnumLiteMap<SMAppActivityLogMsgOuterClass$SMAppActivityLogMsg$IsValueEnum> internalValueMap =
            new SMAppActivityLogMsgIsValueEnumVerifier();

    /**
     * Set once in the constructor and returned by getNumber.
     */
    private final int value;

    private SMAppActivityLogMsgOuterClass$SMAppActivityLogMsg$IsValueEnum(int value) {
        this.value = value;
    }
}
