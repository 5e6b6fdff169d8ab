/*
 * Maps a wire number to a LocationMsg ProviderEnum constant by delegating to forNumber, as the
 * protobuf EnumLiteMap interface requires.
 */
package com.teltario.abcdatasdk.facade.protobuf;

final class LocationProviderEnumVerifier implements com.google.protobuf.Internal.EnumLiteMap<LocationMsgOuterClass$LocationMsg$ProviderEnum> {
    LocationProviderEnumVerifier() {
    }

    public final LocationMsgOuterClass$LocationMsg$ProviderEnum findValueByNumber(int number) {
        return LocationMsgOuterClass$LocationMsg$ProviderEnum.forNumber(number);
    }
}
