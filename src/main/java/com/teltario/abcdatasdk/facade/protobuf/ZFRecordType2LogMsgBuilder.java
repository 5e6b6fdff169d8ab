package com.teltario.abcdatasdk.facade.protobuf;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Builder for ZFRecordType2LogMsg, starting from its default instance.
 */
public final class ZFRecordType2LogMsgBuilder extends GeneratedMessageLite.Builder<ZFRecordType2LogMsgOuterClass$ZFRecordType2LogMsg, ZFRecordType2LogMsgBuilder> implements ZFRecordType2LogMsgOrBuilder {

    private ZFRecordType2LogMsgBuilder() {
        super(ZFRecordType2LogMsgOuterClass$ZFRecordType2LogMsg.DEFAULT_INSTANCE);
    }

    // Package-private entry point; the argument is ignored.
    ZFRecordType2LogMsgBuilder(byte unused) {
        this();
    }

    // The argument is written to the message.
    public final ZFRecordType2LogMsgBuilder setRecordType(int value) {
        // copyOnWrite() runs before the write to the message held in instance.
        copyOnWrite();
        this.instance.setTailKey(value);
        // Returns this so calls can be chained.
        return this;
    }
}
