/*
 * Maps the five modify types to the wire numbers 0 to 4 and back. getNumber gives the number a
 * message stores, and forNumber turns a number read from the wire into a constant.
 */
package com.teltario.abcdatasdk.facade.protobuf;

public enum AccountMsg$AccountLogMsg$ModifyTypeEnum implements com.google.protobuf.Internal.EnumLite {
    NULL_MODIFY_TYPE(0),
    UNKNOWN_MODIFY_TYPE(1),
    INITIAL(2),
    NEW(3),
    DELETE(4);
    
    private static final com.google.protobuf.Internal.EnumLiteMap<AccountMsg$AccountLogMsg$ModifyTypeEnum> internalValueMap = new AccountLogMsgModifyTypeEnumMap();
    private final int value;

    private AccountMsg$AccountLogMsg$ModifyTypeEnum(int i) {
        this.value = i;
    }

    /**
     * Returns null for any number outside 0 to 4, which parsing uses to spot values it does not
     * recognise.
     */
    public static AccountMsg$AccountLogMsg$ModifyTypeEnum forNumber(int i) {
        switch (i) {
            case 0:
                return NULL_MODIFY_TYPE;
            case 1:
                return UNKNOWN_MODIFY_TYPE;
            case 2:
                return INITIAL;
            case 3:
                return NEW;
            case 4:
                return DELETE;
            default:
                return null;
        }
    }

    public final int getNumber() {
        return this.value;
    }
}
