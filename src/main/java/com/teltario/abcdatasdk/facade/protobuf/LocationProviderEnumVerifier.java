package com.teltario.abcdatasdk.facade.protobuf;

/**
 * Implements protobuf's n interface for ProviderEnum values; its body is empty.
 */
final class LocationProviderEnumVerifier implements com.google.protobuf.n<LocationMsgOuterClass$LocationMsg$ProviderEnum> {
    LocationProviderEnumVerifier() {
    }
}
