package com.teltario.abcdatasdk.service;

import com.teltario.abcdatasdk.facade.protobuf.DIMsgBuilder;

/**
 * Registered under key "19". It maps to country, DIMsg string number 2, because the index is the key minus 17.
 */
final class StringTransform19 implements StringAppender2 {
    final MessageRegistry registry;

    StringTransform19(MessageRegistry registry) {
        this.registry = registry;
    }

    @Override
    public final DIMsgBuilder append(DIMsgBuilder builder, String value) {
        // Returns the builder the setter gives back, so this transform can be chained.
        return builder.setCountry(value);
    }
}
