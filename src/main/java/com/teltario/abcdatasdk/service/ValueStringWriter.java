/*
 * Writes the given string into the builder's language field, replacing any value set before.
 */
package com.teltario.abcdatasdk.service;

import com.teltario.abcdatasdk.facade.protobuf.ABCLogMsgBuilder;

final class ValueStringWriter implements StringWriter {
    final MessageRegistry host;

    ValueStringWriter(MessageRegistry registry) {
        host = registry;
    }

    @Override
    public void write(ABCLogMsgBuilder builder, String value) {
        builder.setLanguage(value);
    }
}
