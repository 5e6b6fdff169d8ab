package com.teltario.abcdatasdk.service;

import com.teltario.abcdatasdk.facade.protobuf.DIMsgBuilder;

/**
 * Registered under key "20". It maps to androidVersion, DIMsg string number 3, because the index is the key minus 17.
 */
final class StringTransform20 implements StringAppender2 {
    final MessageRegistry registry;

    StringTransform20(MessageRegistry registry) {
        this.registry = registry;
    }

    @Override
    public final DIMsgBuilder append(DIMsgBuilder builder, String value) {
        // Returns the builder the setter gives back, so this transform can be chained.
        return builder.setAndroidVersion(value);
    }
}
