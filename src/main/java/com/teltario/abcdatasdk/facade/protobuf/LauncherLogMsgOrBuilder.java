/*
 * Empty interface implemented by LauncherLogMsgBuilder; it adds nothing to MessageLiteOrBuilder.
 */
package com.teltario.abcdatasdk.facade.protobuf;

public interface LauncherLogMsgOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
}
