package com.teltario.abcdatasdk.facade.protobuf;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Builder for AccountListMsg; each setter calls copyOnWrite() and then writes to the message held in instance.
 */
public final class AccountListMsgBuilder extends GeneratedMessageLite.Builder<AccountMsg$AccountListMsg, AccountListMsgBuilder> implements AccountListMsgOrBuilder {

    private AccountListMsgBuilder() {
        super(AccountMsg$AccountListMsg.defaultInstance);
    }

    // Package-private entry point; the argument is ignored.
    AccountListMsgBuilder(byte unused) {
        this();
    }

    public final AccountListMsgBuilder setAccountName(String value) {
        copyOnWrite();
        // The value passes straight to setName, so its null handling is whatever that
        // method does.
        AccountMsg$AccountListMsg.setName(this.instance, value);
        return this;
    }

    public final AccountListMsgBuilder setAccountType(String value) {
        copyOnWrite();
        // The value passes straight to setType, so its null handling is whatever that
        // method does.
        AccountMsg$AccountListMsg.setType(this.instance, value);
        return this;
    }

    public final AccountListMsgBuilder setTimestamp(long value) {
        copyOnWrite();
        this.instance.setTimestamp(value);
        return this;
    }
}
