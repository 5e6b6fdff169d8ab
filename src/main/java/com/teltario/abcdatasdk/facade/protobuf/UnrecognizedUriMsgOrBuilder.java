/*
 * Empty read-side interface implemented by UnrecognizedUriMsgBuilder; it adds nothing to
 * MessageLiteOrBuilder.
 */
package com.teltario.abcdatasdk.facade.protobuf;

public interface UnrecognizedUriMsgOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
}
