package com.teltario.abcdatasdk.service;

import com.teltario.abcdatasdk.facade.protobuf.ABCLogMsgBuilder;

/**
 * Writes the given string into the builder's deviceInfo2 field.
 */
final class TagStringWriter implements StringWriter {
    final MessageRegistry host;

    TagStringWriter(MessageRegistry registry) {
        host = registry;
    }

    @Override
    public void write(ABCLogMsgBuilder builder, String value) {
        builder.setDeviceInfo2(value);
    }
}
