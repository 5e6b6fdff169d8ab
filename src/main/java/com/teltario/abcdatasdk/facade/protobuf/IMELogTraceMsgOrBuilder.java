/*
 * Empty interface implemented by IMELogTraceMsgBuilder; it adds nothing to MessageLiteOrBuilder.
 */
package com.teltario.abcdatasdk.facade.protobuf;

public interface IMELogTraceMsgOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
}
