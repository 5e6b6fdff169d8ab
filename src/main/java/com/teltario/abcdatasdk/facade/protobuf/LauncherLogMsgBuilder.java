package com.teltario.abcdatasdk.facade.protobuf;

/**
 * Builder for LauncherLogMsg, starting from its default instance.
 */
public final class LauncherLogMsgBuilder extends com.google.protobuf.j<LauncherLogMsgOuterClass$LauncherLogMsg, LauncherLogMsgBuilder> implements LauncherLogMsgOrBuilder {
    private LauncherLogMsgBuilder() {
        super(LauncherLogMsgOuterClass$LauncherLogMsg.defaultInstance);
    }
    /**
     * The byte argument is ignored; it only delegates to the private constructor.
     */
    LauncherLogMsgBuilder(byte b) {
        this();
    }

    public final LauncherLogMsgBuilder setLogType(int i) {
        vE();
        ((LauncherLogMsgOuterClass$LauncherLogMsg) this.avc).setTailKey(1);
        return this;
    }
}
