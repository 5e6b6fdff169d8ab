package com.teltario.abcdatasdk.service;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

interface LogMsgParser {
    s parse(byte[] data) throws InvalidProtocolBufferException;
}
