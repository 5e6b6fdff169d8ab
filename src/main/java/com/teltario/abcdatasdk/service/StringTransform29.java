package com.teltario.abcdatasdk.service;

import com.teltario.abcdatasdk.facade.protobuf.DIMsgBuilder;

/**
 * Registered under key "29". It maps to kernelVersion, DIMsg string number 12, because the index is the key minus 17.
 */
final class StringTransform29 implements StringAppender2 {
    final MessageRegistry registry;

    StringTransform29(MessageRegistry registry) {
        this.registry = registry;
    }

    @Override
    public final DIMsgBuilder append(DIMsgBuilder builder, String value) {
        // Returns the builder the setter gives back, so this transform can be chained.
        return builder.setKernelVersion(value);
    }
}
