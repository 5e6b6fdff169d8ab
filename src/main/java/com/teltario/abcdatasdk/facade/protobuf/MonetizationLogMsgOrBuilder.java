package com.teltario.abcdatasdk.facade.protobuf;

public interface MonetizationLogMsgOrBuilder
        extends com.google.protobuf.MessageLiteOrBuilder {
}
