/*
 * Builds an SMDeviceRestartLogMsg through a single chained setter, which stores the restart state
 * via the message's setTailKey.
 */
package com.teltario.abcdatasdk.facade.protobuf;

/**
 * Builder for SMDeviceRestartLogMsg, seeded from DEFAULT_INSTANCE. Setters call copyOnWrite() before
 * writing and return this.
 */
public final class SMDeviceRestartLogMsgBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<SMDeviceRestartLogMsgOuterClass$SMDeviceRestartLogMsg, SMDeviceRestartLogMsgBuilder> implements SMDeviceRestartLogMsgOrBuilder {
    private SMDeviceRestartLogMsgBuilder() {
        super(SMDeviceRestartLogMsgOuterClass$SMDeviceRestartLogMsg.DEFAULT_INSTANCE);
    }

    /**
     * Ignores its byte argument and delegates to the private constructor, so code in the same
     * package can create builders.
     */
    SMDeviceRestartLogMsgBuilder(byte unused) {
        this();
    }

    public final SMDeviceRestartLogMsgBuilder setRestartState(int value) {
        copyOnWrite();
        instance.setTailKey(value);
        return this;
    }
}
