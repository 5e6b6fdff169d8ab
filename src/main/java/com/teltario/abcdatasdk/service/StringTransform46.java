package com.teltario.abcdatasdk.service;

import com.teltario.abcdatasdk.facade.protobuf.DIMsgBuilder;

/**
 * Registered under key "46". It maps to productLocaleLanguage, DIMsg string number 29, because the index is the key minus 17.
 */
final class StringTransform46 implements StringAppender2 {
    final MessageRegistry registry;

    StringTransform46(MessageRegistry registry) {
        this.registry = registry;
    }

    @Override
    public final DIMsgBuilder append(DIMsgBuilder builder, String value) {
        // Returns the builder the setter gives back, so this transform can be chained.
        return builder.setProductLocaleLanguage(value);
    }
}
