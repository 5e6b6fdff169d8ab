/*
 * Empty read-side interface implemented by CustomLabelMsgBuilder; it adds nothing to
 * MessageLiteOrBuilder.
 */
package com.teltario.abcdatasdk.facade.protobuf;

public interface CustomLabelMsgOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
}
