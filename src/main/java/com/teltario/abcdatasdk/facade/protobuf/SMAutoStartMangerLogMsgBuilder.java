/*
 * Builds an SMAutoStartMangerLogMsg through a single chained setter, which writes the startup
 * state into the working message via its setTailKey.
 */
package com.teltario.abcdatasdk.facade.protobuf;

/**
 * Builder for SMAutoStartMangerLogMsg, seeded from DEFAULT_INSTANCE. Setters call copyOnWrite() before
 * writing and return this.
 */
public final class SMAutoStartMangerLogMsgBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<SMAutoStartMangerLogMsgOuterClass$SMAutoStartMangerLogMsg, SMAutoStartMangerLogMsgBuilder> implements SMAutoStartMangerLogMsgOrBuilder {
    private SMAutoStartMangerLogMsgBuilder() {
        super(SMAutoStartMangerLogMsgOuterClass$SMAutoStartMangerLogMsg.DEFAULT_INSTANCE);
    }

    /**
     * Ignores its byte argument and delegates to the private constructor, so code in the same
     * package can create builders.
     */
    SMAutoStartMangerLogMsgBuilder(byte unused) {
        this();
    }

    public final SMAutoStartMangerLogMsgBuilder setStartupState(int value) {
        copyOnWrite();
        instance.setTailKey(value);
        return this;
    }
}
