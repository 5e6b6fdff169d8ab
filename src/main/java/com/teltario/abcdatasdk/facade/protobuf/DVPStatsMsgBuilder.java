package com.teltario.abcdatasdk.facade.protobuf;

/**
 * Builder for the DVP stats message; it has no setters beyond those it inherits.
 */
public final class DVPStatsMsgBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<DVPLogMsgOuterClass$DVPLogMsg$DVPStatsMsg, DVPStatsMsgBuilder> implements DVPStatsMsgOrBuilder {
    private DVPStatsMsgBuilder() {
        super(DVPLogMsgOuterClass$DVPLogMsg$DVPStatsMsg.defaultInstance);
    }

    // Package-private entry point used by the message class to create builders.
    DVPStatsMsgBuilder(byte b) {
        this();
    }
}
