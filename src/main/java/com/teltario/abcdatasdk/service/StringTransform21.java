package com.teltario.abcdatasdk.service;

import com.teltario.abcdatasdk.facade.protobuf.DIMsgBuilder;

/**
 * Registered under key "21". It maps to cPUHz, DIMsg string number 4, because the index is the key minus 17.
 */
final class StringTransform21 implements StringAppender2 {
    final MessageRegistry registry;

    StringTransform21(MessageRegistry registry) {
        this.registry = registry;
    }

    @Override
    public final DIMsgBuilder append(DIMsgBuilder builder, String value) {
        // Returns the builder the setter gives back, so this transform can be chained.
        return builder.setCPUHz(value);
    }
}
