package com.teltario.abcdatasdk.service;

import com.teltario.abcdatasdk.facade.protobuf.DIMsgBuilder;

final class LongStringAppender implements StringAppender2 {
    final MessageRegistry host;

    LongStringAppender(MessageRegistry registry) {
        host = registry;
    }

    @Override
    public DIMsgBuilder append(DIMsgBuilder builder, String value) {
        // A value that is not a decimal long, including null, records userTotalSpace 0 instead of
        // throwing.
        try {
            return builder.setUserTotalSpace(Long.valueOf(value));
        } catch (NumberFormatException e) {
            return builder.setUserTotalSpace(0L);
        }
    }
}
