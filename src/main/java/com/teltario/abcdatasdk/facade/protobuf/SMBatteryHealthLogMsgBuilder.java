/*
 * Builds an SMBatteryHealthLogMsg through a single chained setter, which stores the battery state
 * via the message's setTailKey.
 */
package com.teltario.abcdatasdk.facade.protobuf;

/**
 * Builder for SMBatteryHealthLogMsg, seeded from DEFAULT_INSTANCE. Setters call copyOnWrite() before
 * writing and return this.
 */
public final class SMBatteryHealthLogMsgBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<SMBatteryHealthLogMsgOuterClass$SMBatteryHealthLogMsg,
        SMBatteryHealthLogMsgBuilder> implements SMBatteryHealthLogMsgOrBuilder {
    private SMBatteryHealthLogMsgBuilder() {
        super(SMBatteryHealthLogMsgOuterClass$SMBatteryHealthLogMsg.DEFAULT_INSTANCE);
    }

    /**
     * Ignores its byte argument and delegates to the private constructor, so code in the same
     * package can create builders.
     */
    SMBatteryHealthLogMsgBuilder(byte unused) {
        this();
    }

    public final SMBatteryHealthLogMsgBuilder setBatteryState(int value) {
        copyOnWrite();
        instance.setTailKey(value);
        return this;
    }
}
