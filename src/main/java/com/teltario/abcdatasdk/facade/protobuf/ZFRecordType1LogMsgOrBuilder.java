/*
 * Read-side interface for the ZFRecordType1 log message; it declares nothing beyond
 * MessageLiteOrBuilder.
 */
package com.teltario.abcdatasdk.facade.protobuf;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ZFRecordType1LogMsgOrBuilder extends MessageLiteOrBuilder {
}
