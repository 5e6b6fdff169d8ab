package com.teltario.abcdatasdk.service;

import com.teltario.abcdatasdk.facade.protobuf.DIMsgBuilder;

/**
 * Registered under key "25". It maps to bluetoothVersion, DIMsg string number 8, because the index is the key minus 17.
 */
final class StringTransform25 implements StringAppender2 {
    final MessageRegistry registry;

    StringTransform25(MessageRegistry registry) {
        this.registry = registry;
    }

    @Override
    public final DIMsgBuilder append(DIMsgBuilder builder, String value) {
        // Returns the builder the setter gives back, so this transform can be chained.
        return builder.setBluetoothVersion(value);
    }
}
