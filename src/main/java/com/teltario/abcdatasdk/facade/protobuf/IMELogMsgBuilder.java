/*
 * Builds an IMELogMsg from its default instance, with setLogType as the only setter, which calls
 * copyOnWrite() and passes the int to setTailKey.
 */
package com.teltario.abcdatasdk.facade.protobuf;

public final class IMELogMsgBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<IMELogMsgOuterClass$IMELogMsg, IMELogMsgBuilder> implements IMELogMsgOrBuilder {
    private IMELogMsgBuilder() {
        super(IMELogMsgOuterClass$IMELogMsg.DEFAULT_INSTANCE);
    }
    IMELogMsgBuilder(byte b) {
        this();
    }

    public final IMELogMsgBuilder setLogType(int i) {
        copyOnWrite();
        this.instance.setTailKey(i);
        return this;
    }
}
