package com.teltario.abcdatasdk.service;

import com.teltario.abcdatasdk.facade.protobuf.DIMsgBuilder;

/**
 * Registered under key "32". It maps to deviceSKU, DIMsg string number 15, because the index is the key minus 17.
 */
final class StringTransform32 implements StringAppender2 {
    final MessageRegistry registry;

    StringTransform32(MessageRegistry registry) {
        this.registry = registry;
    }

    @Override
    public final DIMsgBuilder append(DIMsgBuilder builder, String value) {
        // Returns the builder the setter gives back, so this transform can be chained.
        return builder.setDeviceSKU(value);
    }
}
