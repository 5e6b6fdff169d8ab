package com.teltario.abcdatasdk.facade.protobuf;

import com.google.protobuf.j;

/**
 * Builder for AccountListMsg; each setter calls vE() and then writes to the message held in avc.
 */
public final class AccountListMsgBuilder extends j<AccountMsg.AccountListMsg, AccountListMsgBuilder> implements AccountListMsgOrBuilder {

    private AccountListMsgBuilder() {
        super(AccountMsg.AccountListMsg.defaultInstance);
    }

    // Package-private entry point; the argument is ignored.
    AccountListMsgBuilder(byte unused) {
        this();
    }

    public final AccountListMsgBuilder setAccountName(String value) {
        vE();
        // The value passes straight to assignAccountName, so its null handling is whatever that
        // method does.
        AccountMsg.AccountListMsg.assignAccountName((AccountMsg.AccountListMsg) this.avc, value);
        return this;
    }

    public final AccountListMsgBuilder setAccountType(String value) {
        vE();
        // The value passes straight to assignAccountType, so its null handling is whatever that
        // method does.
        AccountMsg.AccountListMsg.assignAccountType((AccountMsg.AccountListMsg) this.avc, value);
        return this;
    }

    public final AccountListMsgBuilder setTimestamp4(long value) {
        vE();
        ((AccountMsg.AccountListMsg) this.avc).setTimestamp(value);
        return this;
    }
}
