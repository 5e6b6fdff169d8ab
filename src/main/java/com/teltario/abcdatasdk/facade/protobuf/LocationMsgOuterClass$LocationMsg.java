/*
 * Holds one location record as a protobuf-lite message: coordinates, altitude, accuracy, speed, a
 * provider enum, repeated provider ID strings, a timestamp, a package ID, a field-999 value and
 * repeated nested column messages. Parsing goes through the private stream constructor, which
 * reads tags until end of input and keeps unrecognized tags and provider numbers as unknown
 * fields. A bit in bitField0_ marks each scalar field as present, and writeTo, getSerializedSize
 * and the merge step write or copy a field only when its bit is set. The protobuf runtime reaches
 * parsing, building, merging and the parser through dynamicMethod.
 */
package com.teltario.abcdatasdk.facade.protobuf;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class LocationMsgOuterClass$LocationMsg extends GeneratedMessageLite<LocationMsgOuterClass$LocationMsg, LocationMsgBuilder> implements ABCLogMsgOrBuilder {
    /**
     * Created lazily on the first GET_PARSER request in dynamicMethod; volatile so the
     * double-checked lock there publishes a fully built parser to other threads.
     */
    private static volatile com.google.protobuf.Parser<LocationMsgOuterClass$LocationMsg> parser = null;
    private static final long serialVersionUID = 0;
    /**
     * Built by parsing an empty stream, so readTag returns 0 at once and every field keeps its
     * zero or empty value with no presence bit set; builders, parsers and merges use it as their
     * starting point.
     */
    static final LocationMsgOuterClass$LocationMsg defaultInstance = new LocationMsgOuterClass$LocationMsg(com.google.protobuf.Internal.EMPTY_CODED_INPUT_STREAM, com.google.protobuf.ExtensionRegistryLite.getEmptyRegistry());
    /**
     * Repeated field 1, parsed with the nested message type's own parser; starts as the shared
     * empty list.
     */
    private com.google.protobuf.Internal.ProtobufList<AppExtraColumnMsgOuterClass$AppExtraColumnMsg> appExtraColumns_ = emptyProtobufList();
    private float accuracy_;
    private double altitude_;
    /**
     * Presence bits: 1 longitude, 2 latitude, 4 altitude, 8 accuracy, 16 speed, 32 provider, 64
     * timestamp, 128 package ID, 256 tailKey_; the two lists carry no bit and are written only
     * when non-empty.
     */
    int bitField0_;
    String getFromPackageId_;
    private double latitude_;
    private double longitude_;
    /**
     * Stores the raw wire number rather than the enum constant; getProvider converts it back.
     */
    private int provider_ = 0;
    /**
     * Repeated field 8 strings, kept in the order they were read or merged.
     */
    private com.google.protobuf.Internal.ProtobufList<String> providerID_ = emptyProtobufList();
    private float speed_;
    private long timestamp_;
    private int tailKey_;

    /**
     * Static, package-level access to the private setProvider, which throws NullPointerException
     * on a null value.
     */
    static void setProviderOf(LocationMsgOuterClass$LocationMsg msg, LocationMsgOuterClass$LocationMsg$ProviderEnum value) {
        msg.setProvider(value);
    }

    /**
     * Rejects null before touching the message, then sets bit 128 so the value is serialized as
     * field 10.
     */
    static void setFromPackageId(LocationMsgOuterClass$LocationMsg msg, String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        msg.bitField0_ |= 128;
        msg.getFromPackageId_ = value;
    }

    public static LocationMsgOuterClass$LocationMsg getDefaultInstance() {
        return defaultInstance;
    }

    public final LocationMsgOuterClass$LocationMsg$ProviderEnum getProvider() {
        // Falls back to NULL_Provider when the stored number has no constant, so callers never
        // receive null.
        LocationMsgOuterClass$LocationMsg$ProviderEnum result = LocationMsgOuterClass$LocationMsg$ProviderEnum.forNumber(this.provider_);
        return result == null ? LocationMsgOuterClass$LocationMsg$ProviderEnum.NULL_Provider : result;
    }

    private void setProvider(LocationMsgOuterClass$LocationMsg$ProviderEnum value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.bitField0_ |= 32;
        this.provider_ = value.getNumber();
    }

    public final String getFromPackageId() {
        return this.getFromPackageId_;
    }

    public final float getAccuracy() {
        return this.accuracy_;
    }

    public final double getAltitude() {
        return this.altitude_;
    }

    public final double getLatitude() {
        return this.latitude_;
    }

    public final double getLongitude() {
        return this.longitude_;
    }

    public final float getSpeed() {
        return this.speed_;
    }

    // Reads fields by tag until the end of the input; unrecognized tags go to the unknown fields.
    private LocationMsgOuterClass$LocationMsg(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
        // Explicit resets give every scalar field its zero or empty default before any tag is
        // read; fields whose tags never appear keep these values and no presence bit.
        boolean done = false;
        this.longitude_ = 0.0d;
        this.latitude_ = 0.0d;
        this.altitude_ = 0.0d;
        this.accuracy_ = 0.0f;
        this.speed_ = 0.0f;
        this.provider_ = 0;
        this.providerID_ = emptyProtobufList();
        this.timestamp_ = 0;
        this.getFromPackageId_ = "";
        this.tailKey_ = 0;
        // Collects tags this class does not handle so writeTo can emit them again after the known
        // fields.
        com.google.protobuf.UnknownFieldSetLite.Builder unknownFieldsBuilder = com.google.protobuf.UnknownFieldSetLite.newBuilder();
        while (!done) {
            try {
                try {
                    // Each tag packs field number and wire type as (field << 3) | type; for
                    // example 17 is field 2 with type 1 (64-bit), 45 is field 5 with type 5
                    // (32-bit), and 7992 is 999 << 3 with type 0 (varint). A tag of 0 means end of
                    // input.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            // The list starts as the shared immutable empty list, so the first
                            // element needs a fresh modifiable list; later elements reuse it.
                            if (!this.appExtraColumns_.isModifiable()) {
                                this.appExtraColumns_ = newProtobufList();
                            }
                            this.appExtraColumns_.add(input.readMessage(AppExtraColumnMsgOuterClass$AppExtraColumnMsg.parserForType(), extensionRegistry));
                            break;
                        case 17:
                            this.bitField0_ |= 1;
                            this.longitude_ = input.readDouble();
                            break;
                        case 25:
                            this.bitField0_ |= 2;
                            this.latitude_ = input.readDouble();
                            break;
                        case 33:
                            this.bitField0_ |= 4;
                            this.altitude_ = input.readDouble();
                            break;
                        case 45:
                            this.bitField0_ |= 8;
                            this.accuracy_ = input.readFloat();
                            break;
                        case 53:
                            this.bitField0_ |= 16;
                            this.speed_ = input.readFloat();
                            break;
                        case 56:
                            // A number with no ProviderEnum constant, say 9, leaves provider_ and
                            // bit 32 untouched and is kept as unknown varint field 7, so it is
                            // still written out again.
                            int rawValue = input.readEnum();
                            if (LocationMsgOuterClass$LocationMsg$ProviderEnum.forNumber(rawValue) != null) {
                                this.bitField0_ |= 32;
                                this.provider_ = rawValue;
                                break;
                            } else {
                                unknownFieldsBuilder.mergeVarintField(7, rawValue);
                                break;
                            }
                        case 66:
                            String bs = input.readString();
                            if (!this.providerID_.isModifiable()) {
                                this.providerID_ = GeneratedMessageLite.newProtobufList();
                            }
                            this.providerID_.add(bs);
                            break;
                        case 72:
                            this.bitField0_ |= 64;
                            // Field 9 is an unsigned 64-bit varint; values above Long.MAX_VALUE
                            // arrive as negative longs.
                            this.timestamp_ = input.readUInt64();
                            break;
                        case 82:
                            String bs2 = input.readString();
                            this.bitField0_ |= 128;
                            this.getFromPackageId_ = bs2;
                            break;
                        case 7992:
                            this.bitField0_ |= 256;
                            this.tailKey_ = input.readUInt32();
                            break;
                        default:
                            // mergeFieldFrom returns false for an end-group tag, which ends the
                            // loop just like tag 0.
                            if (!unknownFieldsBuilder.mergeFieldFrom(tag, input)) {
                                done = true;
                                break;
                            }
                            break;
                    }
                } catch (InvalidProtocolBufferException e) {
                    // The partly filled message is attached to the exception so a caller can see
                    // what was read before the failure.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e2) {
                    // Plain I/O errors are rewrapped as InvalidProtocolBufferException, so both
                    // failure kinds reach the caller in the same RuntimeException shape.
                    throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                }
            } catch (Throwable th) {
                // Even on failure the lists are frozen and the unknown fields stored before
                // rethrowing, so the unfinished message attached above is left consistent.
                if (this.appExtraColumns_.isModifiable()) {
                    this.appExtraColumns_.makeImmutable();
                }
                if (this.providerID_.isModifiable()) {
                    this.providerID_.makeImmutable();
                }
                this.unknownFields = unknownFieldsBuilder.build();
                throw th;
            }
        }
        // After a normal end of input both lists are frozen; later changes go through a merge,
        // which copies a frozen list into a modifiable one first.
        if (this.appExtraColumns_.isModifiable()) {
            this.appExtraColumns_.makeImmutable();
        }
        if (this.providerID_.isModifiable()) {
            this.providerID_.makeImmutable();
        }
        this.unknownFields = unknownFieldsBuilder.build();
    }

    public static com.google.protobuf.Parser<LocationMsgOuterClass$LocationMsg> parser() {
        // Returns the same lazily created parser that GET_PARSER yields.
        return defaultInstance.getParserForType();
    }

    public final boolean hasAccuracy() {
        return (this.bitField0_ & 8) == 8;
    }

    public final boolean hasLatitude() {
        return (this.bitField0_ & 2) == 2;
    }

    public final boolean hasLongitude() {
        return (this.bitField0_ & 1) == 1;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // Fields go out in ascending field number, 1 through 10 then 999, with unknown fields
        // last; i is the index for the providerID_ loop further down.
        int i = 0;
        for (int i2 = 0; i2 < this.appExtraColumns_.size(); i2++) {
            output.writeMessage(1, this.appExtraColumns_.get(i2));
        }
        if ((this.bitField0_ & 1) == 1) {
            output.writeDouble(2, this.longitude_);
        }
        if ((this.bitField0_ & 2) == 2) {
            output.writeDouble(3, this.latitude_);
        }
        if ((this.bitField0_ & 4) == 4) {
            output.writeDouble(4, this.altitude_);
        }
        if ((this.bitField0_ & 8) == 8) {
            output.writeFloat(5, this.accuracy_);
        }
        if ((this.bitField0_ & 16) == 16) {
            output.writeFloat(6, this.speed_);
        }
        if ((this.bitField0_ & 32) == 32) {
            output.writeEnum(7, this.provider_);
        }
        while (true) {
            int i3 = i;
            if (i3 >= this.providerID_.size()) {
                break;
            }
            // Each provider ID is written as its own field-8 entry, one per element, in list
            // order.
            output.writeString(8, this.providerID_.get(i3));
            i = i3 + 1;
        }
        if ((this.bitField0_ & 64) == 64) {
            output.writeUInt64(9, this.timestamp_);
        }
        if ((this.bitField0_ & 128) == 128) {
            output.writeString(10, getFromPackageId());
        }
        if ((this.bitField0_ & 256) == 256) {
            output.writeUInt32(999, this.tailKey_);
        }
        // Unknown fields, including any provider number that had no enum constant, follow all
        // known fields.
        this.unknownFields.writeTo(output);
    }

    @Override
    public final int getSerializedSize() {
        // memoizedSerializedSize is -1 until the first call computes and stores the size; later
        // calls return the stored value without recomputing.
        int i = this.memoizedSerializedSize;
        if (i == -1) {
            i = 0;
            for (int i2 = 0; i2 < this.appExtraColumns_.size(); i2++) {
                i += CodedOutputStream.computeMessageSize(1, this.appExtraColumns_.get(i2));
            }
            if ((this.bitField0_ & 1) == 1) {
                i += CodedOutputStream.computeDoubleSize(2, this.longitude_);
            }
            if ((this.bitField0_ & 2) == 2) {
                i += CodedOutputStream.computeDoubleSize(3, this.latitude_);
            }
            if ((this.bitField0_ & 4) == 4) {
                i += CodedOutputStream.computeDoubleSize(4, this.altitude_);
            }
            if ((this.bitField0_ & 8) == 8) {
                i += CodedOutputStream.computeFloatSize(5, this.accuracy_);
            }
            if ((this.bitField0_ & 16) == 16) {
                i += CodedOutputStream.computeFloatSize(6, this.speed_);
            }
            if ((this.bitField0_ & 32) == 32) {
                i += CodedOutputStream.computeEnumSize(7, this.provider_);
            }
            int dataSize = 0;
            for (int i3 = 0; i3 < this.providerID_.size(); i3++) {
                dataSize += CodedOutputStream.computeStringSizeNoTag(this.providerID_.get(i3));
            }
            // Each provider ID adds one tag byte because tag 66 (field 8, length-delimited) fits
            // in one varint byte; for example IDs "ab" and "xyz" give data sizes 3 and 4 plus 2
            // tag bytes, 9 in total.
            i = (i + dataSize) + (this.providerID_.size() * 1);
            if ((this.bitField0_ & 64) == 64) {
                i += CodedOutputStream.computeUInt64Size(9, this.timestamp_);
            }
            if ((this.bitField0_ & 128) == 128) {
                i += CodedOutputStream.computeStringSize(10, getFromPackageId());
            }
            if ((this.bitField0_ & 256) == 256) {
                // Field 999's tag is 7992, which needs two varint bytes, and computeUInt32Size
                // counts both.
                i += CodedOutputStream.computeUInt32Size(999, this.tailKey_);
            }
            i += this.unknownFields.getSerializedSize();
            this.memoizedSerializedSize = i;
        }
        return i;
    }

    public static LocationMsgBuilder newBuilder() {
        // Starts from the default instance, so the builder has no presence bits set and empty
        // lists.
        return defaultInstance.toBuilder();
    }

    public static LocationMsgBuilder newBuilder(LocationMsgOuterClass$LocationMsg prototype) {
        // Copies the prototype's set fields, lists and unknown fields into a builder started from
        // the default instance.
        return (LocationMsgBuilder) ((LocationMsgBuilder) defaultInstance.toBuilder()).mergeFrom(prototype);
    }

    /**
     * Each setter sets its field's presence bit before storing the value, so even a value of 0 is
     * serialized.
     */
    final void setTailKey(int value) {
        this.bitField0_ |= 256;
        this.tailKey_ = value;
    }

    public static LocationMsgOuterClass$LocationMsg parseFrom(byte[] data) throws InvalidProtocolBufferException {
        // Parses a complete byte array with the shared parser; malformed input raises
        // InvalidProtocolBufferException.
        return (LocationMsgOuterClass$LocationMsg) defaultInstance.getParserForType().parseFrom(data);
    }

    final void setAccuracy(float value) {
        this.bitField0_ |= 8;
        this.accuracy_ = value;
    }

    final void setAltitude(double value) {
        this.bitField0_ |= 4;
        this.altitude_ = value;
    }

    final void setLatitude(double value) {
        this.bitField0_ |= 2;
        this.latitude_ = value;
    }

    final void setLongitude(double value) {
        this.bitField0_ |= 1;
        this.longitude_ = value;
    }

    final void setSpeed(float value) {
        this.bitField0_ |= 16;
        this.speed_ = value;
    }

    final void setTimestamp(long value) {
        this.bitField0_ |= 64;
        this.timestamp_ = value;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        // The protobuf runtime dispatches its generic operations here; GET_PARSER falls out of the
        // switch to the lazy parser creation below.
        switch (methodToInvoke) {
            case PARSE_PARTIAL_FROM:
                return new LocationMsgOuterClass$LocationMsg((com.google.protobuf.CodedInputStream) arg0, (com.google.protobuf.ExtensionRegistryLite) arg1);
            case NEW_INSTANCE:
                // Parsing the empty stream yields a fresh message with all defaults, a separate
                // object from defaultInstance.
                return new LocationMsgOuterClass$LocationMsg(com.google.protobuf.Internal.EMPTY_CODED_INPUT_STREAM, com.google.protobuf.ExtensionRegistryLite.getEmptyRegistry());
            case IS_INITIALIZED:
                return defaultInstance;
            case MAKE_IMMUTABLE:
                // Freezes both lists so the message can no longer be changed in place through
                // them.
                this.appExtraColumns_.makeImmutable();
                this.providerID_.makeImmutable();
                return null;
            case NEW_BUILDER:
                return new LocationMsgBuilder((byte) 0);
            case MERGE_FROM:
                // Merging the default instance is skipped because it has no presence bits, empty
                // lists and no unknown fields to contribute.
                if (arg0 != defaultInstance) {
                    LocationMsgOuterClass$LocationMsg other = (LocationMsgOuterClass$LocationMsg) arg0;
                    if (!other.appExtraColumns_.isEmpty()) {
                        // When this list is empty, the other message's list object is reused
                        // instead of copied; otherwise a frozen list is first copied into a
                        // modifiable one and the other's items are appended, so this message's
                        // items stay first.
                        if (this.appExtraColumns_.isEmpty()) {
                            this.appExtraColumns_ = other.appExtraColumns_;
                        } else {
                            if (!this.appExtraColumns_.isModifiable()) {
                                this.appExtraColumns_ = newProtobufList(this.appExtraColumns_);
                            }
                            this.appExtraColumns_.addAll(other.appExtraColumns_);
                        }
                    }
                    // Scalars from other overwrite this message's values only where other has the
                    // presence bit; for example, if other has only latitude set, latitude changes
                    // and longitude stays as is.
                    if (other.hasLongitude()) {
                        setLongitude(other.longitude_);
                    }
                    if (other.hasLatitude()) {
                        setLatitude(other.latitude_);
                    }
                    if ((other.bitField0_ & 4) == 4) {
                        setAltitude(other.altitude_);
                    }
                    if (other.hasAccuracy()) {
                        setAccuracy(other.accuracy_);
                    }
                    if ((other.bitField0_ & 16) == 16) {
                        setSpeed(other.speed_);
                    }
                    if ((other.bitField0_ & 32) == 32) {
                        // getProvider maps the stored number back to a constant, so setProvider
                        // can set bit 32 and store the same number.
                        setProvider(other.getProvider());
                    }
                    if (!other.providerID_.isEmpty()) {
                        if (this.providerID_.isEmpty()) {
                            this.providerID_ = other.providerID_;
                        } else {
                            if (!this.providerID_.isModifiable()) {
                                this.providerID_ = GeneratedMessageLite.newProtobufList(this.providerID_);
                            }
                            this.providerID_.addAll(other.providerID_);
                        }
                    }
                    if ((other.bitField0_ & 64) == 64) {
                        setTimestamp(other.timestamp_);
                    }
                    if ((other.bitField0_ & 128) == 128) {
                        // The package ID is copied field-to-field with bit 128 set, the same
                        // effect as setFromPackageId without its null check.
                        this.bitField0_ |= 128;
                        this.getFromPackageId_ = other.getFromPackageId_;
                    }
                    if ((other.bitField0_ & 256) == 256) {
                        setTailKey(other.tailKey_);
                    }
                    // Unknown fields from other, such as unrecognized provider numbers, are
                    // appended to this message's own.
                    mergeUnknownFields(other.unknownFields);
                }
                return this;
            case GET_DEFAULT_INSTANCE:
                return defaultInstance;
            case GET_PARSER:
                break;
            default:
                throw new UnsupportedOperationException();
        }
        // Double-checked locking: the unsynchronized check skips the lock once the parser exists,
        // and the second check inside the lock stops two threads from each creating one.
        if (parser == null) {
            synchronized (LocationMsgOuterClass$LocationMsg.class) {
                if (parser == null) {
                    parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(defaultInstance);
                }
            }
        }
        return parser;
    }
}
