package com.teltario.abcdatasdk.facade.protobuf;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Builder for ZFRecordType3LogMsg, starting from its default instance.
 */
public final class ZFRecordType3LogMsgBuilder extends GeneratedMessageLite.Builder<ZFRecordType3LogMsgOuterClass$ZFRecordType3LogMsg, ZFRecordType3LogMsgBuilder> implements ZFRecordType3LogMsgOrBuilder {

    private ZFRecordType3LogMsgBuilder() {
        super(ZFRecordType3LogMsgOuterClass$ZFRecordType3LogMsg.DEFAULT_INSTANCE);
    }

    // Package-private entry point; the argument is ignored.
    ZFRecordType3LogMsgBuilder(byte unused) {
        this();
    }

    // The argument is written to the message.
    public final ZFRecordType3LogMsgBuilder setRecordType(int value) {
        // copyOnWrite() runs before the write to the message held in instance.
        copyOnWrite();
        this.instance.setTailKey(value);
        // Returns this so calls can be chained.
        return this;
    }
}
