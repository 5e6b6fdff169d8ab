package com.teltario.abcdatasdk.facade.protobuf;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Builder for ZFRecordType1LogMsg, starting from its default instance.
 */
public final class ZFRecordType1LogMsgBuilder extends GeneratedMessageLite.Builder<ZFRecordType1LogMsgOuterClass$ZFRecordType1LogMsg, ZFRecordType1LogMsgBuilder> implements ZFRecordType1LogMsgOrBuilder {

    private ZFRecordType1LogMsgBuilder() {
        super(ZFRecordType1LogMsgOuterClass$ZFRecordType1LogMsg.defaultInstance);
    }

    // Package-private entry point; the argument is ignored.
    ZFRecordType1LogMsgBuilder(byte unused) {
        this();
    }

    // The argument is written to the message.
    public final ZFRecordType1LogMsgBuilder setRecordType(int value) {
        // copyOnWrite() runs before the write to the message held in instance.
        copyOnWrite();
        this.instance.setTailKey(value);
        // Returns this so calls can be chained.
        return this;
    }
}
