/*
 * Marker type for ErrorMsgBuilder, with only MessageLiteOrBuilder's methods.
 */
package com.teltario.abcdatasdk.facade.protobuf;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ErrorMsgOrBuilder extends MessageLiteOrBuilder {
}
