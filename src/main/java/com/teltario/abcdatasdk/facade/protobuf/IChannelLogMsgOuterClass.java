/*
 * Empty container class that gives the message class its outer-name prefix.
 */
package com.teltario.abcdatasdk.facade.protobuf;

public final class IChannelLogMsgOuterClass {
}
