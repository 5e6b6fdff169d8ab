package com.teltario.abcdatasdk.service;

import com.teltario.abcdatasdk.facade.protobuf.DIMsgBuilder;

/**
 * Registered under key "39". It maps to productName, DIMsg string number 22, because the index is the key minus 17.
 */
final class StringTransform39 implements StringAppender2 {
    final MessageRegistry registry;

    StringTransform39(MessageRegistry registry) {
        this.registry = registry;
    }

    @Override
    public final DIMsgBuilder append(DIMsgBuilder builder, String value) {
        // Returns the builder the setter gives back, so this transform can be chained.
        return builder.setProductName(value);
    }
}
