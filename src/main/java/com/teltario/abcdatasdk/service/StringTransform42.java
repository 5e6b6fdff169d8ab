package com.teltario.abcdatasdk.service;

import com.teltario.abcdatasdk.facade.protobuf.DIMsgBuilder;

/**
 * Registered under key "42". It maps to productManufacture, DIMsg string number 25, because the index is the key minus 17.
 */
final class StringTransform42 implements StringAppender2 {
    final MessageRegistry registry;

    StringTransform42(MessageRegistry registry) {
        this.registry = registry;
    }

    @Override
    public final DIMsgBuilder append(DIMsgBuilder builder, String value) {
        // Returns the builder the setter gives back, so this transform can be chained.
        return builder.setProductManufacture(value);
    }
}
