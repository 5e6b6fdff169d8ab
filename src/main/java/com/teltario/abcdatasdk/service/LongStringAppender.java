package com.teltario.abcdatasdk.service;

import com.teltario.abcdatasdk.facade.protobuf.DIMsgBuilder;

final class LongStringAppender implements StringAppender2 {
    final MessageRegistry host;

    LongStringAppender(MessageRegistry registry) {
        host = registry;
    }

    @Override
    public DIMsgBuilder append(DIMsgBuilder builder, String value) {
        // A value that is not a decimal long, including null, records timestamp 0 instead of
        // throwing.
        try {
            return builder.setTimestamp(Long.valueOf(value));
        } catch (NumberFormatException e) {
            return builder.setTimestamp(0L);
        }
    }
}
