/*
 * Turns a byte array into a protobuf message, throwing InvalidProtocolBufferException when the
 * bytes are malformed.
 */
package com.teltario.abcdatasdk.service;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

interface LogMsgParser {
    MessageLite parse(byte[] data) throws InvalidProtocolBufferException;
}
