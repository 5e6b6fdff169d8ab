package com.teltario.abcdatasdk.service;

import com.teltario.abcdatasdk.facade.protobuf.DIMsgBuilder;

/**
 * Registered under key "23". It maps to gPSVersion, DIMsg string number 6, because the index is the key minus 17.
 */
final class StringTransform23 implements StringAppender2 {
    final MessageRegistry registry;

    StringTransform23(MessageRegistry registry) {
        this.registry = registry;
    }

    @Override
    public final DIMsgBuilder append(DIMsgBuilder builder, String value) {
        // Returns the builder the setter gives back, so this transform can be chained.
        return builder.setGPSVersion(value);
    }
}
