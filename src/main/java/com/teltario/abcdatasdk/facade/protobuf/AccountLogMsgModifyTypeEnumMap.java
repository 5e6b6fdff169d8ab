/*
 * Lets the protobuf runtime resolve a wire number to a ModifyTypeEnum constant by delegating to
 * that enum's forNumber.
 */
package com.teltario.abcdatasdk.facade.protobuf;

import com.google.protobuf.Internal;

final class AccountLogMsgModifyTypeEnumMap implements Internal.EnumLiteMap<AccountMsg$AccountLogMsg$ModifyTypeEnum> {

    public final AccountMsg$AccountLogMsg$ModifyTypeEnum findValueByNumber(int number) {
        return AccountMsg$AccountLogMsg$ModifyTypeEnum.forNumber(number);
    }
}
