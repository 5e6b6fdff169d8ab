/*
 * Read-side interface for the ZFRecordType2 log message; it declares nothing beyond
 * MessageLiteOrBuilder.
 */
package com.teltario.abcdatasdk.facade.protobuf;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ZFRecordType2LogMsgOrBuilder extends MessageLiteOrBuilder {
}
