/*
 * Empty interface that only inherits the MessageLiteOrBuilder contract and declares no accessors
 * of its own.
 */
package com.teltario.abcdatasdk.facade.protobuf;

public interface DCSDKMsgOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
}
