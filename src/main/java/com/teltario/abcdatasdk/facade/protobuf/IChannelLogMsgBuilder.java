/*
 * Builds an IChannelLogMsg from its default instance, with setLogType as the only setter, which
 * calls copyOnWrite() and passes the int to setTailKey.
 */
package com.teltario.abcdatasdk.facade.protobuf;

public final class IChannelLogMsgBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<IChannelLogMsgOuterClass$IChannelLogMsg, IChannelLogMsgBuilder> implements IChannelLogMsgOrBuilder {
    private IChannelLogMsgBuilder() {
        super(IChannelLogMsgOuterClass$IChannelLogMsg.defaultInstance);
    }
    IChannelLogMsgBuilder(byte b) {
        this();
    }

    public final IChannelLogMsgBuilder setLogType(int i) {
        copyOnWrite();
        this.instance.setTailKey(i);
        return this;
    }
}
