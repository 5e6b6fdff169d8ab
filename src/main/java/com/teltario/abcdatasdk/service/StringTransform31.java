package com.teltario.abcdatasdk.service;

import com.teltario.abcdatasdk.facade.protobuf.DIMsgBuilder;

/**
 * Registered under key "31". It maps to deviceModel, DIMsg string number 14, because the index is the key minus 17.
 */
final class StringTransform31 implements StringAppender2 {
    final MessageRegistry registry;

    StringTransform31(MessageRegistry registry) {
        this.registry = registry;
    }

    @Override
    public final DIMsgBuilder append(DIMsgBuilder builder, String value) {
        // Returns the builder the setter gives back, so this transform can be chained.
        return builder.setDeviceModel(value);
    }
}
