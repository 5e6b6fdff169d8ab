/*
 * Holds one log record as a protobuf-lite message: a repeated list of extra-column messages plus
 * nine scalar fields, including four timestamps and a sleepLogs string, each scalar tracked by a
 * presence bit in bitField0_. The private stream constructor decodes wire bytes into the fields.
 * writeTo encodes them back, and getSerializedSize predicts and caches the byte count writeTo will
 * emit, so all three must agree on field numbers, wire types and presence bits. dynamicMethod is
 * the single dispatch point the protobuf-lite base class calls for parsing, merging, freezing and
 * default-instance lookup.
 */
package com.teltario.abcdatasdk.facade.protobuf;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class ZFRecordType3LogMsgOuterClass$ZFRecordType3LogMsg extends GeneratedMessageLite<ZFRecordType3LogMsgOuterClass$ZFRecordType3LogMsg, ZFRecordType3LogMsgBuilder> implements ZFRecordType3LogMsgOrBuilder {
    /**
     * Presence bits are 1 userId, 2 deviceId, 4 startTimestamp, 8 endTimestamp, 16 sleepTimestamp,
     * 32 awakeTimestamp, 64 sleepLogs, 128 serialNumber and 256 tailKey. Only fields whose bit is
     * set are written or merged, so an explicitly set zero is still emitted.
     */
    private int bitField0_;
    /**
     * Repeated field 1 starts as the shared empty list, is swapped for a modifiable list on the
     * first parsed entry, and is frozen when parsing ends.
     */
    private com.google.protobuf.Internal.ProtobufList<AppExtraColumnMsgOuterClass$AppExtraColumnMsg> appExtraColumns_ = emptyProtobufList();
    private String userId_ = "";
    private String deviceId_ = "";
    /**
     * The four timestamps are read as uint64 into signed longs, so wire values of 2^63 or more
     * appear as negative numbers.
     */
    private long startTimestamp_ = 0L;
    private long endTimestamp_ = 0L;
    private long sleepTimestamp_ = 0L;
    private long awakeTimestamp_ = 0L;
    /**
     * Field 8 is length-delimited and is held as a decoded string.
     */
    private String sleepLogs_ = "";
    private long serialNumber_ = 0L;
    /**
     * Field 999 is read as uint32 into an int, so 4294967295 on the wire reads back as -1.
     */
    private int tailKey_ = 0;
    /**
     * Created lazily under GET_PARSER; volatile, so other threads see a fully built parser once it
     * is assigned.
     */
    private static volatile com.google.protobuf.Parser<ZFRecordType3LogMsgOuterClass$ZFRecordType3LogMsg> PARSER;
    private static final long serialVersionUID = 0L;
    /**
     * Decoded from an empty stream whose first tag is 0, so all fields are at their defaults and
     * no presence bit is set; parser() and parseFrom both go through this instance.
     */
    static final ZFRecordType3LogMsgOuterClass$ZFRecordType3LogMsg DEFAULT_INSTANCE = new ZFRecordType3LogMsgOuterClass$ZFRecordType3LogMsg(com.google.protobuf.Internal.EMPTY_CODED_INPUT_STREAM,
            com.google.protobuf.ExtensionRegistryLite.getEmptyRegistry());

    // Reads fields from the stream until the end tag; unrecognized tags are kept as unknown fields.
    private ZFRecordType3LogMsgOuterClass$ZFRecordType3LogMsg(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
        com.google.protobuf.UnknownFieldSetLite.Builder unknownFieldsBuilder = com.google.protobuf.UnknownFieldSetLite.newBuilder();
        boolean done = false;
        try {
            while(!done) {
                // A tag packs (fieldNumber << 3) | wireType, and a return of 0 means the input is
                // exhausted.
                int tag = input.readTag();
                switch(tag) {
                    case 0:
                        done = true;
                        break;
                    case 10:
                        // Swaps out the shared immutable empty list before the first add; later
                        // entries reuse the modifiable list.
                        if (!this.appExtraColumns_.isModifiable()) {
                            this.appExtraColumns_ = newProtobufList();
                        }

                        this.appExtraColumns_.add(input.readMessage(AppExtraColumnMsgOuterClass$AppExtraColumnMsg.parserForType(), extensionRegistry));
                        break;
                    case 18: {
                        String value = input.readString();
                        this.bitField0_ |= 1;
                        this.userId_ = value;
                        break;
                    }
                    case 26: {
                        String value = input.readString();
                        this.bitField0_ |= 2;
                        this.deviceId_ = value;
                        break;
                    }
                    // 32, 40, 48 and 56 are fields 4 to 7 with varint wire type 0.
                    case 32:
                        this.bitField0_ |= 4;
                        this.startTimestamp_ = input.readUInt64();
                        break;
                    case 40:
                        this.bitField0_ |= 8;
                        this.endTimestamp_ = input.readUInt64();
                        break;
                    case 48:
                        this.bitField0_ |= 16;
                        this.sleepTimestamp_ = input.readUInt64();
                        break;
                    case 56:
                        this.bitField0_ |= 32;
                        this.awakeTimestamp_ = input.readUInt64();
                        break;
                    // 66 is 8 << 3 | 2, the length-delimited tag of field 8, unlike the varint
                    // timestamps before it.
                    case 66: {
                        String value = input.readString();
                        this.bitField0_ |= 64;
                        this.sleepLogs_ = value;
                        break;
                    }
                    // 72 is 9 << 3 with wire type 0, the varint tag of field 9.
                    case 72:
                        this.bitField0_ |= 128;
                        this.serialNumber_ = input.readUInt64();
                        break;
                    // 7992 is 999 << 3 with wire type 0.
                    case 7992:
                        this.bitField0_ |= 256;
                        this.tailKey_ = input.readUInt32();
                        break;
                    default:
                        // An end-group tag makes mergeFieldFrom return false and stops the loop.
                        // Any other unrecognized field is stored for re-emission.
                        if (!unknownFieldsBuilder.mergeFieldFrom(tag, input)) {
                            done = true;
                        }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The unchecked wrapper carries this partially filled message as the unfinished
            // message.
            throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (IOException e) {
            // Plain I/O errors are converted to InvalidProtocolBufferException first, so the
            // wrapped cause always has that type.
            throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
        } finally {
            // Runs before any exception propagates, so even a failed parse leaves a frozen list
            // and a built unknown-field set.
            if (this.appExtraColumns_.isModifiable()) {
                this.appExtraColumns_.makeImmutable();
            }

            this.unknownFields = unknownFieldsBuilder.build();
        }
    }

    public static ZFRecordType3LogMsgOuterClass$ZFRecordType3LogMsg parseFrom(byte[] data) throws InvalidProtocolBufferException {
        // Throws InvalidProtocolBufferException on malformed bytes; an empty array gives a message
        // with no presence bits set.
        return (ZFRecordType3LogMsgOuterClass$ZFRecordType3LogMsg)DEFAULT_INSTANCE.getParserForType().parseFrom(data);
    }

    public static com.google.protobuf.Parser<ZFRecordType3LogMsgOuterClass$ZFRecordType3LogMsg> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final void writeTo(CodedOutputStream stream) throws IOException {
        // Output follows field-number order, with one length-delimited field 1 record per list
        // element.
        for(int index = 0; index < this.appExtraColumns_.size(); ++index) {
            stream.writeMessage(1, this.appExtraColumns_.get(index));
        }

        if ((this.bitField0_ & 1) == 1) {
            stream.writeString(2, this.userId_);
        }

        if ((this.bitField0_ & 2) == 2) {
            stream.writeString(3, this.deviceId_);
        }

        if ((this.bitField0_ & 4) == 4) {
            stream.writeUInt64(4, this.startTimestamp_);
        }

        if ((this.bitField0_ & 8) == 8) {
            stream.writeUInt64(5, this.endTimestamp_);
        }

        if ((this.bitField0_ & 16) == 16) {
            stream.writeUInt64(6, this.sleepTimestamp_);
        }

        if ((this.bitField0_ & 32) == 32) {
            stream.writeUInt64(7, this.awakeTimestamp_);
        }

        if ((this.bitField0_ & 64) == 64) {
            stream.writeString(8, this.sleepLogs_);
        }

        if ((this.bitField0_ & 128) == 128) {
            stream.writeUInt64(9, this.serialNumber_);
        }

        if ((this.bitField0_ & 256) == 256) {
            // tailKey_ is written with writeUInt32 and read with readUInt32(), differently from the long fields;
            // reader, writer and size must stay matched.
            stream.writeUInt32(999, this.tailKey_);
        }

        // Appending unknown fields last keeps unrecognized data intact across a parse-then-write
        // round trip.
        this.unknownFields.writeTo(stream);
    }

    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        // -1 marks a size not yet computed; any other value is the cached total from an earlier
        // call.
        if (size != -1) {
            return size;
        } else {
            size = 0;

            for(int index = 0; index < this.appExtraColumns_.size(); ++index) {
                size += CodedOutputStream.computeMessageSize(1, this.appExtraColumns_.get(index));
            }

            if ((this.bitField0_ & 1) == 1) {
                size += CodedOutputStream.computeStringSize(2, this.userId_);
            }

            if ((this.bitField0_ & 2) == 2) {
                size += CodedOutputStream.computeStringSize(3, this.deviceId_);
            }

            if ((this.bitField0_ & 4) == 4) {
                // A uint64 of 1 costs 1 tag byte plus 1 value byte, while a value of 2^63 or more,
                // held as a negative long, takes 10 value bytes.
                size += CodedOutputStream.computeUInt64Size(4, this.startTimestamp_);
            }

            if ((this.bitField0_ & 8) == 8) {
                size += CodedOutputStream.computeUInt64Size(5, this.endTimestamp_);
            }

            if ((this.bitField0_ & 16) == 16) {
                size += CodedOutputStream.computeUInt64Size(6, this.sleepTimestamp_);
            }

            if ((this.bitField0_ & 32) == 32) {
                size += CodedOutputStream.computeUInt64Size(7, this.awakeTimestamp_);
            }

            if ((this.bitField0_ & 64) == 64) {
                // A string costs its tag byte, a length varint and its UTF-8 bytes, so sleepLogs
                // "abc" gives 1 + 1 + 3 = 5 bytes.
                size += CodedOutputStream.computeStringSize(8, this.sleepLogs_);
            }

            if ((this.bitField0_ & 128) == 128) {
                size += CodedOutputStream.computeUInt64Size(9, this.serialNumber_);
            }

            if ((this.bitField0_ & 256) == 256) {
                // Tag 7992 takes two varint bytes, so a tailKey of 5 costs 2 + 1 = 3 bytes, and -1
                // taken as uint32 costs 2 + 5 = 7.
                size += CodedOutputStream.computeUInt32Size(999, this.tailKey_);
            }

            size += this.unknownFields.getSerializedSize();
            // Cached for later calls, so the fields are expected to stay unchanged after the first
            // size request.
            this.memoizedSerializedSize = size;
            return size;
        }
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch(method) {
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // The first check avoids the lock once a parser exists. The second check, made
                // under the class lock, keeps racing threads from each creating one.
                if (PARSER == null) {
                    synchronized(ZFRecordType3LogMsgOuterClass$ZFRecordType3LogMsg.class) {
                        if (PARSER == null) {
                            PARSER = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }

                return PARSER;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // Only the list needs freezing; strings and primitives cannot be changed in place.
                this.appExtraColumns_.makeImmutable();
                return null;
            case MERGE_FROM:
                // The default instance has nothing set and no list entries, so merging it is
                // skipped as a no-op.
                if (arg0 != DEFAULT_INSTANCE) {
                    ZFRecordType3LogMsgOuterClass$ZFRecordType3LogMsg other = (ZFRecordType3LogMsgOuterClass$ZFRecordType3LogMsg)arg0;
                    // An empty local list is replaced by the other list object itself. A non-empty
                    // one is copied if frozen and then extended, so [x] merged with [y] gives [x,
                    // y].
                    if (!other.appExtraColumns_.isEmpty()) {
                        if (this.appExtraColumns_.isEmpty()) {
                            this.appExtraColumns_ = other.appExtraColumns_;
                        } else {
                            if (!this.appExtraColumns_.isModifiable()) {
                                this.appExtraColumns_ = newProtobufList(this.appExtraColumns_);
                            }

                            this.appExtraColumns_.addAll(other.appExtraColumns_);
                        }
                    }

                    // Each scalar is copied only when other has its presence bit, and the bit is
                    // then set here. Fields unset in other keep this message's values, so an
                    // existing startTimestamp survives a merge that brings only sleepLogs.
                    if ((other.bitField0_ & 1) == 1) {
                        this.bitField0_ |= 1;
                        this.userId_ = other.userId_;
                    }

                    if ((other.bitField0_ & 2) == 2) {
                        this.bitField0_ |= 2;
                        this.deviceId_ = other.deviceId_;
                    }

                    if ((other.bitField0_ & 4) == 4) {
                        this.startTimestamp_ = other.startTimestamp_;
                        this.bitField0_ |= 4;
                    }

                    if ((other.bitField0_ & 8) == 8) {
                        this.endTimestamp_ = other.endTimestamp_;
                        this.bitField0_ |= 8;
                    }

                    if ((other.bitField0_ & 16) == 16) {
                        this.sleepTimestamp_ = other.sleepTimestamp_;
                        this.bitField0_ |= 16;
                    }

                    if ((other.bitField0_ & 32) == 32) {
                        this.awakeTimestamp_ = other.awakeTimestamp_;
                        this.bitField0_ |= 32;
                    }

                    if ((other.bitField0_ & 64) == 64) {
                        this.bitField0_ |= 64;
                        this.sleepLogs_ = other.sleepLogs_;
                    }

                    if ((other.bitField0_ & 128) == 128) {
                        this.serialNumber_ = other.serialNumber_;
                        this.bitField0_ |= 128;
                    }

                    if ((other.bitField0_ & 256) == 256) {
                        this.setTailKey(other.tailKey_);
                    }

                    // Unknown fields from both messages are combined rather than replaced.
                    this.mergeUnknownFields(other.unknownFields);
                }

                return this;
            case NEW_BUILDER:
                return new ZFRecordType3LogMsgBuilder((byte) 0);
            // Parsing entry point: the private constructor consumes the stream up to its end tag.
            case PARSE_PARTIAL_FROM:
                return new ZFRecordType3LogMsgOuterClass$ZFRecordType3LogMsg((com.google.protobuf.CodedInputStream)arg0,
                        (com.google.protobuf.ExtensionRegistryLite)arg1);
            case NEW_INSTANCE:
                // Produces a fresh empty message, built the same way as DEFAULT_INSTANCE.
                return new ZFRecordType3LogMsgOuterClass$ZFRecordType3LogMsg(com.google.protobuf.Internal.EMPTY_CODED_INPUT_STREAM,
                        com.google.protobuf.ExtensionRegistryLite.getEmptyRegistry());
            default:
                // Any MethodToInvoke value not listed above is refused.
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Stores tailKey and sets presence bit 256; the merge relies on this for field 999.
     */
    final void setTailKey(int tailKey) {
        this.bitField0_ |= 256;
        this.tailKey_ = tailKey;
    }
}
