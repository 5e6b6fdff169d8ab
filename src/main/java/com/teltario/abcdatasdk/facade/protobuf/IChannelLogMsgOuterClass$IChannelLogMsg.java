/*
 * Holds one channel log record as a protobuf lite message and converts it to and from the protobuf
 * wire format. The private stream constructor does all parsing, and every parser path ends up in
 * it, through `PARSE_PARTIAL_FROM` or `parseFrom`. `dynamicMethod` is the runtime's hook for
 * creating instances, merging, freezing and fetching the parser. `writeTo` and `getSerializedSize`
 * walk the fields in the same order and use the same presence tests. Scalar presence is tracked in
 * one bit mask, while the two repeated fields count as present whenever they are non-empty.
 */
package com.teltario.abcdatasdk.facade.protobuf;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class IChannelLogMsgOuterClass$IChannelLogMsg extends GeneratedMessageLite<IChannelLogMsgOuterClass$IChannelLogMsg, IChannelLogMsgBuilder> implements IChannelLogMsgOrBuilder {
    /**
     * Built lazily in the GET_PARSER branch under a class lock; the field is volatile so a thread
     * that sees a non-null value also sees a fully built parser.
     */
    private static volatile com.google.protobuf.Parser<IChannelLogMsgOuterClass$IChannelLogMsg> parserCache;
    private static final long serialVersionUID = 0;
    /**
     * The empty message, built by the static block; merges skip it, and the parser and `parseFrom`
     * are reached through it.
     */
    static final IChannelLogMsgOuterClass$IChannelLogMsg defaultInstance;
    /**
     * Repeated field 1; it is replaced by a fresh list before the first add whenever the current
     * list is immutable, such as the shared empty list.
     */
    private com.google.protobuf.Internal.ProtobufList<AppExtraColumnMsgOuterClass$AppExtraColumnMsg> appExtraColumns_;
    /**
     * Presence mask for the 14 optional scalar and message fields, from bit 1 (serial number,
     * field 2) to bit 8192 (field 999); the repeated fields have no bit here.
     */
    private int bitField0_;
    private int buyerAge_;
    private int buyerGender_;
    private int productCN_;
    private String productIMEI_;
    private String productSN_;
    /**
     * Repeated field 11; it is filled from both the unpacked and the packed wire forms, but
     * `writeTo` always emits it unpacked.
     */
    private com.google.protobuf.Internal.IntList purchaseIntention_;
    private String purchaseOtherReason_;
    private int purpose_;
    private int receiverAge_;
    private int receiverGender_;
    private LocationMsgOuterClass$LocationMsg scanLocation_;
    private long scanTimestamp_;
    private long serialNumber_;
    private int tailKey_;
    private String note_;

    /**
     * Parses by reading tags until end of input or an unknown end tag; each tag is the field
     * number shifted left by three, OR'd with the wire type, so 16 is field 2 as a varint and 26
     * is field 3 as length-delimited.
     */
    private IChannelLogMsgOuterClass$IChannelLogMsg(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
        this.appExtraColumns_ = emptyProtobufList();
        this.serialNumber_ = 0;
        this.scanTimestamp_ = 0;
        this.note_ = "";
        this.buyerGender_ = 0;
        this.buyerAge_ = 0;
        this.purpose_ = 0;
        this.receiverGender_ = 0;
        this.receiverAge_ = 0;
        this.purchaseIntention_ = emptyIntList();
        this.purchaseOtherReason_ = "";
        this.productIMEI_ = "";
        this.productSN_ = "";
        this.productCN_ = 0;
        this.tailKey_ = 0;
        // Collects fields this class does not know so they are written back out unchanged.
        com.google.protobuf.UnknownFieldSetLite.Builder unknownFieldsBuilder = com.google.protobuf.UnknownFieldSetLite.newBuilder();
        boolean done = false;
        while (true) {
            if (done) {
                break;
            }
            try {
                try {
                    int tag = input.readTag();
                    switch (tag) {
                        // A tag of 0 means the input is used up; with the empty stream this
                        // happens at once, which yields the default instance.
                        case 0:
                            done = true;
                            break;
                        case 10:
                            // Appending to the shared empty list would fail, so a new modifiable
                            // list is made first.
                            if (!this.appExtraColumns_.isModifiable()) {
                                this.appExtraColumns_ = newProtobufList();
                            }
                            this.appExtraColumns_.add(input.readMessage(AppExtraColumnMsgOuterClass$AppExtraColumnMsg.parserForType(), extensionRegistry));
                            break;
                        case 16:
                            this.bitField0_ |= 1;
                            this.serialNumber_ = input.readUInt64();
                            break;
                        case 26:
                            LocationMsgBuilder scanLocationBuilder;
                            // When field 3 has already appeared once, the new occurrence is merged
                            // into the earlier value instead of replacing it, as protobuf requires
                            // for repeated embedded messages.
                            if ((this.bitField0_ & 2) == 2) {
                                scanLocationBuilder = this.scanLocation_.toBuilder();
                            } else {
                                scanLocationBuilder = null;
                            }
                            this.scanLocation_ = input.readMessage(LocationMsgOuterClass$LocationMsg.parser(), extensionRegistry);
                            if (scanLocationBuilder != null) {
                                scanLocationBuilder.mergeFrom(this.scanLocation_);
                                this.scanLocation_ = (LocationMsgOuterClass$LocationMsg) scanLocationBuilder.buildPartial();
                            }
                            this.bitField0_ |= 2;
                            break;
                        case 32:
                            this.bitField0_ |= 4;
                            this.scanTimestamp_ = input.readUInt64();
                            break;
                        // Strings are read before the bit is set, so a decoding failure leaves the
                        // presence bit clear.
                        case 42:
                            String readString = input.readString();
                            this.bitField0_ |= 8;
                            this.note_ = readString;
                            break;
                        case 48:
                            this.bitField0_ |= 16;
                            this.buyerGender_ = input.readUInt32();
                            break;
                        case 56:
                            this.bitField0_ |= 32;
                            this.buyerAge_ = input.readUInt32();
                            break;
                        case 64:
                            this.bitField0_ |= 64;
                            this.purpose_ = input.readUInt32();
                            break;
                        case 72:
                            this.bitField0_ |= 128;
                            this.receiverGender_ = input.readUInt32();
                            break;
                        case 80:
                            this.bitField0_ |= 256;
                            this.receiverAge_ = input.readUInt32();
                            break;
                        // Unpacked form of field 11 (wire type 0): one value per tag.
                        case 88:
                            if (!this.purchaseIntention_.isModifiable()) {
                                this.purchaseIntention_ = newIntList();
                            }
                            this.purchaseIntention_.addInt(input.readUInt32());
                            break;
                        case 90:
                            // packed encoding of the purchase intention values
                            int limit = input.pushLimit(input.readRawVarint32());
                            // A zero-length packed block leaves the existing, possibly immutable,
                            // list alone because nothing will be added.
                            if (!this.purchaseIntention_.isModifiable() && input.getBytesUntilLimit() > 0) {
                                this.purchaseIntention_ = newIntList();
                            }
                            // `pushLimit` bounds reads to the block's length, so this loop stops
                            // exactly at the block's end; `popLimit` then restores the outer
                            // bound.
                            while (input.getBytesUntilLimit() > 0) {
                                this.purchaseIntention_.addInt(input.readUInt32());
                            }
                            input.popLimit(limit);
                            break;
                        case 98:
                            String readString2 = input.readString();
                            this.bitField0_ |= 512;
                            this.purchaseOtherReason_ = readString2;
                            break;
                        case 106:
                            String readString3 = input.readString();
                            this.bitField0_ |= 1024;
                            this.productIMEI_ = readString3;
                            break;
                        case 114:
                            String readString4 = input.readString();
                            this.bitField0_ |= 2048;
                            this.productSN_ = readString4;
                            break;
                        case 120:
                            this.bitField0_ |= 4096;
                            this.productCN_ = input.readUInt32();
                            break;
                        // 999 << 3 = 7992, wire type 0, so this is field 999 as a varint.
                        case 7992:
                            this.bitField0_ |= 8192;
                            this.tailKey_ = input.readUInt32();
                            break;
                        default:
                            // `mergeFieldFrom` returns false for an end-group tag, which ends the
                            // parse just like tag 0.
                            if (unknownFieldsBuilder.mergeFieldFrom(tag, input)) {
                                break;
                            }
                            done = true;
                            break;
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Parse errors leave the constructor as unchecked exceptions that carry this
                    // partial message.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                }
            } catch (Throwable t) {
                // Even on failure, the lists are frozen and the unknown fields are stored, so the
                // partial message attached to the exception is in a consistent state.
                if (this.appExtraColumns_.isModifiable()) {
                    this.appExtraColumns_.makeImmutable();
                }
                if (this.purchaseIntention_.isModifiable()) {
                    this.purchaseIntention_.makeImmutable();
                }
                this.unknownFields = unknownFieldsBuilder.build();
                throw t;
            }
        }
        // Lists are frozen after parsing, so later merges must copy them before they append.
        if (this.appExtraColumns_.isModifiable()) {
            this.appExtraColumns_.makeImmutable();
        }
        if (this.purchaseIntention_.isModifiable()) {
            this.purchaseIntention_.makeImmutable();
        }
        this.unknownFields = unknownFieldsBuilder.build();
    }

    /**
     * Returns the parser cached in GET_PARSER, obtained through the default instance.
     */
    public static com.google.protobuf.Parser<IChannelLogMsgOuterClass$IChannelLogMsg> parser() {
        return defaultInstance.getParserForType();
    }

    /**
     * Never returns null: an unset field 3 reads as the empty location message.
     */
    private LocationMsgOuterClass$LocationMsg getScanLocation() {
        if (this.scanLocation_ == null) {
            return LocationMsgOuterClass$LocationMsg.getDefaultInstance();
        }
        return this.scanLocation_;
    }

    /**
     * Sets field 999 and its presence bit together; the merge path uses it to copy the field.
     */
    final void setTailKey(int tailKey) {
        this.bitField0_ |= 8192;
        this.tailKey_ = tailKey;
    }

    /**
     * Parses a complete byte array and throws `InvalidProtocolBufferException` on malformed input.
     */
    public static IChannelLogMsgOuterClass$IChannelLogMsg parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return (IChannelLogMsgOuterClass$IChannelLogMsg) defaultInstance.getParserForType().parseFrom(bytes);
    }

    static {
        // An empty input stream yields at once tag 0, so every field keeps its default and no
        // presence bit is set.
        IChannelLogMsgOuterClass$IChannelLogMsg iChannelLogMsg = new IChannelLogMsgOuterClass$IChannelLogMsg(com.google.protobuf.Internal.EMPTY_CODED_INPUT_STREAM, com.google.protobuf.ExtensionRegistryLite.getEmptyRegistry());
        defaultInstance = iChannelLogMsg;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_INSTANCE:
                return new IChannelLogMsgOuterClass$IChannelLogMsg(com.google.protobuf.Internal.EMPTY_CODED_INPUT_STREAM, com.google.protobuf.ExtensionRegistryLite.getEmptyRegistry());
            case IS_INITIALIZED:
                return defaultInstance;
            case MAKE_IMMUTABLE:
                // Freezes only the two list fields; strings and boxed values are already
                // immutable.
                this.appExtraColumns_.makeImmutable();
                this.purchaseIntention_.makeImmutable();
                return null;
            case NEW_BUILDER:
                return new IChannelLogMsgBuilder((byte) 0);
            case MERGE_FROM:
                // Merging from the default instance is a no-op, since it has no set fields, no
                // list items and no unknown fields.
                if (arg0 != defaultInstance) {
                    IChannelLogMsgOuterClass$IChannelLogMsg other = (IChannelLogMsgOuterClass$IChannelLogMsg) arg0;
                    // Repeated fields are concatenated, with this message's items first, followed
                    // by the other's.
                    if (!other.appExtraColumns_.isEmpty()) {
                        if (this.appExtraColumns_.isEmpty()) {
                            // When this side is empty, it takes the other's list object instead of
                            // copying it. Before appending to such a list, the code checks isModifiable()
                            // and may replace it first.
                            this.appExtraColumns_ = other.appExtraColumns_;
                        } else {
                            // A list taken from another message, or frozen by parsing, is copied
                            // before it is appended to.
                            if (!this.appExtraColumns_.isModifiable()) {
                                this.appExtraColumns_ = GeneratedMessageLite.newProtobufList(this.appExtraColumns_);
                            }
                            this.appExtraColumns_.addAll(other.appExtraColumns_);
                        }
                    }
                    // Optional fields are copied only when the other message has the bit set, and
                    // each such copy overwrites this message's value and sets its bit.
                    int hasField = (other.bitField0_ & 1) == 1 ? 1 : 0;
                    if (hasField != 0) {
                        long serialNumber = other.serialNumber_;
                        this.bitField0_ |= 1;
                        this.serialNumber_ = serialNumber;
                    }
                    hasField = (other.bitField0_ & 2) == 2 ? 1 : 0;
                    if (hasField != 0) {
                        // The field-3 value is merged recursively instead of being replaced,
                        // unless this side is still unset or equal to the default location.
                        LocationMsgOuterClass$LocationMsg scanLocation = other.getScanLocation();
                        if (this.scanLocation_ == null || this.scanLocation_ == LocationMsgOuterClass$LocationMsg.getDefaultInstance()) {
                            this.scanLocation_ = scanLocation;
                        } else {
                            this.scanLocation_ = (LocationMsgOuterClass$LocationMsg) ((LocationMsgBuilder) LocationMsgOuterClass$LocationMsg.newBuilder(this.scanLocation_).mergeFrom(scanLocation)).buildPartial();
                        }
                        this.bitField0_ |= 2;
                    }
                    hasField = (other.bitField0_ & 4) == 4 ? 1 : 0;
                    if (hasField != 0) {
                        long scanTimestamp = other.scanTimestamp_;
                        this.bitField0_ |= 4;
                        this.scanTimestamp_ = scanTimestamp;
                    }
                    hasField = (other.bitField0_ & 8) == 8 ? 1 : 0;
                    if (hasField != 0) {
                        this.bitField0_ |= 8;
                        this.note_ = other.note_;
                    }
                    hasField = (other.bitField0_ & 16) == 16 ? 1 : 0;
                    if (hasField != 0) {
                        int buyerGender = other.buyerGender_;
                        this.bitField0_ |= 16;
                        this.buyerGender_ = buyerGender;
                    }
                    hasField = (other.bitField0_ & 32) == 32 ? 1 : 0;
                    if (hasField != 0) {
                        int buyerAge = other.buyerAge_;
                        this.bitField0_ |= 32;
                        this.buyerAge_ = buyerAge;
                    }
                    hasField = (other.bitField0_ & 64) == 64 ? 1 : 0;
                    if (hasField != 0) {
                        int purpose = other.purpose_;
                        this.bitField0_ |= 64;
                        this.purpose_ = purpose;
                    }
                    hasField = (other.bitField0_ & 128) == 128 ? 1 : 0;
                    if (hasField != 0) {
                        int receiverGender = other.receiverGender_;
                        this.bitField0_ |= 128;
                        this.receiverGender_ = receiverGender;
                    }
                    hasField = (other.bitField0_ & 256) == 256 ? 1 : 0;
                    if (hasField != 0) {
                        int receiverAge = other.receiverAge_;
                        this.bitField0_ |= 256;
                        this.receiverAge_ = receiverAge;
                    }
                    // Same concatenation rule as the first repeated field: share the other's list
                    // when this one is empty, otherwise copy if needed and append.
                    if (!other.purchaseIntention_.isEmpty()) {
                        if (this.purchaseIntention_.isEmpty()) {
                            this.purchaseIntention_ = other.purchaseIntention_;
                        } else {
                            if (!this.purchaseIntention_.isModifiable()) {
                                this.purchaseIntention_ = newIntList(this.purchaseIntention_);
                            }
                            this.purchaseIntention_.addAll(other.purchaseIntention_);
                        }
                    }
                    hasField = (other.bitField0_ & 512) == 512 ? 1 : 0;
                    if (hasField != 0) {
                        this.bitField0_ |= 512;
                        this.purchaseOtherReason_ = other.purchaseOtherReason_;
                    }
                    hasField = (other.bitField0_ & 1024) == 1024 ? 1 : 0;
                    if (hasField != 0) {
                        this.bitField0_ |= 1024;
                        this.productIMEI_ = other.productIMEI_;
                    }
                    hasField = (other.bitField0_ & 2048) == 2048 ? 1 : 0;
                    if (hasField != 0) {
                        this.bitField0_ |= 2048;
                        this.productSN_ = other.productSN_;
                    }
                    hasField = (other.bitField0_ & 4096) == 4096 ? 1 : 0;
                    if (hasField != 0) {
                        int productCN = other.productCN_;
                        this.bitField0_ |= 4096;
                        this.productCN_ = productCN;
                    }
                    hasField = (other.bitField0_ & 8192) == 8192 ? 1 : 0;
                    if (hasField != 0) {
                        setTailKey(other.tailKey_);
                    }
                    // Unknown fields from the other message are kept as well, so a round trip
                    // loses none of them.
                    mergeUnknownFields(other.unknownFields);
                }
                return this;
            case PARSE_PARTIAL_FROM:
                return new IChannelLogMsgOuterClass$IChannelLogMsg((com.google.protobuf.CodedInputStream) arg0, (com.google.protobuf.ExtensionRegistryLite) arg1);
            case GET_DEFAULT_INSTANCE:
                return defaultInstance;
            // Double-checked locking: the unsynchronized test avoids the lock once the parser
            // exists.
            case GET_PARSER:
                if (parserCache == null) {
                    synchronized (IChannelLogMsgOuterClass$IChannelLogMsg.class) {
                        if (parserCache == null) {
                            parserCache = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(defaultInstance);
                        }
                    }
                }
                return parserCache;
            default:
                // The runtime treats an unhandled method kind as unsupported.
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Index for the unpacked field-11 loop further down.
        int index = 0;
        // Fields are written in ascending field-number order, and the optional ones only when
        // their presence bit is set.
        for (int columnIndex = 0; columnIndex < this.appExtraColumns_.size(); columnIndex++) {
            codedOutputStream.writeMessage(1, this.appExtraColumns_.get(columnIndex));
        }
        if ((this.bitField0_ & 1) == 1) {
            codedOutputStream.writeUInt64(2, this.serialNumber_);
        }
        if ((this.bitField0_ & 2) == 2) {
            codedOutputStream.writeMessage(3, getScanLocation());
        }
        if ((this.bitField0_ & 4) == 4) {
            codedOutputStream.writeUInt64(4, this.scanTimestamp_);
        }
        if ((this.bitField0_ & 8) == 8) {
            codedOutputStream.writeString(5, this.note_);
        }
        if ((this.bitField0_ & 16) == 16) {
            codedOutputStream.writeUInt32(6, this.buyerGender_);
        }
        if ((this.bitField0_ & 32) == 32) {
            codedOutputStream.writeUInt32(7, this.buyerAge_);
        }
        if ((this.bitField0_ & 64) == 64) {
            codedOutputStream.writeUInt32(8, this.purpose_);
        }
        if ((this.bitField0_ & 128) == 128) {
            codedOutputStream.writeUInt32(9, this.receiverGender_);
        }
        if ((this.bitField0_ & 256) == 256) {
            codedOutputStream.writeUInt32(10, this.receiverAge_);
        }
        // Each field-11 value gets its own tag (88), so the list is emitted unpacked;
        // `getSerializedSize` counts one tag byte per value to match.
        while (index < this.purchaseIntention_.size()) {
            codedOutputStream.writeUInt32(11, this.purchaseIntention_.get(index).intValue());
            index++;
        }
        if ((this.bitField0_ & 512) == 512) {
            codedOutputStream.writeString(12, this.purchaseOtherReason_);
        }
        if ((this.bitField0_ & 1024) == 1024) {
            codedOutputStream.writeString(13, this.productIMEI_);
        }
        if ((this.bitField0_ & 2048) == 2048) {
            codedOutputStream.writeString(14, this.productSN_);
        }
        if ((this.bitField0_ & 4096) == 4096) {
            codedOutputStream.writeUInt32(15, this.productCN_);
        }
        if ((this.bitField0_ & 8192) == 8192) {
            // Field 999 needs a two-byte tag (7992 does not fit in one varint byte);
            // `computeUInt32Size` in the size method covers this.
            codedOutputStream.writeUInt32(999, this.tailKey_);
        }
        // Unknown fields go last, after every known field.
        this.unknownFields.writeTo(codedOutputStream);
    }

    @Override
    public final int getSerializedSize() {
        // -1 means the size has not yet been computed; after the first call the cached value is
        // returned without recomputing.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int fieldsSize = 0;
        for (int index = 0; index < this.appExtraColumns_.size(); index++) {
            fieldsSize += CodedOutputStream.computeMessageSize(1, this.appExtraColumns_.get(index));
        }
        if ((this.bitField0_ & 1) == 1) {
            fieldsSize += CodedOutputStream.computeUInt64Size(2, this.serialNumber_);
        }
        if ((this.bitField0_ & 2) == 2) {
            fieldsSize += CodedOutputStream.computeMessageSize(3, getScanLocation());
        }
        if ((this.bitField0_ & 4) == 4) {
            fieldsSize += CodedOutputStream.computeUInt64Size(4, this.scanTimestamp_);
        }
        if ((this.bitField0_ & 8) == 8) {
            fieldsSize += CodedOutputStream.computeStringSize(5, this.note_);
        }
        if ((this.bitField0_ & 16) == 16) {
            fieldsSize += CodedOutputStream.computeUInt32Size(6, this.buyerGender_);
        }
        if ((this.bitField0_ & 32) == 32) {
            fieldsSize += CodedOutputStream.computeUInt32Size(7, this.buyerAge_);
        }
        if ((this.bitField0_ & 64) == 64) {
            fieldsSize += CodedOutputStream.computeUInt32Size(8, this.purpose_);
        }
        if ((this.bitField0_ & 128) == 128) {
            fieldsSize += CodedOutputStream.computeUInt32Size(9, this.receiverGender_);
        }
        if ((this.bitField0_ & 256) == 256) {
            fieldsSize += CodedOutputStream.computeUInt32Size(10, this.receiverAge_);
        }
        // Payload bytes for field 11 without tags; for example, values [1, 300] take 1 + 2 = 3
        // bytes because 300 needs two varint bytes.
        int dataSize = 0;
        for (int index = 0; index < this.purchaseIntention_.size(); index++) {
            dataSize = CodedOutputStream.computeUInt32SizeNoTag(this.purchaseIntention_.get(index).intValue()) + dataSize;
        }
        // Adds one byte per field-11 value, since tag 88 is below 128 and fits in one varint byte;
        // [1, 300] thus adds 3 + 2 = 5 bytes.
        int totalSize = (fieldsSize + dataSize) + (this.purchaseIntention_.size() * 1);
        if ((this.bitField0_ & 512) == 512) {
            totalSize += CodedOutputStream.computeStringSize(12, this.purchaseOtherReason_);
        }
        if ((this.bitField0_ & 1024) == 1024) {
            totalSize += CodedOutputStream.computeStringSize(13, this.productIMEI_);
        }
        if ((this.bitField0_ & 2048) == 2048) {
            totalSize += CodedOutputStream.computeStringSize(14, this.productSN_);
        }
        if ((this.bitField0_ & 4096) == 4096) {
            totalSize += CodedOutputStream.computeUInt32Size(15, this.productCN_);
        }
        if ((this.bitField0_ & 8192) == 8192) {
            totalSize += CodedOutputStream.computeUInt32Size(999, this.tailKey_);
        }
        // Unknown fields are included so the total matches what `writeTo` emits.
        size = totalSize + this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }
}
