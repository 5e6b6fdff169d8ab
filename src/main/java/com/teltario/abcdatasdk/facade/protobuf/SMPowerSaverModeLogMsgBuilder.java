package com.teltario.abcdatasdk.facade.protobuf;

/**
 * Builder for SMPowerSaverModeLogMsg, seeded from DEFAULT_INSTANCE. Setters call vE() before
 * writing and return this.
 */
public final class SMPowerSaverModeLogMsgBuilder extends com.google.protobuf.j<SMPowerSaverModeLogMsgOuterClass.SMPowerSaverModeLogMsg, SMPowerSaverModeLogMsgBuilder> implements SMPowerSaverModeLogMsgOrBuilder {
    private SMPowerSaverModeLogMsgBuilder() {
        super(SMPowerSaverModeLogMsgOuterClass.SMPowerSaverModeLogMsg.DEFAULT_INSTANCE);
    }

    /**
     * The byte argument is ignored and only serves to tell this constructor apart from the private
     * one.
     */
    SMPowerSaverModeLogMsgBuilder(byte unused) {
        this();
    }

    public final SMPowerSaverModeLogMsgBuilder setPowerSaverState(int value) {
        vE();
        ((SMPowerSaverModeLogMsgOuterClass.SMPowerSaverModeLogMsg) avc).setTailKey(1);
        return this;
    }
}
