/*
 * Stores the given string as the builder's touchpanelVersion and returns the builder from the
 * setter, so calls can be chained.
 */
package com.teltario.abcdatasdk.service;

import com.teltario.abcdatasdk.facade.protobuf.DIMsgBuilder;

final class ValueStringAppender implements StringAppender2 {
    final MessageRegistry host;

    ValueStringAppender(MessageRegistry registry) {
        host = registry;
    }

    @Override
    public DIMsgBuilder append(DIMsgBuilder builder, String value) {
        return builder.setTouchpanelVersion(value);
    }
}
