/*
 * Empty read-side interface implemented by ExtraColumnMsgBuilder; it adds nothing to
 * MessageLiteOrBuilder.
 */
package com.teltario.abcdatasdk.facade.protobuf;

public interface ExtraColumnMsgOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
}
