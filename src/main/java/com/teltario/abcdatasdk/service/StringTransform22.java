package com.teltario.abcdatasdk.service;

import com.teltario.abcdatasdk.facade.protobuf.DIMsgBuilder;

/**
 * Registered under key "22". It maps to rAMSize, DIMsg string number 5, because the index is the key minus 17.
 */
final class StringTransform22 implements StringAppender2 {
    final MessageRegistry registry;

    StringTransform22(MessageRegistry registry) {
        this.registry = registry;
    }

    @Override
    public final DIMsgBuilder append(DIMsgBuilder builder, String value) {
        // Returns the builder the setter gives back, so this transform can be chained.
        return builder.setRAMSize(value);
    }
}
