/*
 * Builds an SMPowerSaverModeLogMsg through a single chained setter, which stores the power saver
 * state via the message's setTailKey.
 */
package com.teltario.abcdatasdk.facade.protobuf;

/**
 * Builder for SMPowerSaverModeLogMsg, seeded from DEFAULT_INSTANCE. Setters call copyOnWrite() before
 * writing and return this.
 */
public final class SMPowerSaverModeLogMsgBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<SMPowerSaverModeLogMsgOuterClass$SMPowerSaverModeLogMsg, SMPowerSaverModeLogMsgBuilder> implements SMPowerSaverModeLogMsgOrBuilder {
    private SMPowerSaverModeLogMsgBuilder() {
        super(SMPowerSaverModeLogMsgOuterClass$SMPowerSaverModeLogMsg.DEFAULT_INSTANCE);
    }

    /**
     * Ignores its byte argument and delegates to the private constructor, so code in the same
     * package can create builders.
     */
    SMPowerSaverModeLogMsgBuilder(byte unused) {
        this();
    }

    public final SMPowerSaverModeLogMsgBuilder setPowerSaverState(int value) {
        copyOnWrite();
        instance.setTailKey(value);
        return this;
    }
}
