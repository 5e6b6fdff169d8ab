/*
 * Builder for the account log message with no setters of its own; it starts from that message's
 * default instance and uses only inherited GeneratedMessageLite.Builder methods.
 */
package com.teltario.abcdatasdk.facade.protobuf;

import com.google.protobuf.GeneratedMessageLite;

public final class AccountLogMsgBuilder extends GeneratedMessageLite.Builder<AccountMsg$AccountLogMsg, AccountLogMsgBuilder> implements AccountLogMsgOrBuilder {

    private AccountLogMsgBuilder() {
        super(AccountMsg$AccountLogMsg.defaultInstance);
    }

    // Package-private entry point; the argument is ignored.
    AccountLogMsgBuilder(byte unused) {
        this();
    }
}
