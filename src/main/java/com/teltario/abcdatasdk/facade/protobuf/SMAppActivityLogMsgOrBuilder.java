/*
 * Declares no members of its own and only extends protobuf lite's MessageLiteOrBuilder.
 */
package com.teltario.abcdatasdk.facade.protobuf;

public interface SMAppActivityLogMsgOrBuilder
        extends com.google.protobuf.MessageLiteOrBuilder {}
