package com.teltario.abcdatasdk.service;

import com.teltario.abcdatasdk.facade.protobuf.DIMsgBuilder;

/**
 * Registered under key "41". It maps to productBrand, DIMsg string number 24, because the index is the key minus 17.
 */
final class StringTransform41 implements StringAppender2 {
    final MessageRegistry registry;

    StringTransform41(MessageRegistry registry) {
        this.registry = registry;
    }

    @Override
    public final DIMsgBuilder append(DIMsgBuilder builder, String value) {
        // Returns the builder the setter gives back, so this transform can be chained.
        return builder.setProductBrand(value);
    }
}
