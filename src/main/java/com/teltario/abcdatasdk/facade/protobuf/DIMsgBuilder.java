/*
 * Fills a device-information message field by field through a chain of setter calls on one
 * builder. Package code creates the builder through the byte-taking constructor, which starts from
 * the message's default instance. Each setter first calls copyOnWrite() and then passes the value
 * on: string values go to a static helper on DIMsgOuterClass$DIMsg along with the inherited
 * instance field, while the long value goes to a method on the instance itself. The inherited
 * instance field is the only state the setters share, and the setters do not depend on one
 * another's order. The finished message comes from the build methods inherited from the protobuf
 * lite base class.
 */
package com.teltario.abcdatasdk.facade.protobuf;

/**
 * The type parameters bind the inherited machinery to DIMsgOuterClass$DIMsg, so build() returns
 * that message type and every setter returns this builder type for chaining.
 */
public final class DIMsgBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<DIMsgOuterClass$DIMsg, DIMsgBuilder> implements DIMsgOrBuilder {
    /**
     * Private, so code outside this class can create builders only through the byte-taking
     * constructor below.
     */
    private DIMsgBuilder() {
        // Starts from the shared default instance; writes only happen after copyOnWrite() has run.
        super(DIMsgOuterClass$DIMsg.DEFAULT_INSTANCE);
    }

    // Package-private entry point used by the message class to create builders.
    DIMsgBuilder(byte b) {
        // The byte value is never read. Delegating to this() keeps the binding to the default
        // instance in one place.
        this();
    }

    public final DIMsgBuilder setDeviceID(String str) {
        // copyOnWrite() must come first in every setter here; writing to this.instance without it
        // would alter the shared default instance.
        copyOnWrite();
        // Each setter writes the message's string field of the same name, in declaration order
        // (deviceID first), matching the collector's keys 18 to 48.
        DIMsgOuterClass$DIMsg.setDeviceID(this.instance, str);
        // Returning the same builder allows chains such as setDeviceID(a).setCountry(b), with both
        // writes going to the same builder-owned message.
        return this;
    }

    public final DIMsgBuilder setCountry(String str) {
        copyOnWrite();
        // setCountry and setDeviceCountry write through different helpers, so a value passed to
        // the wrong one ends up in the other field.
        DIMsgOuterClass$DIMsg.setCountry(this.instance, str);
        return this;
    }

    public final DIMsgBuilder setAndroidVersion(String str) {
        copyOnWrite();
        DIMsgOuterClass$DIMsg.setAndroidVersion(this.instance, str);
        return this;
    }

    public final DIMsgBuilder setCPUHz(String str) {
        copyOnWrite();
        DIMsgOuterClass$DIMsg.setCPUHz(this.instance, str);
        return this;
    }

    public final DIMsgBuilder setRAMSize(String str) {
        copyOnWrite();
        DIMsgOuterClass$DIMsg.setRAMSize(this.instance, str);
        return this;
    }

    public final DIMsgBuilder setGPSVersion(String str) {
        copyOnWrite();
        DIMsgOuterClass$DIMsg.setGPSVersion(this.instance, str);
        return this;
    }

    public final DIMsgBuilder setWifiVersion(String str) {
        copyOnWrite();
        DIMsgOuterClass$DIMsg.setWifiVersion(this.instance, str);
        return this;
    }

    public final DIMsgBuilder setBluetoothVersion(String str) {
        copyOnWrite();
        DIMsgOuterClass$DIMsg.setBluetoothVersion(this.instance, str);
        return this;
    }

    public final DIMsgBuilder setTouchpanelVersion(String str) {
        copyOnWrite();
        DIMsgOuterClass$DIMsg.setTouchpanelVersion(this.instance, str);
        return this;
    }

    public final DIMsgBuilder setBatteryVersion(String str) {
        copyOnWrite();
        DIMsgOuterClass$DIMsg.setBatteryVersion(this.instance, str);
        return this;
    }

    public final DIMsgBuilder setBasebandVersion(String str) {
        copyOnWrite();
        DIMsgOuterClass$DIMsg.setBasebandVersion(this.instance, str);
        return this;
    }

    public final DIMsgBuilder setKernelVersion(String str) {
        copyOnWrite();
        DIMsgOuterClass$DIMsg.setKernelVersion(this.instance, str);
        return this;
    }

