/*
 * Read-side interface for the account list message; it declares nothing beyond
 * MessageLiteOrBuilder.
 */
package com.teltario.abcdatasdk.facade.protobuf;

import com.google.protobuf.MessageLiteOrBuilder;

public interface AccountListMsgOrBuilder extends MessageLiteOrBuilder {
}
