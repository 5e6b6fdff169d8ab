/*
 * Marker type for AppMonitorMsgBuilder, with only MessageLiteOrBuilder's methods.
 */
package com.teltario.abcdatasdk.facade.protobuf;

import com.google.protobuf.MessageLiteOrBuilder;

public interface AppMonitorMsgOrBuilder extends MessageLiteOrBuilder {
}
