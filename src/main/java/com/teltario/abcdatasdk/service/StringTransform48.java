package com.teltario.abcdatasdk.service;

import com.teltario.abcdatasdk.facade.protobuf.DIMsgBuilder;

/**
 * Registered under key "48". It maps to deviceCountry, DIMsg string number 31, because the index is the key minus 17.
 */
final class StringTransform48 implements StringAppender2 {
    final MessageRegistry registry;

    StringTransform48(MessageRegistry registry) {
        this.registry = registry;
    }

    @Override
    public final DIMsgBuilder append(DIMsgBuilder builder, String value) {
        // Returns the builder the setter gives back, so this transform can be chained.
        return builder.setDeviceCountry(value);
    }
}
