package com.teltario.abcdatasdk.facade.protobuf;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-side view of DCSDKMsg shared by the message and its builder.
 */
public interface DCSDKMsgOrBuilder extends MessageLiteOrBuilder {
}
