package com.teltario.abcdatasdk.service;

import com.teltario.abcdatasdk.facade.protobuf.DIMsgBuilder;

/**
 * Registered under key "33". It maps to buildType, DIMsg string number 16, because the index is the key minus 17.
 */
final class StringTransform33 implements StringAppender2 {
    final MessageRegistry registry;

    StringTransform33(MessageRegistry registry) {
        this.registry = registry;
    }

    @Override
    public final DIMsgBuilder append(DIMsgBuilder builder, String value) {
        // Returns the builder the setter gives back, so this transform can be chained.
        return builder.setBuildType(value);
    }
}
