package com.teltario.abcdatasdk.service;

import com.teltario.abcdatasdk.facade.protobuf.DIMsgBuilder;

/**
 * Registered under key "36". It maps to buildAsusVersion, DIMsg string number 19, because the index is the key minus 17.
 */
final class StringTransform36 implements StringAppender2 {
    final MessageRegistry registry;

    StringTransform36(MessageRegistry registry) {
        this.registry = registry;
    }

    @Override
    public final DIMsgBuilder append(DIMsgBuilder builder, String value) {
        // Returns the builder the setter gives back, so this transform can be chained.
        return builder.setBuildAsusVersion(value);
    }
}
