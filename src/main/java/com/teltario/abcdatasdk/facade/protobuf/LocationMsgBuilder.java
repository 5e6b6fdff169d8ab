package com.teltario.abcdatasdk.facade.protobuf;

/**
 * Builder for LocationMsg, holding coordinates, accuracy, speed, altitude and provider.
 */
public final class LocationMsgBuilder extends com.google.protobuf.j<LocationMsgOuterClass$LocationMsg, LocationMsgBuilder> implements ABCLogMsgOrBuilder {
    private LocationMsgBuilder() {
        super(LocationMsgOuterClass$LocationMsg.defaultInstance);
    }
    /**
     * The byte argument is ignored; it only delegates to the private constructor.
     */
    LocationMsgBuilder(byte b) {
        this();
    }

    /**
     * Stores the long value as given; no unit conversion happens here.
     */
    public final LocationMsgBuilder setTimestamp3(long j) {
        vE();
        ((LocationMsgOuterClass$LocationMsg) this.avc).setTimestamp(j);
        return this;
    }

    /**
     * Stores the double as given, with no range check here.
     */
    public final LocationMsgBuilder setLongitude2(double d) {
        vE();
        ((LocationMsgOuterClass$LocationMsg) this.avc).setLongitude(d);
        return this;
    }

    public final LocationMsgBuilder setAccuracy2(float f) {
        vE();
        ((LocationMsgOuterClass$LocationMsg) this.avc).setAccuracy(f);
        return this;
    }

    public final LocationMsgBuilder setProviderName(String str) {
        vE();
        ((LocationMsgOuterClass$LocationMsg) this.avc).setProviderName(str);
        return this;
    }

    public final LocationMsgBuilder setLatitude2(double d) {
        vE();
        ((LocationMsgOuterClass$LocationMsg) this.avc).setLatitude(d);
        return this;
    }

    public final LocationMsgBuilder setSpeed2(float f) {
        vE();
        ((LocationMsgOuterClass$LocationMsg) this.avc).setSpeed(f);
        return this;
    }

    public final LocationMsgBuilder setProvider(LocationMsgOuterClass$LocationMsg$ProviderEnum providerEnum) {
        vE();
        ((LocationMsgOuterClass$LocationMsg) this.avc).setProvider(providerEnum);
        return this;
    }

    public final LocationMsgBuilder setAltitude2(double d) {
        vE();
        ((LocationMsgOuterClass$LocationMsg) this.avc).setAltitude(d);
        return this;
    }

    /**
     * Getters read the message directly and do not call vE(), so they leave the message unchanged.
     */
    public final LocationMsgOuterClass$LocationMsg$ProviderEnum getProvider() {
        return ((LocationMsgOuterClass$LocationMsg) this.avc).getProvider();
    }

    /**
     * The value is read through getFromPackageId on the message.
     */
    public final String getProviderName() {
        return ((LocationMsgOuterClass$LocationMsg) this.avc).getFromPackageId();
    }

    public final float getAccuracy() {
        return ((LocationMsgOuterClass$LocationMsg) this.avc).getAccuracy();
    }

    public final double getAltitude() {
        return ((LocationMsgOuterClass$LocationMsg) this.avc).getAltitude();
    }

    public final double getLatitude() {
        return ((LocationMsgOuterClass$LocationMsg) this.avc).getLatitude();
    }

    public final double getLongitude() {
        return ((LocationMsgOuterClass$LocationMsg) this.avc).getLongitude();
    }

    public final float getSpeed() {
        return ((LocationMsgOuterClass$LocationMsg) this.avc).getSpeed();
    }

    /**
     * Reports whether the field was set at all, which a getter returning 0 cannot show.
     */
    public final boolean hasAccuracy() {
        return ((LocationMsgOuterClass$LocationMsg) this.avc).hasAccuracy();
    }

    public final boolean hasLatitude() {
        return ((LocationMsgOuterClass$LocationMsg) this.avc).hasLatitude();
    }

    public final boolean hasLongitude() {
        return ((LocationMsgOuterClass$LocationMsg) this.avc).hasLongitude();
    }

    public final LocationMsgBuilder setLogType(int i) {
        vE();
        ((LocationMsgOuterClass$LocationMsg) this.avc).setTailKey(1);
        return this;
    }
}
