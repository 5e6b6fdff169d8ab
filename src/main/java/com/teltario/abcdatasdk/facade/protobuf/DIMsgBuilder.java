package com.teltario.abcdatasdk.facade.protobuf;

/**
 * Builder for the DI message, with thirty-one string setters plus one long setter, each chained
 * through this.
 */
public final class DIMsgBuilder extends com.google.protobuf.j<DIMsgOuterClass$DIMsg, DIMsgBuilder> implements DIMsgOrBuilder {
    private DIMsgBuilder() {
        // Starts from the shared default instance; writes only happen after vE() has run.
        super(DIMsgOuterClass$DIMsg.DEFAULT_INSTANCE);
    }

    // Package-private entry point used by the message class to create builders.
    DIMsgBuilder(byte b) {
        this();
    }

    public final DIMsgBuilder setDiString1(String str) {
        // vE() must come first in every setter here; writing to this.avc without it would alter
        // the shared default instance.
        vE();
        // Accessor numbers do not follow the setter numbers: setters 1 to 26 use 3500, 3600 and
        // then 3800 to 6100, skipping 3700, while setters 27 to 31 wrap back to 2900 to 3300. Keep
        // each pairing when adding or reordering setters.
        DIMsgOuterClass$DIMsg.access$3500((DIMsgOuterClass$DIMsg) this.avc, str);
        return this;
    }

    public final DIMsgBuilder setDiString2(String str) {
        vE();
        // The next setter jumps from 3600 to 3800; no setter here uses 3700.
        DIMsgOuterClass$DIMsg.access$3600((DIMsgOuterClass$DIMsg) this.avc, str);
        return this;
    }

    public final DIMsgBuilder setDiString3(String str) {
        vE();
        DIMsgOuterClass$DIMsg.access$3800((DIMsgOuterClass$DIMsg) this.avc, str);
        return this;
    }

    public final DIMsgBuilder setDiString4(String str) {
        vE();
        DIMsgOuterClass$DIMsg.access$3900((DIMsgOuterClass$DIMsg) this.avc, str);
        return this;
    }

    public final DIMsgBuilder setDiString5(String str) {
        vE();
        DIMsgOuterClass$DIMsg.access$4000((DIMsgOuterClass$DIMsg) this.avc, str);
        return this;
    }

    public final DIMsgBuilder setDiString6(String str) {
        vE();
        DIMsgOuterClass$DIMsg.access$4100((DIMsgOuterClass$DIMsg) this.avc, str);
        return this;
    }

    public final DIMsgBuilder setDiString7(String str) {
        vE();
        DIMsgOuterClass$DIMsg.access$4200((DIMsgOuterClass$DIMsg) this.avc, str);
        return this;
    }

    public final DIMsgBuilder setDiString8(String str) {
        vE();
        DIMsgOuterClass$DIMsg.access$4300((DIMsgOuterClass$DIMsg) this.avc, str);
        return this;
    }

    public final DIMsgBuilder setDiString9(String str) {
        vE();
        DIMsgOuterClass$DIMsg.access$4400((DIMsgOuterClass$DIMsg) this.avc, str);
        return this;
    }

    public final DIMsgBuilder setDiString10(String str) {
        vE();
        DIMsgOuterClass$DIMsg.access$4500((DIMsgOuterClass$DIMsg) this.avc, str);
        return this;
    }

    public final DIMsgBuilder setDiString11(String str) {
        vE();
        DIMsgOuterClass$DIMsg.access$4600((DIMsgOuterClass$DIMsg) this.avc, str);
        return this;
    }

    public final DIMsgBuilder setDiString12(String str) {
        vE();
        DIMsgOuterClass$DIMsg.access$4700((DIMsgOuterClass$DIMsg) this.avc, str);
        return this;
    }

    public final DIMsgBuilder setDiString13(String str) {
        vE();
        DIMsgOuterClass$DIMsg.access$4800((DIMsgOuterClass$DIMsg) this.avc, str);
        return this;
    }

    public final DIMsgBuilder setDiString14(String str) {
        vE();
        DIMsgOuterClass$DIMsg.access$4900((DIMsgOuterClass$DIMsg) this.avc, str);
        return this;
    }

