/*
 * Empty interface implemented by IMELogMsgBuilder; it adds nothing to MessageLiteOrBuilder.
 */
package com.teltario.abcdatasdk.facade.protobuf;

public interface IMELogMsgOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
}
