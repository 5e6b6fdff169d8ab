/*
 * Read-side interface for the extra-column message; it declares nothing beyond
 * MessageLiteOrBuilder.
 */
package com.teltario.abcdatasdk.facade.protobuf;

import com.google.protobuf.MessageLiteOrBuilder;

public interface AppExtraColumnMsgOrBuilder extends MessageLiteOrBuilder {
}
