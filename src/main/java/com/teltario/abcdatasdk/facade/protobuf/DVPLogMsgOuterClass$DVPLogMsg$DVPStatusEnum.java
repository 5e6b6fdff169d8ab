/*
 * Lists the status values that DVPLogMsg's field 8 may carry, each tied to a fixed wire number
 * from 0 to 20. forNumber turns a number read from the wire into its constant and returns null for
 * any number outside 0 to 20. DVPLogMsg's parser relies on that null to move such values into its
 * unknown fields instead of status_. getNumber gives the number back for writing.
 */
package com.teltario.abcdatasdk.facade.protobuf;

public enum DVPLogMsgOuterClass$DVPLogMsg$DVPStatusEnum implements com.google.protobuf.Internal.EnumLite
{
    NULL_DVP_STATUS(0),
    UNKNOWN_DVP_STATUS(1),
    INITIAL(2),
    DVP_INSTALL_SUCCESS(3),
    INSTALL(4),
    UNINSTALL(5),
    UPDATE(6),
    ENABLE(7),
    DISABLE(8),
    UN_UPDATE(9),
    SILENT_UPDATE_SUCCESS(10),
    SILENT_UPDATE_FAILED(11),
    DVP_INSTALL_FAILED(12),
    ACTIVATE(13),
    DVP_DOWNLAOD_FAILED(14),
    EXTRA_STATUS1(15),
    EXTRA_STATUS2(16),
    EXTRA_STATUS3(17),
    EXTRA_STATUS4(18),
    EXTRA_STATUS5(19),
    EXTRA_STATUS6(20);

    private static final com.google.protobuf.Internal.EnumLiteMap<DVPLogMsgOuterClass$DVPLogMsg$DVPStatusEnum> valueMap;
    /**
     * The wire number, which is what gets written rather than the ordinal; a constant may move in
     * the list without changing encoded data as long as this value stays the same.
     */
    private final int value;

    private DVPLogMsgOuterClass$DVPLogMsg$DVPStatusEnum(final int value) {
        this.value = value;
    }

    public static DVPLogMsgOuterClass$DVPLogMsg$DVPStatusEnum forNumber(final int number) {
        DVPLogMsgOuterClass$DVPLogMsg$DVPStatusEnum result;
        // Each new constant needs its own case here too, or its number read from the wire would
        // come back null and be treated as unknown.
        switch (number) {
            default:
                result = null;
                break;
            case 0:
                result = NULL_DVP_STATUS;
                break;
            case 1:
                result = UNKNOWN_DVP_STATUS;
                break;
            case 2:
                result = INITIAL;
                break;
            case 3:
                result = DVP_INSTALL_SUCCESS;
                break;
            case 4:
                result = INSTALL;
                break;
            case 5:
                result = UNINSTALL;
                break;
            case 6:
                result = UPDATE;
                break;
            case 7:
                result = ENABLE;
                break;
            case 8:
                result = DISABLE;
                break;
            case 9:
                result = UN_UPDATE;
                break;
            case 10:
                result = SILENT_UPDATE_SUCCESS;
                break;
            case 11:
                result = SILENT_UPDATE_FAILED;
                break;
            case 12:
                result = DVP_INSTALL_FAILED;
                break;
            case 13:
                result = ACTIVATE;
                break;
            case 14:
                result = DVP_DOWNLAOD_FAILED;
                break;
            case 15:
                result = EXTRA_STATUS1;
                break;
            case 16:
                result = EXTRA_STATUS2;
                break;
            case 17:
                result = EXTRA_STATUS3;
                break;
            case 18:
                result = EXTRA_STATUS4;
                break;
            case 19:
                result = EXTRA_STATUS5;
                break;
            case 20:
                result = EXTRA_STATUS6;
                break;
        }
        return result;
    }

    public final int getNumber() {
        return this.value;
    }

    static {
        // Filled once at class load with a DVPStatusEnumVerifier instance, serving as this enum's
        // number-to-constant map.
        valueMap =
                new DVPStatusEnumVerifier();
    }
}
