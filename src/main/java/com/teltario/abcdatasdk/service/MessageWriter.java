/*
 * Puts an already parsed protobuf message into the matching field of an ABCLogMsgBuilder.
 */
package com.teltario.abcdatasdk.service;

import com.teltario.abcdatasdk.facade.protobuf.ABCLogMsgBuilder;
import com.google.protobuf.MessageLite;

interface MessageWriter {
    void write(ABCLogMsgBuilder builder, MessageLite logMessage);
}
