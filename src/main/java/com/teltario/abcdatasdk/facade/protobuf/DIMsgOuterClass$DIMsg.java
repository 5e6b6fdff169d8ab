/*
 * Encodes and decodes one protobuf-lite message made of a repeated list of extra-column
 * submessages (field 1), 31 optional strings (fields 2 to 32), an unsigned 64-bit count (field 33)
 * and an unsigned 32-bit value (field 999). The private constructor reads wire input tag by tag
 * into the fields and sets a presence bit for each field it sees. writeTo and getSerializedSize
 * emit or measure only the fields whose bit is set, in ascending field number, followed by any
 * unknown fields kept from parsing. The static setters used by the builder and the MERGE_FROM
 * branch of dynamicMethod change the same fields and bits, so a value and its bit must change
 * together. One DEFAULT_INSTANCE, built from an empty stream, backs getDefaultInstance, newBuilder
 * and parser.
 */
package com.teltario.abcdatasdk.facade.protobuf;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class DIMsgOuterClass$DIMsg extends GeneratedMessageLite<DIMsgOuterClass$DIMsg, DIMsgBuilder> implements DIMsgOrBuilder {
    private static final long serialVersionUID = 0;
    /**
     * Presence bits for fields 2 to 33: the bit for field n is 1 << (n - 2), so field 2 uses 0x1
     * and field 33 uses 0x80000000, the int sign bit. All 32 bits are in use, which is why field
     * 999 needs a second word.
     */
    int bitField0_;
    /**
     * Second presence word; only bit 0x1 is used, and it marks tailKey_ (field 999) as present.
     */
    private int bitField1_;

    /**
     * Repeated field 1. It has no presence bit: it counts as present when non-empty. It starts as
     * the shared empty list, which is not modifiable, so the parser and merge replace it before
     * they add anything.
     */
    private com.google.protobuf.Internal.ProtobufList<ExtraColumnMsgOuterClass$ExtraColumnMsg> extraColumns_ = emptyProtobufList();

    /**
     * Every string field defaults to the empty string rather than null. The setters reject null
     * and the parser stores only strings it has read, so writeTo and getSerializedSize can pass
     * these fields straight to the stream without a null check.
     */
    String deviceID_ = "";

    String country_ = "";

    String androidVersion_ = "";

    String cPUHz_ = "";

    String rAMSize_ = "";

    String gPSVersion_ = "";


    String wifiVersion_ = "";


    String bluetoothVersion_ = "";


    String touchpanelVersion_ = "";


    String batteryVersion_ = "";


    String basebandVersion_ = "";


    String kernelVersion_ = "";


    String buildNumber_ = "";


    String deviceModel_ = "";


    String deviceSKU_ = "";


    String buildType_ = "";


    String buildFingerprint_ = "";


    String buildDescription_ = "";


    String buildAsusVersion_ = "";


    String buildVersionSDK_ = "";


    String buildDateUTC_ = "";


    String productName_ = "";


    String productDevice_ = "";


    String productBrand_ = "";


    String productManufacture_ = "";

    String productCPUAbi_ = "";


    String buildProduct_ = "";

    String boardPlatform_ = "";

    String productLocaleLanguage_ = "";


    String productLocaleRegion_ = "";

    String deviceCountry_ = "";


    /**
     * Holds an unsigned 64-bit wire value in a signed long. A wire value above Long.MAX_VALUE
     * reads back as a negative number here, but it still round-trips unchanged through
     * writeUInt64.
     */
    private long userTotalSpace_;

    /**
     * Holds an unsigned 32-bit wire value in a signed int, so wire values above 2147483647 appear
     * negative in Java. It is present only when bitField1_ bit 0x1 is set.
     */
    private int tailKey_;


    /**
     * Parses the message from input until end of stream or an end-group tag. A repeated field
     * number appends for field 1 and overwrites (last one wins) for every other known field. The
     * extension registry is passed only to the submessage parser. DEFAULT_INSTANCE and
     * NEW_INSTANCE call this with an empty stream, which stops at once and leaves every field at
     * its default.
     */
    private DIMsgOuterClass$DIMsg(com.google.protobuf.CodedInputStream input,
                                  com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
        boolean done = false;
        // Collects fields whose tags match no case so that writeTo can emit them again after the
        // known fields. This stops a newer sender's data from being lost on re-serialization.
        com.google.protobuf.UnknownFieldSetLite.Builder unknownFields = com.google.protobuf.UnknownFieldSetLite.newBuilder();
        try {
            while (!done) {
                try {
                    // readTag returns 0 at end of input. Any other value is (fieldNumber << 3) |
                    // wireType, and that combined value is what the cases below match.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // 10 = (1 << 3) | 2, that is, field 1 with the length-delimited wire type
                        // used for embedded messages.
                        case 10: {
                            // The list may still be the shared immutable empty list, or an earlier
                            // one; a fresh modifiable list is swapped in before the first add.
                            if (!extraColumns_.isModifiable()) {
                                extraColumns_ = newProtobufList();
                            }
                            extraColumns_.add(
                                    input.readMessage(ExtraColumnMsgOuterClass$ExtraColumnMsg.parser(), extensionRegistry));
                            break;
                        }
                        // The string cases follow (n << 3) | 2 for fields n = 2 to 32. For
                        // example, 18 = 2·8 + 2 for field 2 and 258 = 32·8 + 2 for field 32. A
                        // string read a second time for the same field replaces the first.
                        case 18: {
                            String s = input.readString();
                            bitField0_ |= 0x00000001;
                            deviceID_ = s;
                            break;
                        }
                        case 26: {
                            String s = input.readString();
                            bitField0_ |= 0x00000002;
                            country_ = s;
                            break;
                        }
                        case 34: {
                            String s = input.readString();
                            bitField0_ |= 0x00000004;
                            androidVersion_ = s;
                            break;
                        }
                        case 42: {
                            String s = input.readString();
                            bitField0_ |= 0x00000008;
                            cPUHz_ = s;
                            break;
                        }
                        case 50: {
                            String s = input.readString();
                            bitField0_ |= 0x00000010;
                            rAMSize_ = s;
                            break;
                        }
                        case 58: {
                            String s = input.readString();
                            bitField0_ |= 0x00000020;
                            gPSVersion_ = s;
                            break;
                        }
                        case 66: {
                            String s = input.readString();
                            bitField0_ |= 0x00000040;
                            wifiVersion_ = s;
                            break;
                        }
                        case 74: {
                            String s = input.readString();
                            bitField0_ |= 0x00000080;
                            bluetoothVersion_ = s;
                            break;
                        }
                        case 82: {
                            String s = input.readString();
                            bitField0_ |= 0x00000100;
                            touchpanelVersion_ = s;
                            break;
                        }
                        case 90: {
                            String s = input.readString();
                            bitField0_ |= 0x00000200;
                            batteryVersion_ = s;
                            break;
                        }
                        case 98: {
                            String s = input.readString();
                            bitField0_ |= 0x00000400;
                            basebandVersion_ = s;
                            break;
                        }
                        case 106: {
                            String s = input.readString();
                            bitField0_ |= 0x00000800;
                            kernelVersion_ = s;
                            break;
                        }
                        case 114: {
                            String s = input.readString();
                            bitField0_ |= 0x00001000;
                            buildNumber_ = s;
                            break;
                        }
                        case 122: {
                            String s = input.readString();
                            bitField0_ |= 0x00002000;
                            deviceModel_ = s;
                            break;
                        }
                        case 130: {
                            String s = input.readString();
                            // From field 16 onward (tag 130) the tag no longer fits in one varint
                            // byte, which is why getSerializedSize counts two tag bytes for these
                            // fields.
                            bitField0_ |= 0x00004000;
                            deviceSKU_ = s;
                            break;
                        }
                        case 138: {
                            String s = input.readString();
                            bitField0_ |= 0x00008000;
                            buildType_ = s;
                            break;
                        }
                        case 146: {
                            String s = input.readString();
                            bitField0_ |= 0x00010000;
                            buildFingerprint_ = s;
                            break;
                        }
                        case 154: {
                            String s = input.readString();
                            bitField0_ |= 0x00020000;
                            buildDescription_ = s;
                            break;
                        }
                        case 162: {
                            String s = input.readString();
                            bitField0_ |= 0x00040000;
                            buildAsusVersion_ = s;
                            break;
                        }
                        case 170: {
                            String s = input.readString();
                            bitField0_ |= 0x00080000;
                            buildVersionSDK_ = s;
                            break;
                        }
                        case 178: {
                            String s = input.readString();
                            bitField0_ |= 0x00100000;
                            buildDateUTC_ = s;
                            break;
                        }
                        case 186: {
                            String s = input.readString();
                            bitField0_ |= 0x00200000;
                            productName_ = s;
                            break;
                        }
                        case 194: {
                            String s = input.readString();
                            bitField0_ |= 0x00400000;
                            productDevice_ = s;
                            break;
                        }
                        case 202: {
                            String s = input.readString();
                            bitField0_ |= 0x00800000;
                            productBrand_ = s;
                            break;
                        }
                        case 210: {
                            String s = input.readString();
                            bitField0_ |= 0x01000000;
                            productManufacture_ = s;
                            break;
                        }
                        case 218: {
                            String s = input.readString();
                            bitField0_ |= 0x02000000;
                            productCPUAbi_ = s;
                            break;
                        }
                        case 226: {
                            String s = input.readString();
                            bitField0_ |= 0x04000000;
                            buildProduct_ = s;
                            break;
                        }
                        case 234: {
                            String s = input.readString();
                            bitField0_ |= 0x08000000;
                            boardPlatform_ = s;
                            break;
                        }
                        case 242: {
                            String s = input.readString();
                            bitField0_ |= 0x10000000;
                            productLocaleLanguage_ = s;
                            break;
                        }
                        case 250: {
                            String s = input.readString();
                            bitField0_ |= 0x20000000;
                            productLocaleRegion_ = s;
                            break;
                        }
                        case 258: {
                            String s = input.readString();
                            bitField0_ |= 0x40000000;
                            deviceCountry_ = s;
                            break;
                        }
                        // 264 = (33 << 3) | 0: field 33 with the varint wire type. It is the only
                        // field in bitField0_ that is not a string.
                        case 264: {
                            bitField0_ |= 0x80000000;
                            userTotalSpace_ = input.readUInt64();
                            break;
                        }
                        // 7992 = (999 << 3) | 0: field 999, varint. Its presence bit lives in
                        // bitField1_ because bitField0_ has no free bit left.
                        case 7992: {
                            bitField1_ |= 0x00000001;
                            tailKey_ = input.readUInt32();
                            break;
                        }
                        // Unknown tags, and known field numbers sent with an unexpected wire type,
                        // go here. mergeFieldFrom returns false on an end-group tag, which ends
                        // parsing as if the input had run out.
                        default: {
                            if (!unknownFields.mergeFieldFrom(tag, input)) {
                                done = true;
                            }
                            break;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // The constructor cannot throw checked exceptions, so parse errors are wrapped
                    // in RuntimeException. The message as parsed so far is attached as the
                    // unfinished message, so a caller that unwraps it can still inspect the fields
                    // read before the failure.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    // A plain IOException is first turned into InvalidProtocolBufferException so
                    // that callers see one exception type, again carrying the partially built
                    // message.
                    throw new RuntimeException(
                            new InvalidProtocolBufferException(
                                    e.getMessage()).setUnfinishedMessage(this));
                }
            }
        } finally {
            // Runs on success and on failure alike, so even a partly parsed message leaves with
            // its list frozen and its unknown fields set. The isModifiable check skips lists that
            // are already immutable, such as the shared empty list when field 1 never appeared.
            if (extraColumns_.isModifiable()) {
                extraColumns_.makeImmutable();
            }
            this.unknownFields = unknownFields.build();
        }
    }

    // Setters used by the builder; null values are rejected.
    static void setDeviceID(DIMsgOuterClass$DIMsg msg, String value) {
        // Rejecting null keeps the invariant that string fields are never null. An empty string is
        // accepted and still sets the bit, so an explicitly set "" is written to the wire as a
        // present field.
        if (value == null) {
            throw new NullPointerException();
        }
        // Sets the bit before the value. The order only matters because writeTo, getSerializedSize
        // and merge test the bit, not the string, to decide whether the field exists.
        msg.bitField0_ |= 0x00000001;
        msg.deviceID_ = value;
    }

    /**
     * Every static setter below repeats the same pattern with its own field's bit. For example,
     * country is field 3, so its bit is 1 << (3 - 2) = 0x2.
     */
    static void setCountry(DIMsgOuterClass$DIMsg msg, String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        msg.bitField0_ |= 0x00000002;
        msg.country_ = value;
    }

    static void setAndroidVersion(DIMsgOuterClass$DIMsg msg, String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        msg.bitField0_ |= 0x00000004;
        msg.androidVersion_ = value;
    }

    static void setCPUHz(DIMsgOuterClass$DIMsg msg, String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        msg.bitField0_ |= 0x00000008;
        msg.cPUHz_ = value;
    }

    static void setRAMSize(DIMsgOuterClass$DIMsg msg, String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        msg.bitField0_ |= 0x00000010;
        msg.rAMSize_ = value;
    }

    static void setGPSVersion(DIMsgOuterClass$DIMsg msg, String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        msg.bitField0_ |= 0x00000020;
        msg.gPSVersion_ = value;
    }

    static void setWifiVersion(DIMsgOuterClass$DIMsg msg, String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        msg.bitField0_ |= 0x00000040;
        msg.wifiVersion_ = value;
    }

    static void setBluetoothVersion(DIMsgOuterClass$DIMsg msg, String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        msg.bitField0_ |= 0x00000080;
        msg.bluetoothVersion_ = value;
    }

    static void setTouchpanelVersion(DIMsgOuterClass$DIMsg msg, String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        msg.bitField0_ |= 0x00000100;
        msg.touchpanelVersion_ = value;
    }

    static void setBatteryVersion(DIMsgOuterClass$DIMsg msg, String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        msg.bitField0_ |= 0x00000200;
        msg.batteryVersion_ = value;
    }

    static void setBasebandVersion(DIMsgOuterClass$DIMsg msg, String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        msg.bitField0_ |= 0x00000400;
        msg.basebandVersion_ = value;
    }

    static void setKernelVersion(DIMsgOuterClass$DIMsg msg, String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        msg.bitField0_ |= 0x00000800;
        msg.kernelVersion_ = value;
    }

    static void setBuildNumber(DIMsgOuterClass$DIMsg msg, String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        msg.bitField0_ |= 0x00001000;
        msg.buildNumber_ = value;
    }

    static void setDeviceModel(DIMsgOuterClass$DIMsg msg, String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        msg.bitField0_ |= 0x00002000;
        msg.deviceModel_ = value;
    }

    static void setDeviceSKU(DIMsgOuterClass$DIMsg msg, String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        msg.bitField0_ |= 0x00004000;
        msg.deviceSKU_ = value;
    }

    static void setBuildType(DIMsgOuterClass$DIMsg msg, String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        msg.bitField0_ |= 0x00008000;
        msg.buildType_ = value;
    }

    static void setBuildFingerprint(DIMsgOuterClass$DIMsg msg, String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        msg.bitField0_ |= 0x00010000;
        msg.buildFingerprint_ = value;
    }

    static void setBuildDescription(DIMsgOuterClass$DIMsg msg, String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        msg.bitField0_ |= 0x00020000;
        msg.buildDescription_ = value;
    }

    static void setBuildAsusVersion(DIMsgOuterClass$DIMsg msg, String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        msg.bitField0_ |= 0x00040000;
        msg.buildAsusVersion_ = value;
    }

    static void setBuildVersionSDK(DIMsgOuterClass$DIMsg msg, String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        msg.bitField0_ |= 0x00080000;
        msg.buildVersionSDK_ = value;
    }

    /**
     * Field 22: bit 1 << 20 = 0x00100000, matching the bit tested for field 22 in writeTo,
     * getSerializedSize and merge.
     */
    static void setBuildDateUTC(DIMsgOuterClass$DIMsg msg, String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        msg.bitField0_ |= 0x00100000;
        msg.buildDateUTC_ = value;
    }

    static void setProductName(DIMsgOuterClass$DIMsg msg, String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        msg.bitField0_ |= 0x00200000;
        msg.productName_ = value;
    }

    static void setProductDevice(DIMsgOuterClass$DIMsg msg, String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        msg.bitField0_ |= 0x00400000;
        msg.productDevice_ = value;
    }

    static void setProductBrand(DIMsgOuterClass$DIMsg msg, String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        msg.bitField0_ |= 0x00800000;
        msg.productBrand_ = value;
    }

    static void setProductManufacture(DIMsgOuterClass$DIMsg msg, String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        msg.bitField0_ |= 0x01000000;
        msg.productManufacture_ = value;
    }

    static void setProductCPUAbi(DIMsgOuterClass$DIMsg msg, String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        msg.bitField0_ |= 0x02000000;
        msg.productCPUAbi_ = value;
    }

    static void setBuildProduct(DIMsgOuterClass$DIMsg msg, String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        msg.bitField0_ |= 0x04000000;
        msg.buildProduct_ = value;
    }

    static void setBoardPlatform(DIMsgOuterClass$DIMsg msg, String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        msg.bitField0_ |= 0x08000000;
        msg.boardPlatform_ = value;
    }

    static void setProductLocaleLanguage(DIMsgOuterClass$DIMsg msg, String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        msg.bitField0_ |= 0x10000000;
        msg.productLocaleLanguage_ = value;
    }

    static void setProductLocaleRegion(DIMsgOuterClass$DIMsg msg, String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        msg.bitField0_ |= 0x20000000;
        msg.productLocaleRegion_ = value;
    }

    /**
     * Field 32 uses bit 1 << 30 = 0x40000000, the highest bit left before the sign bit taken by
     * field 33.
     */
    static void setDeviceCountry(DIMsgOuterClass$DIMsg msg, String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        msg.bitField0_ |= 0x40000000;
        msg.deviceCountry_ = value;
    }

    /**
     * Unlike the static setters, this is an instance method and needs no null check for its
     * primitive argument. MERGE_FROM calls it so that field 33 gets its bit and value in one step.
     */
    final void setUserTotalSpace(long value) {
        bitField0_ |= 0x80000000;
        this.userTotalSpace_ = value;
    }

    /**
     * Returns the parser created lazily in the GET_PARSER branch of dynamicMethod. Every call
     * after the first returns that same object.
     */
    public static com.google.protobuf.Parser<DIMsgOuterClass$DIMsg> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Each call returns a new builder started from the empty default instance.
     */
    public static DIMsgBuilder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static DIMsgOuterClass$DIMsg getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * The copy is made through the MERGE_FROM branch, so the builder starts with exactly the
     * prototype's present fields, list elements and unknown fields.
     */
    public static DIMsgBuilder newBuilderFrom(DIMsgOuterClass$DIMsg prototype) {
        return (DIMsgBuilder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }


    /**
     * Writes fields in ascending field-number order (1, 2 to 33, then 999), then the unknown
     * fields. Absent optional fields produce no bytes, and a message with no present fields and no
     * unknown fields writes nothing.
     */
    @Override
    public final void writeTo(CodedOutputStream output)
            throws IOException {
        // Each list element is written as its own field-1 record, in list order. The parser
        // appends them back in the same order.
        for (int i = 0; i < extraColumns_.size(); i++) {
            output.writeMessage(1, extraColumns_.get(i));
        }
        // Presence is decided by the bit, not by the value, so a field set to "" is still written
        // while an unset field is skipped.
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeString(2, deviceID_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.writeString(3, country_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            output.writeString(4, androidVersion_);
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            output.writeString(5, cPUHz_);
        }
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
            output.writeString(6, rAMSize_);
        }
        if (((bitField0_ & 0x00000020) == 0x00000020)) {
            output.writeString(7, gPSVersion_);
        }
        if (((bitField0_ & 0x00000040) == 0x00000040)) {
            output.writeString(8, wifiVersion_);
        }
        if (((bitField0_ & 0x00000080) == 0x00000080)) {
            output.writeString(9, bluetoothVersion_);
        }
        if (((bitField0_ & 0x00000100) == 0x00000100)) {
            output.writeString(10, touchpanelVersion_);
        }
        if (((bitField0_ & 0x00000200) == 0x00000200)) {
            output.writeString(11, batteryVersion_);
        }
        if (((bitField0_ & 0x00000400) == 0x00000400)) {
            output.writeString(12, basebandVersion_);
        }
        if (((bitField0_ & 0x00000800) == 0x00000800)) {
            output.writeString(13, kernelVersion_);
        }
        if (((bitField0_ & 0x00001000) == 0x00001000)) {
            output.writeString(14, buildNumber_);
        }
        if (((bitField0_ & 0x00002000) == 0x00002000)) {
            output.writeString(15, deviceModel_);
        }
        if (((bitField0_ & 0x00004000) == 0x00004000)) {
            output.writeString(16, deviceSKU_);
        }
        if (((bitField0_ & 0x00008000) == 0x00008000)) {
            output.writeString(17, buildType_);
        }
        if (((bitField0_ & 0x00010000) == 0x00010000)) {
            output.writeString(18, buildFingerprint_);
        }
        if (((bitField0_ & 0x00020000) == 0x00020000)) {
            output.writeString(19, buildDescription_);
        }
        if (((bitField0_ & 0x00040000) == 0x00040000)) {
            output.writeString(20, buildAsusVersion_);
        }
        if (((bitField0_ & 0x00080000) == 0x00080000)) {
            output.writeString(21, buildVersionSDK_);
        }
        if (((bitField0_ & 0x00100000) == 0x00100000)) {
            output.writeString(22, buildDateUTC_);
        }
        if (((bitField0_ & 0x00200000) == 0x00200000)) {
            output.writeString(23, productName_);
        }
        if (((bitField0_ & 0x00400000) == 0x00400000)) {
            output.writeString(24, productDevice_);
        }
        if (((bitField0_ & 0x00800000) == 0x00800000)) {
            output.writeString(25, productBrand_);
        }
        if (((bitField0_ & 0x01000000) == 0x01000000)) {
            output.writeString(26, productManufacture_);
        }
        if (((bitField0_ & 0x02000000) == 0x02000000)) {
            output.writeString(27, productCPUAbi_);
        }
        if (((bitField0_ & 0x04000000) == 0x04000000)) {
            output.writeString(28, buildProduct_);
        }
        if (((bitField0_ & 0x08000000) == 0x08000000)) {
            output.writeString(29, boardPlatform_);
        }
        if (((bitField0_ & 0x10000000) == 0x10000000)) {
            output.writeString(30, productLocaleLanguage_);
        }
        if (((bitField0_ & 0x20000000) == 0x20000000)) {
            output.writeString(31, productLocaleRegion_);
        }
        if (((bitField0_ & 0x40000000) == 0x40000000)) {
            output.writeString(32, deviceCountry_);
        }
        // Because 0x80000000 is the int sign bit, this test is true only when bit 31 is set.
        // writeUInt64 encodes the long's 64 bits as unsigned, so a negative value takes the full
        // 10 varint bytes.
        if (((bitField0_ & 0x80000000) == 0x80000000)) {
            output.writeUInt64(33, userTotalSpace_);
        }
        // Field 999 is written after field 33 and before the unknown fields, keeping the output in
        // field-number order.
        if (((bitField1_ & 0x00000001) == 0x00000001)) {
            output.writeUInt32(999, tailKey_);
        }
        // Re-emits unrecognized fields kept by the parser or gathered by merge, after all known
        // fields.
        unknownFields.writeTo(output);
    }

    /**
     * Counts exactly the bytes writeTo will produce by checking the same fields and bits in the
     * same order. Any change to one method must be mirrored in the other, or the length prefixes
     * written for this message would be wrong.
     */
    @Override
    public final int getSerializedSize() {
        // -1 means the size has not been computed yet; the first full computation is stored and
        // returned on later calls.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        for (int i = 0; i < extraColumns_.size(); i++) {
            size += CodedOutputStream.computeMessageSize(1, extraColumns_.get(i));
        }
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            // Worked example: deviceID_ = "abc" costs 1 tag byte (18 fits in one varint byte) + 1
            // length byte + 3 UTF-8 bytes = 5 bytes.
            size += CodedOutputStream.computeStringSize(2, deviceID_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream.computeStringSize(3, country_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            size += CodedOutputStream.computeStringSize(4, androidVersion_);
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            size += CodedOutputStream.computeStringSize(5, cPUHz_);
        }
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
            size += CodedOutputStream.computeStringSize(6, rAMSize_);
        }
        if (((bitField0_ & 0x00000020) == 0x00000020)) {
            size += CodedOutputStream.computeStringSize(7, gPSVersion_);
        }
        if (((bitField0_ & 0x00000040) == 0x00000040)) {
            size += CodedOutputStream.computeStringSize(8, wifiVersion_);
        }
        if (((bitField0_ & 0x00000080) == 0x00000080)) {
            size += CodedOutputStream.computeStringSize(9, bluetoothVersion_);
        }
        if (((bitField0_ & 0x00000100) == 0x00000100)) {
            size += CodedOutputStream.computeStringSize(10, touchpanelVersion_);
        }
        if (((bitField0_ & 0x00000200) == 0x00000200)) {
            size += CodedOutputStream.computeStringSize(11, batteryVersion_);
        }
        if (((bitField0_ & 0x00000400) == 0x00000400)) {
            size += CodedOutputStream.computeStringSize(12, basebandVersion_);
        }
        if (((bitField0_ & 0x00000800) == 0x00000800)) {
            size += CodedOutputStream.computeStringSize(13, kernelVersion_);
        }
        if (((bitField0_ & 0x00001000) == 0x00001000)) {
            size += CodedOutputStream.computeStringSize(14, buildNumber_);
        }
        if (((bitField0_ & 0x00002000) == 0x00002000)) {
            size += CodedOutputStream.computeStringSize(15, deviceModel_);
        }
        if (((bitField0_ & 0x00004000) == 0x00004000)) {
            // Field 16's tag, 130, needs two varint bytes, so deviceSKU_ = "x" costs 2 + 1 + 1 = 4
            // bytes, one more than a one-character string in fields 2 to 15.
            size += CodedOutputStream.computeStringSize(16, deviceSKU_);
        }
        if (((bitField0_ & 0x00008000) == 0x00008000)) {
            size += CodedOutputStream.computeStringSize(17, buildType_);
        }
        if (((bitField0_ & 0x00010000) == 0x00010000)) {
            size += CodedOutputStream.computeStringSize(18, buildFingerprint_);
        }
        if (((bitField0_ & 0x00020000) == 0x00020000)) {
            size += CodedOutputStream.computeStringSize(19, buildDescription_);
        }
        if (((bitField0_ & 0x00040000) == 0x00040000)) {
            size += CodedOutputStream.computeStringSize(20, buildAsusVersion_);
        }
        if (((bitField0_ & 0x00080000) == 0x00080000)) {
            size += CodedOutputStream.computeStringSize(21, buildVersionSDK_);
        }
        if (((bitField0_ & 0x00100000) == 0x00100000)) {
            size += CodedOutputStream.computeStringSize(22, buildDateUTC_);
        }
        if (((bitField0_ & 0x00200000) == 0x00200000)) {
            size += CodedOutputStream.computeStringSize(23, productName_);
        }
        if (((bitField0_ & 0x00400000) == 0x00400000)) {
            size += CodedOutputStream.computeStringSize(24, productDevice_);
        }
        if (((bitField0_ & 0x00800000) == 0x00800000)) {
            size += CodedOutputStream.computeStringSize(25, productBrand_);
        }
        if (((bitField0_ & 0x01000000) == 0x01000000)) {
            size += CodedOutputStream.computeStringSize(26, productManufacture_);
        }
        if (((bitField0_ & 0x02000000) == 0x02000000)) {
            size += CodedOutputStream.computeStringSize(27, productCPUAbi_);
        }
        if (((bitField0_ & 0x04000000) == 0x04000000)) {
            size += CodedOutputStream.computeStringSize(28, buildProduct_);
        }
        if (((bitField0_ & 0x08000000) == 0x08000000)) {
            size += CodedOutputStream.computeStringSize(29, boardPlatform_);
        }
        if (((bitField0_ & 0x10000000) == 0x10000000)) {
            size += CodedOutputStream.computeStringSize(30, productLocaleLanguage_);
        }
        if (((bitField0_ & 0x20000000) == 0x20000000)) {
            size += CodedOutputStream.computeStringSize(31, productLocaleRegion_);
        }
        if (((bitField0_ & 0x40000000) == 0x40000000)) {
            size += CodedOutputStream.computeStringSize(32, deviceCountry_);
        }
        if (((bitField0_ & 0x80000000) == 0x80000000)) {
            // Example: userTotalSpace_ = 1024 costs 2 tag bytes (264 exceeds 127) + 2 varint bytes
            // (1024 needs 11 bits, 7 bits per byte) = 4 bytes. A negative value costs 2 + 10 = 12
            // bytes.
            size += CodedOutputStream.computeUInt64Size(33, userTotalSpace_);
        }
        if (((bitField1_ & 0x00000001) == 0x00000001)) {
            // Must use the same encoding as the output.writeUInt32(999, ...) call in the write method.
            size += CodedOutputStream.computeUInt32Size(999, tailKey_);
        }
        // Unknown fields add their own encoded length. The total is cached only after every part
        // has been added.
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * The protobuf-lite base class routes instance creation, freezing, builder creation, parsing,
     * merging and parser lookup through this single switch, using arg0 and arg1 only where a
     * branch needs them.
     */
    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            // Builds an empty message by running the parsing constructor on an empty stream, which
            // stops at once and leaves all fields at their defaults.
            case NEW_INSTANCE: {
                return new DIMsgOuterClass$DIMsg(com.google.protobuf.Internal.EMPTY_CODED_INPUT_STREAM, com.google.protobuf.ExtensionRegistryLite.getEmptyRegistry());
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            // Only the list needs freezing. The strings are immutable Java objects and the numbers
            // are primitives.
            case MAKE_IMMUTABLE: {
                extraColumns_.makeImmutable();
                return null;
            }
            case NEW_BUILDER: {
                return new DIMsgBuilder((byte) 0);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            // arg0 is the input stream and arg1 the extension registry. A parse failure arrives as
            // the RuntimeException thrown by the constructor.
            case PARSE_PARTIAL_FROM: {
                return new DIMsgOuterClass$DIMsg(
                        (com.google.protobuf.CodedInputStream) arg0,
                        (com.google.protobuf.ExtensionRegistryLite) arg1);
            }
            // Merges arg0 into this message: list elements are appended, every field present in
            // arg0 overwrites this one's value and sets its bit, and unknown fields are combined.
            // Fields absent in arg0 keep their current value.
            case MERGE_FROM: {
                // Merging the default instance would change nothing, so that case skips all the
                // work.
                if (arg0 != DEFAULT_INSTANCE) {
                    DIMsgOuterClass$DIMsg other = (DIMsgOuterClass$DIMsg) arg0;
                    if (!other.extraColumns_.isEmpty()) {
                        if (extraColumns_.isEmpty()) {
                            // When this list is empty, the other message's list object is reused
                            // as is instead of being copied element by element.
                            extraColumns_ = other.extraColumns_;
                        } else {
                            // Before appending, a frozen list is replaced by a modifiable copy of
                            // itself, so the append never mutates a list that was frozen.
                            if (!extraColumns_.isModifiable()) {
                                extraColumns_ = newProtobufList(extraColumns_);
                            }
                            extraColumns_.addAll(other.extraColumns_);
                        }

                    }
                    // Example: if this has deviceID "a" and other has no deviceID bit, "a" stays;
                    // if other's deviceID is "b", the result is "b" with the bit set.
                    if ((other.bitField0_ & 0x00000001) == 0x00000001) {
                        bitField0_ |= 0x00000001;
                        deviceID_ = other.deviceID_;
                    }
                    if ((other.bitField0_ & 0x00000002) == 0x00000002) {
                        bitField0_ |= 0x00000002;
                        country_ = other.country_;
                    }
                    if ((other.bitField0_ & 0x00000004) == 0x00000004) {
                        bitField0_ |= 0x00000004;
                        androidVersion_ = other.androidVersion_;
                    }
                    if ((other.bitField0_ & 0x00000008) == 0x00000008) {
                        bitField0_ |= 0x00000008;
                        cPUHz_ = other.cPUHz_;
                    }
                    if ((other.bitField0_ & 0x00000010) == 0x00000010) {
                        bitField0_ |= 0x00000010;
                        rAMSize_ = other.rAMSize_;
                    }
                    if ((other.bitField0_ & 0x00000020) == 0x00000020) {
                        bitField0_ |= 0x00000020;
                        gPSVersion_ = other.gPSVersion_;
                    }
                    if ((other.bitField0_ & 0x00000040) == 0x00000040) {
                        bitField0_ |= 0x00000040;
                        wifiVersion_ = other.wifiVersion_;
                    }
                    if ((other.bitField0_ & 0x00000080) == 0x00000080) {
                        bitField0_ |= 0x00000080;
                        bluetoothVersion_ = other.bluetoothVersion_;
                    }
                    if ((other.bitField0_ & 0x00000100) == 0x00000100) {
                        bitField0_ |= 0x00000100;
                        touchpanelVersion_ = other.touchpanelVersion_;
                    }
                    if ((other.bitField0_ & 0x00000200) == 0x00000200) {
                        bitField0_ |= 0x00000200;
                        batteryVersion_ = other.batteryVersion_;
                    }
                    if ((other.bitField0_ & 0x00000400) == 0x00000400) {
                        bitField0_ |= 0x00000400;
                        basebandVersion_ = other.basebandVersion_;
                    }
                    if ((other.bitField0_ & 0x00000800) == 0x00000800) {
                        bitField0_ |= 0x00000800;
                        kernelVersion_ = other.kernelVersion_;
                    }
                    if ((other.bitField0_ & 0x00001000) == 0x00001000) {
                        bitField0_ |= 0x00001000;
                        buildNumber_ = other.buildNumber_;
                    }
                    if ((other.bitField0_ & 0x00002000) == 0x00002000) {
                        bitField0_ |= 0x00002000;
                        deviceModel_ = other.deviceModel_;
                    }
                    if ((other.bitField0_ & 0x00004000) == 0x00004000) {
                        bitField0_ |= 0x00004000;
                        deviceSKU_ = other.deviceSKU_;
                    }
                    if ((other.bitField0_ & 0x00008000) == 0x00008000) {
                        bitField0_ |= 0x00008000;
                        buildType_ = other.buildType_;
                    }
                    if ((other.bitField0_ & 0x00010000) == 0x00010000) {
                        bitField0_ |= 0x00010000;
                        buildFingerprint_ = other.buildFingerprint_;
                    }
                    if ((other.bitField0_ & 0x00020000) == 0x00020000) {
                        bitField0_ |= 0x00020000;
                        buildDescription_ = other.buildDescription_;
                    }
                    if ((other.bitField0_ & 0x00040000) == 0x00040000) {
                        bitField0_ |= 0x00040000;
                        buildAsusVersion_ = other.buildAsusVersion_;
                    }
                    if ((other.bitField0_ & 0x00080000) == 0x00080000) {
                        bitField0_ |= 0x00080000;
                        buildVersionSDK_ = other.buildVersionSDK_;
                    }
                    if ((other.bitField0_ & 0x00100000) == 0x00100000) {
                        bitField0_ |= 0x00100000;
                        buildDateUTC_ = other.buildDateUTC_;
                    }
                    if ((other.bitField0_ & 0x00200000) == 0x00200000) {
                        bitField0_ |= 0x00200000;
                        productName_ = other.productName_;
                    }
                    if ((other.bitField0_ & 0x00400000) == 0x00400000) {
                        bitField0_ |= 0x00400000;
                        productDevice_ = other.productDevice_;
                    }
                    if ((other.bitField0_ & 0x00800000) == 0x00800000) {
                        bitField0_ |= 0x00800000;
                        productBrand_ = other.productBrand_;
                    }
                    if ((other.bitField0_ & 0x01000000) == 0x01000000) {
                        bitField0_ |= 0x01000000;
                        productManufacture_ = other.productManufacture_;
                    }
                    if ((other.bitField0_ & 0x02000000) == 0x02000000) {
                        bitField0_ |= 0x02000000;
                        productCPUAbi_ = other.productCPUAbi_;
                    }
                    if ((other.bitField0_ & 0x04000000) == 0x04000000) {
                        bitField0_ |= 0x04000000;
                        buildProduct_ = other.buildProduct_;
                    }
                    if ((other.bitField0_ & 0x08000000) == 0x08000000) {
                        bitField0_ |= 0x08000000;
                        boardPlatform_ = other.boardPlatform_;
                    }
                    if ((other.bitField0_ & 0x10000000) == 0x10000000) {
                        bitField0_ |= 0x10000000;
                        productLocaleLanguage_ = other.productLocaleLanguage_;
                    }
                    if ((other.bitField0_ & 0x20000000) == 0x20000000) {
                        bitField0_ |= 0x20000000;
                        productLocaleRegion_ = other.productLocaleRegion_;
                    }
                    if ((other.bitField0_ & 0x40000000) == 0x40000000) {
                        bitField0_ |= 0x40000000;
                        deviceCountry_ = other.deviceCountry_;
                    }
                    if ((other.bitField0_ & 0x80000000) == 0x80000000) {
                        // Routed through setUserTotalSpace, which sets bit 0x80000000 and the
                        // value together.
                        setUserTotalSpace(other.userTotalSpace_);
                    }
                    // Field 999 is checked in bitField1_, the word that holds its bit.
                    if ((other.bitField1_ & 0x00000001) == 0x00000001) {
                        bitField1_ |= 0x00000001;
                        tailKey_ = other.tailKey_;
                    }
                    // Appends the other message's unknown fields to this message's set, so neither
                    // side's unrecognized data is dropped.
                    this.mergeUnknownFields(other.unknownFields);
                }
                return this;
            }
            case GET_PARSER: {
                // Double-checked locking: the volatile PARSER is read without the lock first, and
                // the lock only guards creating it, so at most one parser is ever stored.
                if (PARSER == null) {
                    synchronized (DIMsgOuterClass$DIMsg.class) {
                        if (PARSER == null) {
                            PARSER = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
            // Any MethodToInvoke value not handled above fails immediately rather than returning
            // null.
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    /**
     * The shared empty message behind getDefaultInstance, newBuilder and the parser; it is built
     * once when the class is initialized.
     */
    static final DIMsgOuterClass$DIMsg DEFAULT_INSTANCE;
    static {
        // An empty stream means the constructor reads tag 0 at once, so the default instance has
        // no presence bits set, an empty frozen list and no unknown fields.
        DEFAULT_INSTANCE = new DIMsgOuterClass$DIMsg(com.google.protobuf.Internal.EMPTY_CODED_INPUT_STREAM, com.google.protobuf.ExtensionRegistryLite.getEmptyRegistry());
    }

    /**
     * Volatile so that a parser published under the lock in GET_PARSER is seen fully built by
     * threads that read it without locking.
     */
    private static volatile com.google.protobuf.Parser<DIMsgOuterClass$DIMsg> PARSER;


}
