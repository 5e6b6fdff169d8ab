/*
 * Builds a LauncherLogMsg from its default instance, with setLogType as the only setter, which
 * calls copyOnWrite() and passes the int to setTailKey.
 */
package com.teltario.abcdatasdk.facade.protobuf;

public final class LauncherLogMsgBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<LauncherLogMsgOuterClass$LauncherLogMsg, LauncherLogMsgBuilder> implements LauncherLogMsgOrBuilder {
    private LauncherLogMsgBuilder() {
        super(LauncherLogMsgOuterClass$LauncherLogMsg.DEFAULT_INSTANCE);
    }
    LauncherLogMsgBuilder(byte b) {
        this();
    }

    public final LauncherLogMsgBuilder setLogType(int i) {
        copyOnWrite();
        this.instance.setTailKey(i);
        return this;
    }
}
