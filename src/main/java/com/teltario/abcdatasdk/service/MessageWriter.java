package com.teltario.abcdatasdk.service;

import com.teltario.abcdatasdk.facade.protobuf.ABCLogMsgBuilder;
import com.google.protobuf.s;

interface MessageWriter {
    void write(ABCLogMsgBuilder builder, s logMessage);
}
