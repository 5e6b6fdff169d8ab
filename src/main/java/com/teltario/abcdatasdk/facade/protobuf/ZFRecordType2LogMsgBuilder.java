package com.teltario.abcdatasdk.facade.protobuf;

import com.google.protobuf.j;

/**
 * Builder for ZFRecordType2LogMsg, starting from its default instance.
 */
public final class ZFRecordType2LogMsgBuilder extends j<ZFRecordType2LogMsgOuterClass.ZFRecordType2LogMsg, ZFRecordType2LogMsgBuilder> implements ZFRecordType2LogMsgOrBuilder {

    private ZFRecordType2LogMsgBuilder() {
        super(ZFRecordType2LogMsgOuterClass.ZFRecordType2LogMsg.defaultInstance);
    }

    // Package-private entry point; the argument is ignored.
    ZFRecordType2LogMsgBuilder(byte unused) {
        this();
    }

    // The argument is not used; the message always receives 1.
    public final ZFRecordType2LogMsgBuilder setRecordType(int value) {
        // vE() runs before the write to the message held in avc.
        vE();
        ((ZFRecordType2LogMsgOuterClass.ZFRecordType2LogMsg) this.avc).setTailKey(1);
        // Returns this so calls can be chained.
        return this;
    }
}
