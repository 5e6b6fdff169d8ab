package com.teltario.abcdatasdk.service;

import com.teltario.abcdatasdk.facade.protobuf.ABCLogMsgBuilder;

/**
 * Registered under string key "3" and writes the value into the deviceInfo3 field.
 */
final class StringFieldWriter3 implements StringWriter {
    final MessageRegistry registry;

    StringFieldWriter3(MessageRegistry registry) {
        this.registry = registry;
    }

    @Override
    public final void write(ABCLogMsgBuilder builder, String value) {
        builder.setDeviceInfo3(value);
    }
}
