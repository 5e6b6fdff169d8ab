package com.teltario.abcdatasdk.facade.protobuf;

/**
 * Builder for the unrecognized-URI message; every setter calls vE() before touching this.avc and
 * returns this so calls can be chained.
 */
public final class UnrecognizedUriMsgBuilder extends com.google.protobuf.j<DCSDKMsgOuterClass$DCSDKMsg$UnrecognizedUriMsg, UnrecognizedUriMsgBuilder> implements UnrecognizedUriMsgOrBuilder {
    private UnrecognizedUriMsgBuilder() {
        super(DCSDKMsgOuterClass$DCSDKMsg$UnrecognizedUriMsg.defaultInstance);
    }

    // Package-private entry point used by the message class to create builders.
    UnrecognizedUriMsgBuilder(byte b) {
        this();
    }

    public final UnrecognizedUriMsgBuilder setUri(String str) {
        // vE() runs before the write so the change lands on the builder's own message, never on
        // the shared default instance.
        vE();
        DCSDKMsgOuterClass$DCSDKMsg$UnrecognizedUriMsg.access$3000((DCSDKMsgOuterClass$DCSDKMsg$UnrecognizedUriMsg) this.avc, str);
        return this;
    }

    public final UnrecognizedUriMsgBuilder setTimestamp2(long timestamp) {
        vE();
        ((DCSDKMsgOuterClass$DCSDKMsg$UnrecognizedUriMsg) this.avc).setTimestamp(timestamp);
        return this;
    }
}
