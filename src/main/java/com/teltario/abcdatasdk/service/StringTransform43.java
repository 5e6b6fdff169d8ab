package com.teltario.abcdatasdk.service;

import com.teltario.abcdatasdk.facade.protobuf.DIMsgBuilder;

/**
 * Registered under key "43". It maps to productCPUAbi, DIMsg string number 26, because the index is the key minus 17.
 */
final class StringTransform43 implements StringAppender2 {
    final MessageRegistry registry;

    StringTransform43(MessageRegistry registry) {
        this.registry = registry;
    }

    @Override
    public final DIMsgBuilder append(DIMsgBuilder builder, String value) {
        // Returns the builder the setter gives back, so this transform can be chained.
        return builder.setProductCPUAbi(value);
    }
}
