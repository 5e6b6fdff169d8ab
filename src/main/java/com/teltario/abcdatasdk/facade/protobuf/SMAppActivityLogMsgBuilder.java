package com.teltario.abcdatasdk.facade.protobuf;

/**
 * Builder for SMAppActivityLogMsg, seeded from DEFAULT_INSTANCE. Setters call copyOnWrite() before writing
 * and return this.
 */
public final class SMAppActivityLogMsgBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<SMAppActivityLogMsgOuterClass$SMAppActivityLogMsg, SMAppActivityLogMsgBuilder> implements SMAppActivityLogMsgOrBuilder {
    private SMAppActivityLogMsgBuilder() {
        super(SMAppActivityLogMsgOuterClass$SMAppActivityLogMsg.DEFAULT_INSTANCE);
    }

    /**
     * The byte argument is ignored and only serves to tell this constructor apart from the private
     * one.
     */
    SMAppActivityLogMsgBuilder(byte unused) {
        this();
    }

    public final SMAppActivityLogMsgBuilder setStatus(int value) {
        copyOnWrite();
        instance.setTailKey(value);
        return this;
    }
}
