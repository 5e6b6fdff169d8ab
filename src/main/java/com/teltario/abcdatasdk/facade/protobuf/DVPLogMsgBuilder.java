package com.teltario.abcdatasdk.facade.protobuf;

/**
 * Builder for the DVP log message; its only setter writes the given value.
 */
public final class DVPLogMsgBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<DVPLogMsgOuterClass$DVPLogMsg, DVPLogMsgBuilder> implements DVPLogMsgOrBuilder {
    private DVPLogMsgBuilder() {
        super(DVPLogMsgOuterClass$DVPLogMsg.defaultInstance);
    }

    // Package-private entry point used by the message class to create builders.
    DVPLogMsgBuilder(byte b) {
        this();
    }

    // The message receives the given value.
    public final DVPLogMsgBuilder setLogType(int i) {
        // copyOnWrite() runs before the write so the shared default instance stays unchanged.
        copyOnWrite();
        this.instance.setTailKey(i);
        return this;
    }
}
