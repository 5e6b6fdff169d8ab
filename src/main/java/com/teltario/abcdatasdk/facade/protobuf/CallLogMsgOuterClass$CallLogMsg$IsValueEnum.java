/*
 * Maps the four wire numbers of a flag field, 0 to 3, to constants and back. forNumber turns a
 * number read from input into a constant, and getNumber gives the int that the call-log message
 * stores and writes.
 */
package com.teltario.abcdatasdk.facade.protobuf;

public enum CallLogMsgOuterClass$CallLogMsg$IsValueEnum implements com.google.protobuf.Internal.EnumLite {
    NULL(0),
    UNKNOWN(1),
    FALSE(2),
    TRUE(3);

    private static final com.google.protobuf.Internal.EnumLiteMap<CallLogMsgOuterClass$CallLogMsg$IsValueEnum> PARSER = new CallLogMsgIsValueEnumMap();
    private final int value;

    CallLogMsgOuterClass$CallLogMsg$IsValueEnum(int value) {
        this.value = value;
    }

    /**
     * Returns null for any number outside 0 to 3. The message parser then keeps that number as an
     * unknown field instead of storing it.
     */
    public static CallLogMsgOuterClass$CallLogMsg$IsValueEnum forNumber(int number) {
        CallLogMsgOuterClass$CallLogMsg$IsValueEnum ive;
        switch (number) {
            case 0: {
                ive = NULL;
                break;
            }
            case 1: {
                ive = UNKNOWN;
                break;
            }
            case 2: {
                ive = FALSE;
                break;
            }
            case 3: {
                ive = TRUE;
                break;
            }
            default: {
                ive = null;
                break;
            }
        }
        return ive;
    }

    public final int getNumber() {
        return value;
    }
}
