/*
 * Maps role numbers 0 to 3 to four constants and back. The call-log message range-checks field 12
 * with forNumber and stores the int from getNumber, not the constant.
 */
package com.teltario.abcdatasdk.facade.protobuf;

public enum CallLogMsgOuterClass$CallLogMsg$RoleEnum implements com.google.protobuf.Internal.EnumLite {
    NULL_ROLE(0),
    UNKNOWN_ROLE(1),
    MT(2),
    MO(3);

    private static final com.google.protobuf.Internal.EnumLiteMap<CallLogMsgOuterClass$CallLogMsg$RoleEnum> PARSER = new CallLogMsgRoleEnumMap();
    private final int value;

    CallLogMsgOuterClass$CallLogMsg$RoleEnum(int value) {
        this.value = value;
    }

    /**
     * Any number other than 0 to 3 yields null. The parser answers that by keeping the raw number
     * as unknown field 12, and the merge code by substituting NULL_ROLE.
     */
    public static CallLogMsgOuterClass$CallLogMsg$RoleEnum forNumber(int number) {
        CallLogMsgOuterClass$CallLogMsg$RoleEnum re;
        switch (number) {
            case 0: {
                re = NULL_ROLE;
                break;
            }
            case 1: {
                re = UNKNOWN_ROLE;
                break;
            }
            case 2: {
                re = MT;
                break;
            }
            case 3: {
                re = MO;
                break;
            }
            default: {
                re = null;
                break;
            }
        }
        return re;
    }

    public final int getNumber() {
        return value;
    }
}
