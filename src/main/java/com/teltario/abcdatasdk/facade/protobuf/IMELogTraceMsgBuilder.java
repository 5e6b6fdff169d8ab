/*
 * Builds an IMELogMsg TraceMsg from its default instance; it declares no setters, so only the
 * inherited builder methods apply.
 */
package com.teltario.abcdatasdk.facade.protobuf;

public final class IMELogTraceMsgBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<IMELogMsgOuterClass$IMELogMsg$TraceMsg, IMELogTraceMsgBuilder> implements IMELogTraceMsgOrBuilder {
    private IMELogTraceMsgBuilder() {
        super(IMELogMsgOuterClass$IMELogMsg$TraceMsg.DEFAULT_INSTANCE);
    }
    IMELogTraceMsgBuilder(byte b) {
        this();
    }
}
