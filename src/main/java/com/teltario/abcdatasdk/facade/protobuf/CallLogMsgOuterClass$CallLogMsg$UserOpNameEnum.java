/*
 * Maps the nine numbers 0 to 8 of the call-log message's field 14 to constants and back. The
 * message keeps only the int: forNumber checks a number read from input or copied in a merge, and
 * getNumber gives the int to store and write.
 */
package com.teltario.abcdatasdk.facade.protobuf;

public enum CallLogMsgOuterClass$CallLogMsg$UserOpNameEnum implements com.google.protobuf.Internal.EnumLite {
    NULL_OP_NAME(0),
    UNKNOWN_OP_NAME(1),
    OTHER(2),
    CHUNGHWA(3),
    TAIWAN(4),
    FET(5),
    TSTAR(6),
    APTG(7),
    ATT(8);

    private static final com.google.protobuf.Internal.EnumLiteMap<CallLogMsgOuterClass$CallLogMsg$UserOpNameEnum> PARSER = new CallLogMsgUserOpNameEnumMap();
    private final int value;

    CallLogMsgOuterClass$CallLogMsg$UserOpNameEnum(int value) {
        this.value = value;
    }

    /**
     * Returns null for numbers below 0 or above 8. The parser then moves the number to unknown
     * field 14, while merging replaces it with NULL_OP_NAME, number 0.
     */
    public static CallLogMsgOuterClass$CallLogMsg$UserOpNameEnum forNumber(int number) {
        CallLogMsgOuterClass$CallLogMsg$UserOpNameEnum uone;
        switch (number) {
            case 0: {
                uone = NULL_OP_NAME;
                break;
            }
            case 1: {
                uone = UNKNOWN_OP_NAME;
                break;
            }
            case 2: {
                uone = OTHER;
                break;
            }
            case 3: {
                uone = CHUNGHWA;
                break;
            }
            case 4: {
                uone = TAIWAN;
                break;
            }
            case 5: {
                uone = FET;
                break;
            }
            case 6: {
                uone = TSTAR;
                break;
            }
            case 7: {
                uone = APTG;
                break;
            }
            case 8: {
                uone = ATT;
                break;
            }
            default: {
                uone = null;
                break;
            }
        }
        return uone;
    }

    public final int getNumber() {
        return value;
    }
}
