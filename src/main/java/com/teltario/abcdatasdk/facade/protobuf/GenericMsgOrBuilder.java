/*
 * Read-side interface for the generic message; it declares nothing beyond MessageLiteOrBuilder.
 */
package com.teltario.abcdatasdk.facade.protobuf;

import com.google.protobuf.MessageLiteOrBuilder;

public interface GenericMsgOrBuilder extends MessageLiteOrBuilder {
}
