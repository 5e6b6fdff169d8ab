package com.teltario.abcdatasdk.service;

import com.teltario.abcdatasdk.facade.protobuf.DIMsgBuilder;

/**
 * Registered under key "18", the lowest transform key. It maps to deviceID.
 */
final class StringTransform18 implements StringAppender2 {
    final MessageRegistry registry;

    StringTransform18(MessageRegistry registry) {
        this.registry = registry;
    }

    @Override
    public final DIMsgBuilder append(DIMsgBuilder builder, String value) {
        // Returns the builder the setter gives back, so this transform can be chained.
        return builder.setDeviceID(value);
    }
}
