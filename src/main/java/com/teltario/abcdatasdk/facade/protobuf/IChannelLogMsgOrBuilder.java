/*
 * Empty interface implemented by IChannelLogMsgBuilder; it adds nothing to MessageLiteOrBuilder.
 */
package com.teltario.abcdatasdk.facade.protobuf;

public interface IChannelLogMsgOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
}
