package com.teltario.abcdatasdk.service;

import com.teltario.abcdatasdk.facade.protobuf.DIMsgBuilder;

/**
 * Registered under key "47". It maps to productLocaleRegion, DIMsg string number 30, because the index is the key minus 17.
 */
final class StringTransform47 implements StringAppender2 {
    final MessageRegistry registry;

    StringTransform47(MessageRegistry registry) {
        this.registry = registry;
    }

    @Override
    public final DIMsgBuilder append(DIMsgBuilder builder, String value) {
        // Returns the builder the setter gives back, so this transform can be chained.
        return builder.setProductLocaleRegion(value);
    }
}
