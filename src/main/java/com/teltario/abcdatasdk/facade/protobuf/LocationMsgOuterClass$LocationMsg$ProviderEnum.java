/*
 * Maps the location provider values stored in LocationMsg field 7 to and from their wire numbers,
 * 0 through 4.
 */
package com.teltario.abcdatasdk.facade.protobuf;

public enum LocationMsgOuterClass$LocationMsg$ProviderEnum implements com.google.protobuf.Internal.EnumLite {
    NULL_Provider(0),
    UNKNOWN_Provider(1),
    GPS(2),
    NETWORK(3),
    Cellular(4);

    private static final com.google.protobuf.Internal.EnumLiteMap<LocationMsgOuterClass$LocationMsg$ProviderEnum> parser = new LocationProviderEnumVerifier();
    /**
     * The wire number for each constant, returned by getNumber and written to the wire.
     */
    private final int value;

    public final int getNumber() {
        return this.value;
    }

    /**
     * Returns null for any number outside 0 to 4; LocationMsg turns that null into NULL_Provider
     * when reading, or keeps the number as an unknown field when parsing.
     */
    public static LocationMsgOuterClass$LocationMsg$ProviderEnum forNumber(int value) {
        switch (value) {
            case 0:
                return NULL_Provider;
            case 1:
                return UNKNOWN_Provider;
            case 2:
                return GPS;
            case 3:
                return NETWORK;
            case 4:
                return Cellular;
            default:
                return null;
        }
    }

    private LocationMsgOuterClass$LocationMsg$ProviderEnum(int value) {
        this.value = value;
    }
}