    public final DIMsgBuilder setDiString15(String str) {
        vE();
        DIMsgOuterClass$DIMsg.access$5000((DIMsgOuterClass$DIMsg) this.avc, str);
        return this;
    }

    public final DIMsgBuilder setDiString16(String str) {
        vE();
        DIMsgOuterClass$DIMsg.access$5100((DIMsgOuterClass$DIMsg) this.avc, str);
        return this;
    }

    public final DIMsgBuilder setDiString17(String str) {
        vE();
        DIMsgOuterClass$DIMsg.access$5200((DIMsgOuterClass$DIMsg) this.avc, str);
        return this;
    }

    public final DIMsgBuilder setDiString18(String str) {
        vE();
        DIMsgOuterClass$DIMsg.access$5300((DIMsgOuterClass$DIMsg) this.avc, str);
        return this;
    }

    public final DIMsgBuilder setDiString19(String str) {
        vE();
        DIMsgOuterClass$DIMsg.access$5400((DIMsgOuterClass$DIMsg) this.avc, str);
        return this;
    }

    public final DIMsgBuilder setDiString20(String str) {
        vE();
        DIMsgOuterClass$DIMsg.access$5500((DIMsgOuterClass$DIMsg) this.avc, str);
        return this;
    }

    public final DIMsgBuilder setDiString21(String str) {
        vE();
        DIMsgOuterClass$DIMsg.access$5600((DIMsgOuterClass$DIMsg) this.avc, str);
        return this;
    }

    public final DIMsgBuilder setDiString22(String str) {
        vE();
        DIMsgOuterClass$DIMsg.access$5700((DIMsgOuterClass$DIMsg) this.avc, str);
        return this;
    }

    public final DIMsgBuilder setDiString23(String str) {
        vE();
        DIMsgOuterClass$DIMsg.access$5800((DIMsgOuterClass$DIMsg) this.avc, str);
        return this;
    }

    public final DIMsgBuilder setDiString24(String str) {
        vE();
        DIMsgOuterClass$DIMsg.access$5900((DIMsgOuterClass$DIMsg) this.avc, str);
        return this;
    }

    public final DIMsgBuilder setDiString25(String str) {
        vE();
        DIMsgOuterClass$DIMsg.access$6000((DIMsgOuterClass$DIMsg) this.avc, str);
        return this;
    }

    public final DIMsgBuilder setDiString26(String str) {
        vE();
        DIMsgOuterClass$DIMsg.access$6100((DIMsgOuterClass$DIMsg) this.avc, str);
        return this;
    }

    public final DIMsgBuilder setDiString27(String str) {
        vE();
        // From here the accessor sequence restarts at 2900, below the 3500 used by setDiString1.
        DIMsgOuterClass$DIMsg.access$2900((DIMsgOuterClass$DIMsg) this.avc, str);
        return this;
    }

    public final DIMsgBuilder setDiString28(String str) {
        vE();
        DIMsgOuterClass$DIMsg.access$3000((DIMsgOuterClass$DIMsg) this.avc, str);
        return this;
    }

    public final DIMsgBuilder setDiString29(String str) {
        vE();
        DIMsgOuterClass$DIMsg.access$3100((DIMsgOuterClass$DIMsg) this.avc, str);
        return this;
    }

    public final DIMsgBuilder setDiString30(String str) {
        vE();
        DIMsgOuterClass$DIMsg.access$3200((DIMsgOuterClass$DIMsg) this.avc, str);
        return this;
    }

    public final DIMsgBuilder setDiString31(String str) {
        vE();
        DIMsgOuterClass$DIMsg.access$3300((DIMsgOuterClass$DIMsg) this.avc, str);
        return this;
    }

    public final DIMsgBuilder setTimestamp(long timestamp) {
        // The timestamp argument is passed to setUserTotalSpace on the message, so it is stored
        // wherever that setter writes.
        vE();
        ((DIMsgOuterClass$DIMsg) this.avc).setUserTotalSpace(timestamp);
        return this;
    }
}
