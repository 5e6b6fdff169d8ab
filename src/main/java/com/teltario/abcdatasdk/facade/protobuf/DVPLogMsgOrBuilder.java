/*
 * Empty read-side interface implemented by DVPLogMsgBuilder; it adds nothing to
 * MessageLiteOrBuilder.
 */
package com.teltario.abcdatasdk.facade.protobuf;

public interface DVPLogMsgOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
}