    public final DIMsgBuilder setBuildNumber(String str) {
        copyOnWrite();
        DIMsgOuterClass$DIMsg.setBuildNumber(this.instance, str);
        return this;
    }

    public final DIMsgBuilder setDeviceModel(String str) {
        copyOnWrite();
        DIMsgOuterClass$DIMsg.setDeviceModel(this.instance, str);
        return this;
    }

    public final DIMsgBuilder setDeviceSKU(String str) {
        copyOnWrite();
        DIMsgOuterClass$DIMsg.setDeviceSKU(this.instance, str);
        return this;
    }

    public final DIMsgBuilder setBuildType(String str) {
        copyOnWrite();
        DIMsgOuterClass$DIMsg.setBuildType(this.instance, str);
        return this;
    }

    public final DIMsgBuilder setBuildFingerprint(String str) {
        copyOnWrite();
        DIMsgOuterClass$DIMsg.setBuildFingerprint(this.instance, str);
        return this;
    }

    public final DIMsgBuilder setBuildDescription(String str) {
        copyOnWrite();
        DIMsgOuterClass$DIMsg.setBuildDescription(this.instance, str);
        return this;
    }

    public final DIMsgBuilder setBuildAsusVersion(String str) {
        copyOnWrite();
        DIMsgOuterClass$DIMsg.setBuildAsusVersion(this.instance, str);
        return this;
    }

    /**
     * The SDK level is taken as a String, so a numeric level must be turned into text by the
     * caller; for example, 33 is passed as "33".
     */
    public final DIMsgBuilder setBuildVersionSDK(String str) {
        copyOnWrite();
        DIMsgOuterClass$DIMsg.setBuildVersionSDK(this.instance, str);
        return this;
    }

    /**
     * This setter passes the date text to the helper exactly as given, with no parsing or
     * reformatting here.
     */
    public final DIMsgBuilder setBuildDateUTC(String str) {
        copyOnWrite();
        DIMsgOuterClass$DIMsg.setBuildDateUTC(this.instance, str);
        return this;
    }

    public final DIMsgBuilder setProductName(String str) {
        copyOnWrite();
        DIMsgOuterClass$DIMsg.setProductName(this.instance, str);
        return this;
    }

    public final DIMsgBuilder setProductDevice(String str) {
        copyOnWrite();
        DIMsgOuterClass$DIMsg.setProductDevice(this.instance, str);
        return this;
    }

    public final DIMsgBuilder setProductBrand(String str) {
        copyOnWrite();
        DIMsgOuterClass$DIMsg.setProductBrand(this.instance, str);
        return this;
    }

    public final DIMsgBuilder setProductManufacture(String str) {
        copyOnWrite();
        DIMsgOuterClass$DIMsg.setProductManufacture(this.instance, str);
        return this;
    }

    public final DIMsgBuilder setProductCPUAbi(String str) {
        copyOnWrite();
        DIMsgOuterClass$DIMsg.setProductCPUAbi(this.instance, str);
        return this;
    }

    public final DIMsgBuilder setBuildProduct(String str) {
        copyOnWrite();
        DIMsgOuterClass$DIMsg.setBuildProduct(this.instance, str);
        return this;
    }

    public final DIMsgBuilder setBoardPlatform(String str) {
        copyOnWrite();
        DIMsgOuterClass$DIMsg.setBoardPlatform(this.instance, str);
        return this;
    }

    public final DIMsgBuilder setProductLocaleLanguage(String str) {
        copyOnWrite();
        DIMsgOuterClass$DIMsg.setProductLocaleLanguage(this.instance, str);
        return this;
    }

    public final DIMsgBuilder setProductLocaleRegion(String str) {
        copyOnWrite();
        DIMsgOuterClass$DIMsg.setProductLocaleRegion(this.instance, str);
        return this;
    }

    public final DIMsgBuilder setDeviceCountry(String str) {
        copyOnWrite();
        DIMsgOuterClass$DIMsg.setDeviceCountry(this.instance, str);
        return this;
    }

    public final DIMsgBuilder setUserTotalSpace(long timestamp) {
        copyOnWrite();
        // Unlike the setters above it, this one takes a long and calls a method on the instance
        // rather than a static helper. The parameter named timestamp carries the value that is
        // written.
        this.instance.setUserTotalSpace(timestamp);
        return this;
    }
}
