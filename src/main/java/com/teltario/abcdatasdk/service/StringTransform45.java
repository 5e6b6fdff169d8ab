package com.teltario.abcdatasdk.service;

import com.teltario.abcdatasdk.facade.protobuf.DIMsgBuilder;

/**
 * Registered under key "45". It maps to boardPlatform, DIMsg string number 28, because the index is the key minus 17.
 */
final class StringTransform45 implements StringAppender2 {
    final MessageRegistry registry;

    StringTransform45(MessageRegistry registry) {
        this.registry = registry;
    }

    @Override
    public final DIMsgBuilder append(DIMsgBuilder builder, String value) {
        // Returns the builder the setter gives back, so this transform can be chained.
        return builder.setBoardPlatform(value);
    }
}
