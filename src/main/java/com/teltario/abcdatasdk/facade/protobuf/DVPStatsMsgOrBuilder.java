/*
 * Empty read-side interface implemented by DVPStatsMsgBuilder; it adds nothing to
 * MessageLiteOrBuilder.
 */
package com.teltario.abcdatasdk.facade.protobuf;

public interface DVPStatsMsgOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
}
