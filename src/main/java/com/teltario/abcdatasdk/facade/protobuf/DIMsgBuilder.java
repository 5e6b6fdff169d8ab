package com.teltario.abcdatasdk.facade.protobuf;

/**
 * Builder for the DI message, with thirty-one string setters plus one long setter, each chained
 * through this.
 */
public final class DIMsgBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<DIMsgOuterClass$DIMsg, DIMsgBuilder> implements DIMsgOrBuilder {
    private DIMsgBuilder() {
        // Starts from the shared default instance; writes only happen after copyOnWrite() has run.
        super(DIMsgOuterClass$DIMsg.DEFAULT_INSTANCE);
    }

    // Package-private entry point used by the message class to create builders.
    DIMsgBuilder(byte b) {
        this();
    }

    public final DIMsgBuilder setDiString1(String str) {
        // copyOnWrite() must come first in every setter here; writing to this.instance without it
        // would alter the shared default instance.
        copyOnWrite();
        // Setter N writes the message's N-th string field in declaration order (deviceID first),
        // matching the collector's key N + 17.
        DIMsgOuterClass$DIMsg.setDeviceID(this.instance, str);
        return this;
    }

    public final DIMsgBuilder setDiString2(String str) {
        copyOnWrite();
        DIMsgOuterClass$DIMsg.setCountry(this.instance, str);
        return this;
    }

    public final DIMsgBuilder setDiString3(String str) {
        copyOnWrite();
        DIMsgOuterClass$DIMsg.setAndroidVersion(this.instance, str);
        return this;
    }

    public final DIMsgBuilder setDiString4(String str) {
        copyOnWrite();
        DIMsgOuterClass$DIMsg.setCPUHz(this.instance, str);
        return this;
    }

    public final DIMsgBuilder setDiString5(String str) {
        copyOnWrite();
        DIMsgOuterClass$DIMsg.setRAMSize(this.instance, str);
        return this;
    }

    public final DIMsgBuilder setDiString6(String str) {
        copyOnWrite();
        DIMsgOuterClass$DIMsg.setGPSVersion(this.instance, str);
        return this;
    }

    public final DIMsgBuilder setDiString7(String str) {
        copyOnWrite();
        DIMsgOuterClass$DIMsg.setWifiVersion(this.instance, str);
        return this;
    }

    public final DIMsgBuilder setDiString8(String str) {
        copyOnWrite();
        DIMsgOuterClass$DIMsg.setBluetoothVersion(this.instance, str);
        return this;
    }

    public final DIMsgBuilder setDiString9(String str) {
        copyOnWrite();
        DIMsgOuterClass$DIMsg.setTouchpanelVersion(this.instance, str);
        return this;
    }

    public final DIMsgBuilder setDiString10(String str) {
        copyOnWrite();
        DIMsgOuterClass$DIMsg.setBatteryVersion(this.instance, str);
        return this;
    }

    public final DIMsgBuilder setDiString11(String str) {
        copyOnWrite();
        DIMsgOuterClass$DIMsg.setBasebandVersion(this.instance, str);
        return this;
    }

    public final DIMsgBuilder setDiString12(String str) {
        copyOnWrite();
        DIMsgOuterClass$DIMsg.setKernelVersion(this.instance, str);
        return this;
    }

    public final DIMsgBuilder setDiString13(String str) {
        copyOnWrite();
        DIMsgOuterClass$DIMsg.setBuildNumber(this.instance, str);
        return this;
    }

    public final DIMsgBuilder setDiString14(String str) {
        copyOnWrite();
        DIMsgOuterClass$DIMsg.setDeviceModel(this.instance, str);
        return this;
    }

    public final DIMsgBuilder setDiString15(String str) {
        copyOnWrite();
        DIMsgOuterClass$DIMsg.setDeviceSKU(this.instance, str);
        return this;
    }

    public final DIMsgBuilder setDiString16(String str) {
        copyOnWrite();
        DIMsgOuterClass$DIMsg.setBuildType(this.instance, str);
        return this;
    }

    public final DIMsgBuilder setDiString17(String str) {
        copyOnWrite();
        DIMsgOuterClass$DIMsg.setBuildFingerprint(this.instance, str);
        return this;
    }

    public final DIMsgBuilder setDiString18(String str) {
        copyOnWrite();
        DIMsgOuterClass$DIMsg.setBuildDescription(this.instance, str);
        return this;
    }

    public final DIMsgBuilder setDiString19(String str) {
        copyOnWrite();
        DIMsgOuterClass$DIMsg.setBuildAsusVersion(this.instance, str);
        return this;
    }

    public final DIMsgBuilder setDiString20(String str) {
        copyOnWrite();
        DIMsgOuterClass$DIMsg.setBuildVersionSDK(this.instance, str);
        return this;
    }

    public final DIMsgBuilder setDiString21(String str) {
        copyOnWrite();
        DIMsgOuterClass$DIMsg.setBuildDateUTC(this.instance, str);
        return this;
    }

    public final DIMsgBuilder setDiString22(String str) {
        copyOnWrite();
        DIMsgOuterClass$DIMsg.setProductName(this.instance, str);
        return this;
    }

    public final DIMsgBuilder setDiString23(String str) {
        copyOnWrite();
        DIMsgOuterClass$DIMsg.setProductDevice(this.instance, str);
        return this;
    }

    public final DIMsgBuilder setDiString24(String str) {
        copyOnWrite();
        DIMsgOuterClass$DIMsg.setProductBrand(this.instance, str);
        return this;
    }

    public final DIMsgBuilder setDiString25(String str) {
        copyOnWrite();
        DIMsgOuterClass$DIMsg.setProductManufacture(this.instance, str);
        return this;
    }

    public final DIMsgBuilder setDiString26(String str) {
        copyOnWrite();
        DIMsgOuterClass$DIMsg.setProductCPUAbi(this.instance, str);
        return this;
    }

    public final DIMsgBuilder setDiString27(String str) {
        copyOnWrite();
        DIMsgOuterClass$DIMsg.setBuildProduct(this.instance, str);
        return this;
    }

    public final DIMsgBuilder setDiString28(String str) {
        copyOnWrite();
        DIMsgOuterClass$DIMsg.setBoardPlatform(this.instance, str);
        return this;
    }

    public final DIMsgBuilder setDiString29(String str) {
        copyOnWrite();
        DIMsgOuterClass$DIMsg.setProductLocaleLanguage(this.instance, str);
        return this;
    }

    public final DIMsgBuilder setDiString30(String str) {
        copyOnWrite();
        DIMsgOuterClass$DIMsg.setProductLocaleRegion(this.instance, str);
        return this;
    }

    public final DIMsgBuilder setDiString31(String str) {
        copyOnWrite();
        DIMsgOuterClass$DIMsg.setDeviceCountry(this.instance, str);
        return this;
    }

    public final DIMsgBuilder setUserTotalSpace(long timestamp) {
        // The timestamp argument is passed to setUserTotalSpace on the message, so it is stored
        // wherever that setter writes.
        copyOnWrite();
        this.instance.setUserTotalSpace(timestamp);
        return this;
    }
}
