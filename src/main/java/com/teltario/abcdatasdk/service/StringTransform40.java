package com.teltario.abcdatasdk.service;

import com.teltario.abcdatasdk.facade.protobuf.DIMsgBuilder;

/**
 * Registered under key "40". It maps to productDevice, DIMsg string number 23, because the index is the key minus 17.
 */
final class StringTransform40 implements StringAppender2 {
    final MessageRegistry registry;

    StringTransform40(MessageRegistry registry) {
        this.registry = registry;
    }

    @Override
    public final DIMsgBuilder append(DIMsgBuilder builder, String value) {
        // Returns the builder the setter gives back, so this transform can be chained.
        return builder.setProductDevice(value);
    }
}
