package com.teltario.abcdatasdk.service;

import com.teltario.abcdatasdk.facade.protobuf.DIMsgBuilder;

/**
 * Registered under key "27". It maps to batteryVersion, DIMsg string number 10, because the index is the key minus 17.
 */
final class StringTransform27 implements StringAppender2 {
    final MessageRegistry registry;

    StringTransform27(MessageRegistry registry) {
        this.registry = registry;
    }

    @Override
    public final DIMsgBuilder append(DIMsgBuilder builder, String value) {
        // Returns the builder the setter gives back, so this transform can be chained.
        return builder.setBatteryVersion(value);
    }
}
