package com.teltario.abcdatasdk.service;

import com.teltario.abcdatasdk.facade.protobuf.DIMsgBuilder;

/**
 * Registered under key "30". It maps to buildNumber, DIMsg string number 13, because the index is the key minus 17.
 */
final class StringTransform30 implements StringAppender2 {
    final MessageRegistry registry;

    StringTransform30(MessageRegistry registry) {
        this.registry = registry;
    }

    @Override
    public final DIMsgBuilder append(DIMsgBuilder builder, String value) {
        // Returns the builder the setter gives back, so this transform can be chained.
        return builder.setBuildNumber(value);
    }
}
