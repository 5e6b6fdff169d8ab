package com.teltario.abcdatasdk.service;

import com.teltario.abcdatasdk.facade.protobuf.DIMsgBuilder;

/**
 * Registered under key "34". It maps to buildFingerprint, DIMsg string number 17, because the index is the key minus 17.
 */
final class StringTransform34 implements StringAppender2 {
    final MessageRegistry registry;

    StringTransform34(MessageRegistry registry) {
        this.registry = registry;
    }

    @Override
    public final DIMsgBuilder append(DIMsgBuilder builder, String value) {
        // Returns the builder the setter gives back, so this transform can be chained.
        return builder.setBuildFingerprint(value);
    }
}
