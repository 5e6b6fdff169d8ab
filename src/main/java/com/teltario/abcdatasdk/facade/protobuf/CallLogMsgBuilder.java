package com.teltario.abcdatasdk.facade.protobuf;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Builder for CallLogMsg; it starts from DEFAULT_INSTANCE, unlike the other builders.
 */
public final class CallLogMsgBuilder extends GeneratedMessageLite.Builder<CallLogMsgOuterClass$CallLogMsg, CallLogMsgBuilder> implements CallLogMsgOrBuilder {

    private CallLogMsgBuilder() {
        super(CallLogMsgOuterClass$CallLogMsg.DEFAULT_INSTANCE);
    }

    // Package-private entry point; the argument is ignored.
    CallLogMsgBuilder(byte unused) {
        this();
    }

    // The argument is written to the message.
    public final CallLogMsgBuilder setCallType(int value) {
        // copyOnWrite() runs before the write to the message held in instance.
        copyOnWrite();
        this.instance.setTailKey(value);
        return this;
    }
}
