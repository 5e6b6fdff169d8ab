/*
 * Maps the numbers 0 to 3 of the call-log message's field 16 to four constants and back. This lets
 * the message range-check the values it reads while storing plain ints.
 */
package com.teltario.abcdatasdk.facade.protobuf;

public enum CallLogMsgOuterClass$CallLogMsg$SimSlotEnum implements com.google.protobuf.Internal.EnumLite {
    NULL_SIM_SLOT(0),
    UNKNOWN_SIM_SLOT(1),
    SIM1(2),
    SIM2(3);

    private static final com.google.protobuf.Internal.EnumLiteMap<CallLogMsgOuterClass$CallLogMsg$SimSlotEnum> PARSER = new CallLogMsgSimSlotEnumMap();
    private final int value;

    CallLogMsgOuterClass$CallLogMsg$SimSlotEnum(int value) {
        this.value = value;
    }

    /**
     * Returns null outside 0 to 3. A parsed number that gets null goes to unknown field 16, and a
     * merged one becomes NULL_SIM_SLOT.
     */
    public static CallLogMsgOuterClass$CallLogMsg$SimSlotEnum forNumber(int number) {
        CallLogMsgOuterClass$CallLogMsg$SimSlotEnum sse;
        switch (number) {
            case 0: {
                sse = NULL_SIM_SLOT;
                break;
            }
            case 1: {
                sse = UNKNOWN_SIM_SLOT;
                break;
            }
            case 2: {
                sse = SIM1;
                break;
            }
            case 3: {
                sse = SIM2;
                break;
            }
            default: {
                sse = null;
                break;
            }
        }
        return sse;
    }

    public final int getNumber() {
        return value;
    }
}
