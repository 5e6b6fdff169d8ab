package com.teltario.abcdatasdk.service;

import com.teltario.abcdatasdk.facade.protobuf.ABCLogMsgBuilder;

/**
 * Writes the given string into the builder's deviceInfo4 field.
 */
final class KeyStringWriter implements StringWriter {
    final MessageRegistry host;

    KeyStringWriter(MessageRegistry registry) {
        host = registry;
    }

    @Override
    public void write(ABCLogMsgBuilder builder, String value) {
        builder.setDeviceInfo4(value);
    }
}
