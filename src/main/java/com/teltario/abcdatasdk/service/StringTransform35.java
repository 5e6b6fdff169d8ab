package com.teltario.abcdatasdk.service;

import com.teltario.abcdatasdk.facade.protobuf.DIMsgBuilder;

/**
 * Registered under key "35". It maps to buildDescription, DIMsg string number 18, because the index is the key minus 17.
 */
final class StringTransform35 implements StringAppender2 {
    final MessageRegistry registry;

    StringTransform35(MessageRegistry registry) {
        this.registry = registry;
    }

    @Override
    public final DIMsgBuilder append(DIMsgBuilder builder, String value) {
        // Returns the builder the setter gives back, so this transform can be chained.
        return builder.setBuildDescription(value);
    }
}
