/*
 * Builds an error entry, a code string plus a timestamp, on a copy-on-write instance. The entry is
 * then handed to AppMonitorMsgBuilder.setError.
 */
package com.teltario.abcdatasdk.facade.protobuf;

import com.google.protobuf.GeneratedMessageLite;

public final class ErrorMsgBuilder
    extends GeneratedMessageLite.Builder<DCSDKMsgOuterClass$DCSDKMsg$ErrorMsg, ErrorMsgBuilder>
    implements ErrorMsgOrBuilder {

    private ErrorMsgBuilder() {
        super(DCSDKMsgOuterClass$DCSDKMsg$ErrorMsg.defaultInstance);
    }

    /**
     * The byte parameter is ignored and only grants package access.
     */
    ErrorMsgBuilder(byte b) {
        this();
    }

    public final ErrorMsgBuilder setCode(String value) {
        copyOnWrite();
        DCSDKMsgOuterClass$DCSDKMsg$ErrorMsg.setCode(
            this.instance, value);
        return this;
    }

    public final ErrorMsgBuilder setTimestamp(long value) {
        copyOnWrite();
        this.instance.setTimestamp(value);
        return this;
    }
}
