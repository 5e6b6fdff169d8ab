/*
 * Builder for the extra-column message with no setters of its own; it starts from that message's
 * default instance and relies on inherited GeneratedMessageLite.Builder methods.
 */
package com.teltario.abcdatasdk.facade.protobuf;

import com.google.protobuf.GeneratedMessageLite;

public final class AppExtraColumnMsgBuilder extends GeneratedMessageLite.Builder<AppExtraColumnMsgOuterClass$AppExtraColumnMsg, AppExtraColumnMsgBuilder> implements AppExtraColumnMsgOrBuilder {

    /**
     * Private, so other package classes can only create a builder through the byte constructor.
     */
    private AppExtraColumnMsgBuilder() {
        super(AppExtraColumnMsgOuterClass$AppExtraColumnMsg.defaultInstance);
    }

    // Package-private entry point; the argument is ignored.
    AppExtraColumnMsgBuilder(byte unused) {
        this();
    }
}
