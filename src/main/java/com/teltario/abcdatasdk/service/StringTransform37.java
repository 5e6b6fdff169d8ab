package com.teltario.abcdatasdk.service;

import com.teltario.abcdatasdk.facade.protobuf.DIMsgBuilder;

/**
 * Registered under key "37". It maps to buildVersionSDK, DIMsg string number 20, because the index is the key minus 17.
 */
final class StringTransform37 implements StringAppender2 {
    final MessageRegistry registry;

    StringTransform37(MessageRegistry registry) {
        this.registry = registry;
    }

    @Override
    public final DIMsgBuilder append(DIMsgBuilder builder, String value) {
        // Returns the builder the setter gives back, so this transform can be chained.
        return builder.setBuildVersionSDK(value);
    }
}
