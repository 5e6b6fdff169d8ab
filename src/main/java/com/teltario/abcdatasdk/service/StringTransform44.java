package com.teltario.abcdatasdk.service;

import com.teltario.abcdatasdk.facade.protobuf.DIMsgBuilder;

/**
 * Registered under key "44". It maps to buildProduct, DIMsg string number 27, because the index is the key minus 17.
 */
final class StringTransform44 implements StringAppender2 {
    final MessageRegistry registry;

    StringTransform44(MessageRegistry registry) {
        this.registry = registry;
    }

    @Override
    public final DIMsgBuilder append(DIMsgBuilder builder, String value) {
        // Returns the builder the setter gives back, so this transform can be chained.
        return builder.setBuildProduct(value);
    }
}
