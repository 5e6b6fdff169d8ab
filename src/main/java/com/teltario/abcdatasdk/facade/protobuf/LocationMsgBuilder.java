/*
 * Builds a LocationMsg holding one position reading: coordinates, altitude, accuracy, speed,
 * timestamp, provider and provider name. Setters call copyOnWrite() before writing to instance and
 * return this, while getters and has checks read instance without copying, so a caller can inspect
 * values partway through a build.
 */
package com.teltario.abcdatasdk.facade.protobuf;

public final class LocationMsgBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<LocationMsgOuterClass$LocationMsg, LocationMsgBuilder> implements ABCLogMsgOrBuilder {
    private LocationMsgBuilder() {
        // Starts from the default instance, so getters return field defaults until the matching
        // setter runs.
        super(LocationMsgOuterClass$LocationMsg.defaultInstance);
    }
    LocationMsgBuilder(byte b) {
        this();
    }

    public final LocationMsgBuilder setTimestamp(long j) {
        copyOnWrite();
        this.instance.setTimestamp(j);
        return this;
    }

    public final LocationMsgBuilder setLongitude(double d) {
        copyOnWrite();
        this.instance.setLongitude(d);
        return this;
    }

    public final LocationMsgBuilder setAccuracy(float f) {
        copyOnWrite();
        this.instance.setAccuracy(f);
        return this;
    }

    /**
     * The provider name is stored through setFromPackageId, and getProviderName reads it back with
     * getFromPackageId, so the two must stay paired.
     */
    public final LocationMsgBuilder setProviderName(String str) {
        copyOnWrite();
        LocationMsgOuterClass$LocationMsg.setFromPackageId(this.instance, str);
        return this;
    }

    public final LocationMsgBuilder setLatitude(double d) {
        copyOnWrite();
        this.instance.setLatitude(d);
        return this;
    }

    public final LocationMsgBuilder setSpeed(float f) {
        copyOnWrite();
        this.instance.setSpeed(f);
        return this;
    }

    /**
     * Goes through the static helper setProviderOf instead of an instance setter like the numeric
     * fields; values are ProviderEnum constants, which LocationProviderEnumVerifier maps from wire
     * numbers.
     */
    public final LocationMsgBuilder setProvider(LocationMsgOuterClass$LocationMsg$ProviderEnum providerEnum) {
        copyOnWrite();
        LocationMsgOuterClass$LocationMsg.setProviderOf(this.instance, providerEnum);
        return this;
    }

    public final LocationMsgBuilder setAltitude(double d) {
        copyOnWrite();
        this.instance.setAltitude(d);
        return this;
    }

    /**
     * Getters read the message directly and do not call copyOnWrite(), so they leave the message unchanged.
     */
    public final LocationMsgOuterClass$LocationMsg$ProviderEnum getProvider() {
        return this.instance.getProvider();
    }

    public final String getProviderName() {
        return this.instance.getFromPackageId();
    }

    public final float getAccuracy() {
        return this.instance.getAccuracy();
    }

    public final double getAltitude() {
        return this.instance.getAltitude();
    }

    public final double getLatitude() {
        return this.instance.getLatitude();
    }

    public final double getLongitude() {
        return this.instance.getLongitude();
    }

    public final float getSpeed() {
        return this.instance.getSpeed();
    }

    /**
     * getAccuracy returns the field default whether the field is unset or was set to that same
     * value; hasAccuracy tells the two cases apart, as do hasLatitude and hasLongitude.
     */
    public final boolean hasAccuracy() {
        return this.instance.hasAccuracy();
    }

    public final boolean hasLatitude() {
        return this.instance.hasLatitude();
    }

    public final boolean hasLongitude() {
        return this.instance.hasLongitude();
    }

    /**
     * Has the same body as setLogType in the IChannel, IME and Launcher builders in this package.
     */
    public final LocationMsgBuilder setLogType(int i) {
        copyOnWrite();
        this.instance.setTailKey(i);
        return this;
    }
}
