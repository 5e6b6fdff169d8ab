/*
 * Four-state flag used by DVPLogMsg's fields 7, 9 and 12, with wire numbers 0 to 3; forNumber
 * returns null for any other number, and getNumber returns the number that gets written.
 */
package com.teltario.abcdatasdk.facade.protobuf;

public enum DVPLogMsgOuterClass$DVPLogMsg$IsValueEnum implements com.google.protobuf.Internal.EnumLite
{
    NULL(0),
    UNKNOWN(1),
    FALSE(2),
    TRUE(3);

    private static final com.google.protobuf.Internal.EnumLiteMap<DVPLogMsgOuterClass$DVPLogMsg$IsValueEnum> valueMap;
    private final int value;

    private DVPLogMsgOuterClass$DVPLogMsg$IsValueEnum(final int value) {
        this.value = value;
    }

    public static DVPLogMsgOuterClass$DVPLogMsg$IsValueEnum forNumber(final int number) {
        DVPLogMsgOuterClass$DVPLogMsg$IsValueEnum result;
        // Negative numbers and numbers above 3 reach the default branch and yield null.
        switch (number) {
            default:
                result = null;
                break;
            case 0:
                result = NULL;
                break;
            case 1:
                result = UNKNOWN;
                break;
            case 2:
                result = FALSE;
                break;
            case 3:
                result = TRUE;
                break;
        }
        return result;
    }

    public final int getNumber() {
        return this.value;
    }

    static {
        valueMap =
                new IsValueEnumVerifier();
    }
}
