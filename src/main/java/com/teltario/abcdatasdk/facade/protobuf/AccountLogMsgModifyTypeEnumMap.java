package com.teltario.abcdatasdk.facade.protobuf;

import com.google.protobuf.n;

/**
 * Lookup for AccountLogMsg ModifyTypeEnum values.
 */
final class AccountLogMsgModifyTypeEnumMap implements n<AccountMsg.AccountLogMsg.ModifyTypeEnum> {
}
