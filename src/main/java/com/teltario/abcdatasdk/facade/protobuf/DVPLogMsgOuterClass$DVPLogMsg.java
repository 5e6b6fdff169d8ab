/*
 * Holds one log record and converts it to and from protobuf wire bytes. The record holds a
 * repeated list of AppExtraColumnMsg entries, strings, unsigned longs, four enum-coded fields, a
 * nested DVPStatsMsg and field 999. The parsing constructor reads a stream tag by tag and sets one
 * bit in bitField0_ for each optional field it sees. It checks enum numbers against IsValueEnum or
 * DVPStatusEnum and keeps anything unrecognised as unknown fields. dynamicMethod answers the lite
 * runtime's requests, including MERGE_FROM, which copies only fields set in the source and merges
 * nested stats. writeTo and getSerializedSize visit the same fields in ascending field number and
 * must agree, since the cached size frames the written bytes.
 */
package com.teltario.abcdatasdk.facade.protobuf;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class DVPLogMsgOuterClass$DVPLogMsg extends GeneratedMessageLite<DVPLogMsgOuterClass$DVPLogMsg, DVPLogMsgBuilder> implements DVPLogMsgOrBuilder
{
    private static volatile com.google.protobuf.Parser<DVPLogMsgOuterClass$DVPLogMsg> parserInstance;
    private static final long serialVersionUID = 0L;
    /**
     * Set in the static block below by parsing an empty stream, so it has no presence bits and an
     * empty list; parser() and parseFrom both go through it.
     */
    static final DVPLogMsgOuterClass$DVPLogMsg defaultInstance;
    /**
     * Field 1; starts as the shared immutable empty list and is swapped for a modifiable one on
     * the first parsed entry.
     */
    private com.google.protobuf.Internal.ProtobufList<AppExtraColumnMsgOuterClass$AppExtraColumnMsg> appExtraColumns_ = emptyProtobufList();
    private String appName_ = "";
    /**
     * Presence bits: 0x1 appName_, 0x2 packageID_, 0x4 versionName_, 0x8 versionCode_, 0x10
     * timestamp_, 0x20 isPreload_, 0x40 status_, 0x80 isFake_, 0x100 dVPStats_, 0x200
     * serialNumber_, 0x400 isDVPInside_, 0x800 extraInfo_, 0x1000 tailKey_. A field is written,
     * sized and merged only when its bit is set.
     */
    private int bitField0_;
    /**
     * Null until field 10 is parsed or merged; writeTo and getSerializedSize read it through
     * getDvpStats so they never see null.
     */
    private DVPLogMsgOuterClass$DVPLogMsg$DVPStatsMsg dVPStats_;
    private String extraInfo_ = "";
    /**
     * The enum-backed fields hold raw wire numbers rather than constants; the parser stores only
     * numbers its enum recognises.
     */
    private int isDVPInside_ = 0;
    private int isFake_ = 0;
    private int isPreload_ = 0;
    private String packageID_ = "";
    private long serialNumber_ = 0L;
    private int status_ = 0;
    private int tailKey_ = 0;
    private long timestamp_ = 0L;
    private String versionCode_ = "";
    private String versionName_ = "";

    static {
        defaultInstance = new DVPLogMsgOuterClass$DVPLogMsg(com.google.protobuf.Internal.EMPTY_CODED_INPUT_STREAM, com.google.protobuf.ExtensionRegistryLite.getEmptyRegistry());
    }

    /**
     * Loops until readTag returns 0 at end of input, or until an end-group tag stops
     * mergeFieldFrom. Tags are the field number times 8 plus the wire type: 18 is field 2
     * length-delimited, 48 is field 6 as a varint, and 7992 is field 999 as a varint. Each
     * continue returns to the loop test, ending the pass just as a break would.
     */
    private DVPLogMsgOuterClass$DVPLogMsg(final com.google.protobuf.CodedInputStream input, final com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
        com.google.protobuf.UnknownFieldSetLite.Builder unknownFieldsBuilder = com.google.protobuf.UnknownFieldSetLite.newBuilder();
        boolean done = false;
        while (!done) {
            try {
                try {
                    final int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            continue;
                        case 10:
                            if (!this.appExtraColumns_.isModifiable()) {
                                this.appExtraColumns_ = newProtobufList();
                            }
                            // Each entry is parsed as a nested message with the same extension
                            // registry and appended in the order read.
                            this.appExtraColumns_.add(input.readMessage(AppExtraColumnMsgOuterClass$AppExtraColumnMsg.parserForType(), extensionRegistry));
                            continue;
                        case 18:
                            final String appName = input.readString();
                            this.bitField0_ |= 0x1;
                            this.appName_ = appName;
                            continue;
                        case 26:
                            final String packageID = input.readString();
                            this.bitField0_ |= 0x2;
                            this.packageID_ = packageID;
                            continue;
                        case 34:
                            final String versionName = input.readString();
                            this.bitField0_ |= 0x4;
                            this.versionName_ = versionName;
                            continue;
                        case 42:
                            final String versionCode = input.readString();
                            this.bitField0_ |= 0x8;
                            this.versionCode_ = versionCode;
                            continue;
                        case 48:
                            this.bitField0_ |= 0x10;
                            this.timestamp_ = input.readUInt64();
                            continue;
                        case 56:
                            // For example, a field-7 value of 2 maps to FALSE and is stored with
                            // bit 0x20. A value of 7 has no constant, so it goes to the unknown
                            // fields as varint field 7. The bit stays clear and isPreload_ stays
                            // 0, yet writeTo still emits the value after the known fields.
                            final int isPreloadValue = input.readEnum();
                            if (DVPLogMsgOuterClass$DVPLogMsg$IsValueEnum.forNumber(isPreloadValue) == null) {
                                unknownFieldsBuilder.mergeVarintField(7, isPreloadValue);
                                continue;
                            }
                            this.bitField0_ |= 0x20;
                            this.isPreload_ = isPreloadValue;
                            continue;
                        case 64:
                            // Same check as for field 7, but against DVPStatusEnum, whose numbers
                            // run from 0 to 20.
                            final int statusValue = input.readEnum();
                            if (DVPLogMsgOuterClass$DVPLogMsg$DVPStatusEnum.forNumber(statusValue) == null) {
                                unknownFieldsBuilder.mergeVarintField(8, statusValue);
                                continue;
                            }
                            this.bitField0_ |= 0x40;
                            this.status_ = statusValue;
                            continue;
                        case 72:
                            final int isFakeValue = input.readEnum();
                            if (DVPLogMsgOuterClass$DVPLogMsg$IsValueEnum.forNumber(isFakeValue) == null) {
                                unknownFieldsBuilder.mergeVarintField(9, isFakeValue);
                                continue;
                            }
                            this.bitField0_ |= 0x80;
                            this.isFake_ = isFakeValue;
                            continue;
                        case 82:
                            // A repeated field 10 is merged rather than replaced: if stats were
                            // already read, the new ones are merged into a builder of the old. So
                            // a first occurrence setting timestamp_ and a second setting
                            // listStatus_ yield one message with both.
                            DVPStatsMsgBuilder prepareBuilder = null;
                            if ((this.bitField0_ & 0x100) ==
                                    0x100) {
                                prepareBuilder = this.dVPStats_.toBuilder();
                            }
                            this.dVPStats_ = input.readMessage(DVPLogMsgOuterClass$DVPLogMsg$DVPStatsMsg.parser()
                                    , extensionRegistry);
                            if (prepareBuilder != null) {
                                prepareBuilder.mergeFrom(this.dVPStats_);
                                this.dVPStats_ = (DVPLogMsgOuterClass$DVPLogMsg$DVPStatsMsg) prepareBuilder.buildPartial();
                            }
                            this.bitField0_ |= 0x100;
                            continue;
                        case 88:
                            this.bitField0_ |= 0x200;
                            this.serialNumber_ = input.readUInt64();
                            continue;
                        case 96:
                            final int isDVPInsideValue = input.readEnum();
                            if (DVPLogMsgOuterClass$DVPLogMsg$IsValueEnum.forNumber(isDVPInsideValue) == null) {
                                unknownFieldsBuilder.mergeVarintField(12, isDVPInsideValue);
                                continue;
                            }
                            this.bitField0_ |= 0x400;
                            this.isDVPInside_ = isDVPInsideValue;
                            continue;
                        case 106:
                            final String extraInfo = input.readString();
                            this.bitField0_ |= 0x800;
                            this.extraInfo_ = extraInfo;
                            continue;
                        case 7992:
                            this.bitField0_ |= 0x1000;
                            this.tailKey_ = input.readUInt32();
                            continue;
                        // Unknown tags are kept so re-serialising preserves them; false from
                        // mergeFieldFrom means an end-group tag and ends this message.
                        default:
                            if (!unknownFieldsBuilder.mergeFieldFrom(tag, input)) {
                                done = true;
                            }
                            continue;
                    }
                } catch (InvalidProtocolBufferException e) {
                    // The partly read message travels with the exception so it can be inspected
                    // after the failure.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                }
            } catch (Throwable e) {
                if (this.appExtraColumns_.isModifiable()) {
                    this.appExtraColumns_.makeImmutable();
                }
                this.unknownFields = unknownFieldsBuilder.build();
                throw e;
            }
        }
        // After a full parse the list is frozen, so a later merge into this object copies it
        // before appending.
        if (this.appExtraColumns_.isModifiable()) {
            this.appExtraColumns_.makeImmutable();
        }
        this.unknownFields = unknownFieldsBuilder.build();
    }

    public static com.google.protobuf.Parser<DVPLogMsgOuterClass$DVPLogMsg> parser() {
        return DVPLogMsgOuterClass$DVPLogMsg.defaultInstance.getParserForType();
    }

    /**
     * Substitutes the empty default stats for null, so callers can use the result without a null
     * check once bit 0x100 is set.
     */
    private DVPLogMsgOuterClass$DVPLogMsg$DVPStatsMsg getDvpStats() {
        return (this.dVPStats_ == null) ? DVPLogMsgOuterClass$DVPLogMsg$DVPStatsMsg.getDefaultInstance() : this.dVPStats_;
    }

    /**
     * Sets the value and its presence bit together; assigning the field alone would leave it out
     * of writeTo and the size.
     */
    final void setTailKey(final int tailKey_) {
        this.bitField0_ |= 0x1000;
        this.tailKey_ = tailKey_;
    }

    /**
     * Throws InvalidProtocolBufferException for malformed bytes; an empty array yields a message
     * with nothing set.
     */
    public static DVPLogMsgOuterClass$DVPLogMsg parseFrom(final byte[] array) throws InvalidProtocolBufferException {
        return (DVPLogMsgOuterClass$DVPLogMsg) DVPLogMsgOuterClass$DVPLogMsg.defaultInstance.getParserForType().parseFrom(array);
    }

    /**
     * Requests not listed throw UnsupportedOperationException; MAKE_IMMUTABLE returns null.
     */
    @Override
    protected final Object dynamicMethod(final MethodToInvoke methodToInvoke, final Object firstArgument, final Object secondArgument) {
        Object result = null;
        switch (methodToInvoke) {
            case NEW_INSTANCE:
                result = new DVPLogMsgOuterClass$DVPLogMsg(com.google.protobuf.Internal.EMPTY_CODED_INPUT_STREAM, com.google.protobuf.ExtensionRegistryLite.getEmptyRegistry());
                break;
            case PARSE_PARTIAL_FROM:
                result = new DVPLogMsgOuterClass$DVPLogMsg((com.google.protobuf.CodedInputStream) firstArgument, (com.google.protobuf.ExtensionRegistryLite) secondArgument);
                break;
            case MERGE_FROM:
                // Merging the default instance changes nothing, so this returns right away.
                if (firstArgument == DVPLogMsgOuterClass$DVPLogMsg.defaultInstance) {
                    return this;
                }
                final DVPLogMsgOuterClass$DVPLogMsg other = (DVPLogMsgOuterClass$DVPLogMsg) firstArgument;
                // A non-empty source list is shared by reference when this list is empty.
                // Otherwise it is appended, copying this list first if it is frozen; two entries
                // here plus one in the source give three, in that order.
                if (!other.appExtraColumns_.isEmpty()) {
                    if (this.appExtraColumns_.isEmpty()) {
                        this.appExtraColumns_ = other.appExtraColumns_;
                    }
                    else {
                        if (!this.appExtraColumns_.isModifiable()) {
                            this.appExtraColumns_ = GeneratedMessageLite.newProtobufList(this.appExtraColumns_);
                        }
                        this.appExtraColumns_.addAll(other.appExtraColumns_);
                    }
                }
                // Each set source field overwrites this one and sets its bit; unset source fields
                // leave this object's value and bit as they were.
                if ((other.bitField0_ & 0x1) == 0x1) {
                    this.bitField0_ |= 0x1;
                    this.appName_ = other.appName_;
                }
                if ((other.bitField0_ & 0x2) == 0x2) {
                    this.bitField0_ |= 0x2;
                    this.packageID_ = other.packageID_;
                }
                if ((other.bitField0_ & 0x4) == 0x4) {
                    this.bitField0_ |= 0x4;
                    this.versionName_ = other.versionName_;
                }
                if ((other.bitField0_ & 0x8) == 0x8) {
                    this.bitField0_ |= 0x8;
                    this.versionCode_ = other.versionCode_;
                }
                if ((other.bitField0_ & 0x10) == 0x10) {
                    final long timestamp_ = other.timestamp_;
                    this.bitField0_ |= 0x10;
                    this.timestamp_ = timestamp_;
                }
                if ((other.bitField0_ & 0x20) == 0x20) {
                    // The stored number is passed through the enum again, and a number forNumber
                    // does not know becomes NULL, which is 0.
                    DVPLogMsgOuterClass$DVPLogMsg$IsValueEnum isPreload = DVPLogMsgOuterClass$DVPLogMsg$IsValueEnum.forNumber(other.isPreload_);
                    if (isPreload == null) {
                        isPreload = DVPLogMsgOuterClass$DVPLogMsg$IsValueEnum.NULL;
                    }
                    if (isPreload == null) {
                        throw new NullPointerException();
                    }
                    this.bitField0_ |= 0x20;
                    this.isPreload_ = isPreload.getNumber();
                }
                if ((other.bitField0_ & 0x40) == 0x40) {
                    // Same mapping for status, where an unknown number falls back to
                    // NULL_DVP_STATUS, which is 0.
                    DVPLogMsgOuterClass$DVPLogMsg$DVPStatusEnum status = DVPLogMsgOuterClass$DVPLogMsg$DVPStatusEnum.forNumber(other.status_);
                    if (status == null) {
                        status = DVPLogMsgOuterClass$DVPLogMsg$DVPStatusEnum.NULL_DVP_STATUS;
                    }
                    if (status == null) {
                        throw new NullPointerException();
                    }
                    this.bitField0_ |= 0x40;
                    this.status_ = status.getNumber();
                }
                if ((other.bitField0_ & 0x80) == 0x80) {
                    DVPLogMsgOuterClass$DVPLogMsg$IsValueEnum isFake = DVPLogMsgOuterClass$DVPLogMsg$IsValueEnum.forNumber(other.isFake_);
                    if (isFake == null) {
                        isFake = DVPLogMsgOuterClass$DVPLogMsg$IsValueEnum.NULL;
                    }
                    if (isFake == null) {
                        throw new NullPointerException();
                    }
                    this.bitField0_ |= 0x80;
                    this.isFake_ = isFake.getNumber();
                }
                if ((other.bitField0_ & 0x100) == 0x100) {
                    // If this object already holds non-default stats, the source stats are merged
                    // into a copy of them field by field; otherwise the source stats are taken as
                    // they are.
                    final DVPLogMsgOuterClass$DVPLogMsg$DVPStatsMsg dvpStats = other.getDvpStats();
                    if (this.dVPStats_ != null && this.dVPStats_ != DVPLogMsgOuterClass$DVPLogMsg$DVPStatsMsg.getDefaultInstance()) {
                        this.dVPStats_ = (DVPLogMsgOuterClass$DVPLogMsg$DVPStatsMsg)((DVPStatsMsgBuilder) DVPLogMsgOuterClass$DVPLogMsg$DVPStatsMsg.newBuilderFrom(this.dVPStats_).mergeFrom(dvpStats)).buildPartial();
                    }
                    else {
                        this.dVPStats_ = dvpStats;
                    }
                    this.bitField0_ |= 0x100;
                }
                if ((other.bitField0_ & 0x200) == 0x200) {
                    final long serialNumber_ = other.serialNumber_;
                    this.bitField0_ |= 0x200;
                    this.serialNumber_ = serialNumber_;
                }
                if ((other.bitField0_ & 0x400) == 0x400) {
                    DVPLogMsgOuterClass$DVPLogMsg$IsValueEnum isDVPInside = DVPLogMsgOuterClass$DVPLogMsg$IsValueEnum.forNumber(other.isDVPInside_);
                    if (isDVPInside == null) {
                        isDVPInside = DVPLogMsgOuterClass$DVPLogMsg$IsValueEnum.NULL;
                    }
                    if (isDVPInside == null) {
                        throw new NullPointerException();
                    }
                    this.bitField0_ |= 0x400;
                    this.isDVPInside_ = isDVPInside.getNumber();
                }
                if ((other.bitField0_ & 0x800) == 0x800) {
                    this.bitField0_ |= 0x800;
                    this.extraInfo_ = other.extraInfo_;
                }
                if ((other.bitField0_ & 0x1000) == 0x1000) {
                    // Goes through setTailKey, which sets bit 0x1000 along with the value.
                    this.setTailKey(other.tailKey_);
                }
                // Source unknown fields are added to this object's, so values kept during parsing
                // survive the merge.
                this.mergeUnknownFields(other.unknownFields);
                result = this;
                break;
            case GET_DEFAULT_INSTANCE:
                result = DVPLogMsgOuterClass$DVPLogMsg.defaultInstance;
                break;
            case IS_INITIALIZED:
                result = DVPLogMsgOuterClass$DVPLogMsg.defaultInstance;
                break;
            case MAKE_IMMUTABLE:
                this.appExtraColumns_.makeImmutable();
                break;
            case NEW_BUILDER:
                result = new DVPLogMsgBuilder((byte) 0);
                break;
            case GET_PARSER:
                // Double-checked locking on the volatile field: only one parser is created even if
                // several threads ask at once, and later calls skip the lock.
                if (DVPLogMsgOuterClass$DVPLogMsg.parserInstance == null) {
                    synchronized (DVPLogMsgOuterClass$DVPLogMsg.class) {
                        if (DVPLogMsgOuterClass$DVPLogMsg.parserInstance == null) {
                            parserInstance = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<DVPLogMsgOuterClass$DVPLogMsg>(DVPLogMsgOuterClass$DVPLogMsg.defaultInstance);
                        }
                    }
                }
                result = DVPLogMsgOuterClass$DVPLogMsg.parserInstance;
                break;
            default:
                throw new UnsupportedOperationException();
        }
        return result;
    }

    @Override
    public final void writeTo(final CodedOutputStream codedOutputStream) throws IOException {
        // Fields go out in ascending number (1 to 13, then 999), with unknown fields last. Each
        // list entry is a length-prefixed nested message with its own field-1 tag.
        for (int i = 0; i < this.appExtraColumns_.size(); ++i) {
            codedOutputStream.writeMessage(1, this.appExtraColumns_.get(i));
        }
        if ((this.bitField0_ & 0x1) == 0x1) {
            codedOutputStream.writeString(2, this.appName_);
        }
        if ((this.bitField0_ & 0x2) == 0x2) {
            codedOutputStream.writeString(3, this.packageID_);
        }
        if ((this.bitField0_ & 0x4) == 0x4) {
            codedOutputStream.writeString(4, this.versionName_);
        }
        if ((this.bitField0_ & 0x8) == 0x8) {
            codedOutputStream.writeString(5, this.versionCode_);
        }
        if ((this.bitField0_ & 0x10) == 0x10) {
            codedOutputStream.writeUInt64(6, this.timestamp_);
        }
        if ((this.bitField0_ & 0x20) == 0x20) {
            codedOutputStream.writeEnum(7, this.isPreload_);
        }
        if ((this.bitField0_ & 0x40) == 0x40) {
            codedOutputStream.writeEnum(8, this.status_);
        }
        if ((this.bitField0_ & 0x80) == 0x80) {
            codedOutputStream.writeEnum(9, this.isFake_);
        }
        if ((this.bitField0_ & 0x100) == 0x100) {
            // Writes through getDvpStats so a null dVPStats_ never reaches the stream.
            codedOutputStream.writeMessage(10, this.getDvpStats());
        }
        if ((this.bitField0_ & 0x200) == 0x200) {
            codedOutputStream.writeUInt64(11, this.serialNumber_);
        }
        if ((this.bitField0_ & 0x400) == 0x400) {
            codedOutputStream.writeEnum(12, this.isDVPInside_);
        }
        if ((this.bitField0_ & 0x800) == 0x800) {
            codedOutputStream.writeString(13, this.extraInfo_);
        }
        if ((this.bitField0_ & 0x1000) == 0x1000) {
            // Field 999 needs a two-byte tag (7992 as a varint), which getSerializedSize() accounts for through
            // computeUInt32Size(999, ...).
            codedOutputStream.writeUInt32(999, this.tailKey_);
        }
        this.unknownFields.writeTo(codedOutputStream);
    }

    @Override
    public final int getSerializedSize() {
        // -1 means not yet computed. The first result is cached and returned on every later call
        // without rereading the fields, so fields must not change after the size is first asked
        // for.
        int memoizedSerializedSize = this.memoizedSerializedSize;
        if (memoizedSerializedSize != -1) {
            return memoizedSerializedSize;
        }
        memoizedSerializedSize = 0;
        for (int i = 0; i < this.appExtraColumns_.size(); ++i) {
            // computeMessageSize counts the tag, the length prefix and the nested message's own
            // size.
            memoizedSerializedSize += CodedOutputStream.computeMessageSize(1, this.appExtraColumns_.get(i));
        }
        if ((this.bitField0_ & 0x1) == 0x1) {
            memoizedSerializedSize += CodedOutputStream.computeStringSize(2, this.appName_);
        }
        if ((this.bitField0_ & 0x2) == 0x2) {
            memoizedSerializedSize += CodedOutputStream.computeStringSize(3, this.packageID_);
        }
        if ((this.bitField0_ & 0x4) == 0x4) {
            memoizedSerializedSize += CodedOutputStream.computeStringSize(4, this.versionName_);
        }
        if ((this.bitField0_ & 0x8) == 0x8) {
            memoizedSerializedSize += CodedOutputStream.computeStringSize(5, this.versionCode_);
        }
        if ((this.bitField0_ & 0x10) == 0x10) {
            memoizedSerializedSize += CodedOutputStream.computeUInt64Size(6, this.timestamp_);
        }
        if ((this.bitField0_ & 0x20) == 0x20) {
            memoizedSerializedSize += CodedOutputStream.computeEnumSize(7, this.isPreload_);
        }
        if ((this.bitField0_ & 0x40) == 0x40) {
            memoizedSerializedSize += CodedOutputStream.computeEnumSize(8, this.status_);
        }
        if ((this.bitField0_ & 0x80) == 0x80) {
            memoizedSerializedSize += CodedOutputStream.computeEnumSize(9, this.isFake_);
        }
        if ((this.bitField0_ & 0x100) == 0x100) {
            memoizedSerializedSize += CodedOutputStream.computeMessageSize(10, this.getDvpStats());
        }
        if ((this.bitField0_ & 0x200) == 0x200) {
            memoizedSerializedSize += CodedOutputStream.computeUInt64Size(11, this.serialNumber_);
        }
        if ((this.bitField0_ & 0x400) == 0x400) {
            memoizedSerializedSize += CodedOutputStream.computeEnumSize(12, this.isDVPInside_);
        }
        if ((this.bitField0_ & 0x800) == 0x800) {
            memoizedSerializedSize += CodedOutputStream.computeStringSize(13, this.extraInfo_);
        }
        if ((this.bitField0_ & 0x1000) == 0x1000) {
            // Field 999 costs 2 tag bytes plus the varint value; for example, a tailKey_ of 300
            // takes 2 value bytes, 4 in all.
            memoizedSerializedSize += CodedOutputStream.computeUInt32Size(999, this.tailKey_);
        }
        // Unknown fields are included because writeTo emits them too.
        final int n = memoizedSerializedSize + this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = n;
        return n;
    }
}
