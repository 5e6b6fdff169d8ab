/*
 * Empty read-side interface implemented by DIMsgBuilder; it adds nothing to MessageLiteOrBuilder.
 */
package com.teltario.abcdatasdk.facade.protobuf;

public interface DIMsgOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
}
