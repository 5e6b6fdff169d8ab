package com.teltario.abcdatasdk.facade.protobuf;

/**
 * Builder for the unrecognized-URI message; every setter calls copyOnWrite() before touching this.instance and
 * returns this so calls can be chained.
 */
public final class UnrecognizedUriMsgBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<DCSDKMsgOuterClass$DCSDKMsg$UnrecognizedUriMsg, UnrecognizedUriMsgBuilder> implements UnrecognizedUriMsgOrBuilder {
    private UnrecognizedUriMsgBuilder() {
        super(DCSDKMsgOuterClass$DCSDKMsg$UnrecognizedUriMsg.defaultInstance);
    }

    // Package-private entry point used by the message class to create builders.
    UnrecognizedUriMsgBuilder(byte b) {
        this();
    }

    public final UnrecognizedUriMsgBuilder setUri(String str) {
        // copyOnWrite() runs before the write so the change lands on the builder's own message, never on
        // the shared default instance.
        copyOnWrite();
        DCSDKMsgOuterClass$DCSDKMsg$UnrecognizedUriMsg.setUriContent(this.instance, str);
        return this;
    }

    public final UnrecognizedUriMsgBuilder setTimestamp(long timestamp) {
        copyOnWrite();
        this.instance.setTimestamp(timestamp);
        return this;
    }
}
