package com.teltario.abcdatasdk.service;

import com.teltario.abcdatasdk.facade.protobuf.ABCLogMsgBuilder;

/**
 * Registered under string key "1" and writes the value into the deviceInfo1 field.
 */
final class StringFieldWriter1 implements StringWriter {
    final MessageRegistry registry;

    StringFieldWriter1(MessageRegistry registry) {
        this.registry = registry;
    }

    @Override
    public final void write(ABCLogMsgBuilder builder, String value) {
        builder.setDeviceInfo1(value);
    }
}
