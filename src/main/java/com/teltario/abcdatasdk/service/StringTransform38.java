package com.teltario.abcdatasdk.service;

import com.teltario.abcdatasdk.facade.protobuf.DIMsgBuilder;

/**
 * Registered under key "38". It maps to buildDateUTC, DIMsg string number 21, because the index is the key minus 17.
 */
final class StringTransform38 implements StringAppender2 {
    final MessageRegistry registry;

    StringTransform38(MessageRegistry registry) {
        this.registry = registry;
    }

    @Override
    public final DIMsgBuilder append(DIMsgBuilder builder, String value) {
        // Returns the builder the setter gives back, so this transform can be chained.
        return builder.setBuildDateUTC(value);
    }
}
