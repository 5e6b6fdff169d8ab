package com.teltario.abcdatasdk.service;

import com.teltario.abcdatasdk.facade.protobuf.DIMsgBuilder;

/**
 * Registered under key "28". It maps to basebandVersion, DIMsg string number 11, because the index is the key minus 17.
 */
final class StringTransform28 implements StringAppender2 {
    final MessageRegistry registry;

    StringTransform28(MessageRegistry registry) {
        this.registry = registry;
    }

    @Override
    public final DIMsgBuilder append(DIMsgBuilder builder, String value) {
        // Returns the builder the setter gives back, so this transform can be chained.
        return builder.setBasebandVersion(value);
    }
}
