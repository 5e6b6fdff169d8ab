/*
 * Holds one log record as a protobuf-lite message: a repeated list of extra-column messages plus
 * eight scalar fields, each scalar tracked by a presence bit in bitField0_. The private stream
 * constructor decodes wire bytes into the fields. writeTo encodes them back, and getSerializedSize
 * predicts and caches the byte count writeTo will produce, so all three must agree on field
 * numbers, wire types and presence bits. dynamicMethod is the dispatch point the protobuf-lite
 * base class calls for parsing, merging, freezing and default-instance lookup.
 */
package com.teltario.abcdatasdk.facade.protobuf;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class ZFRecordType2LogMsgOuterClass$ZFRecordType2LogMsg extends GeneratedMessageLite<ZFRecordType2LogMsgOuterClass$ZFRecordType2LogMsg, ZFRecordType2LogMsgBuilder> implements ZFRecordType2LogMsgOrBuilder {
    /**
     * Presence bits for the scalars are 1 userId, 2 deviceId, 4 type, 8 timestamp, 16 value1, 32
     * value2, 64 serialNumber and 128 tailKey. A field is written and merged only when its bit is
     * set, so a field set to its default value is still emitted while an unset one is omitted.
     */
    private int bitField0_;
    /**
     * Repeated field 1 starts as the shared empty list. It is replaced by a new modifiable list on
     * the first add and frozen once parsing ends.
     */
    private com.google.protobuf.Internal.ProtobufList<AppExtraColumnMsgOuterClass$AppExtraColumnMsg> appExtraColumns_ = emptyProtobufList();
    private String userId_ = "";
    private String deviceId_ = "";
    private int type_ = 0;
    /**
     * Decoded with readUInt64 into a signed long, so wire values above Long.MAX_VALUE show up as
     * negative numbers; serialNumber_ behaves the same way.
     */
    private long timestamp_ = 0L;
    private int value1_ = 0;
    private int value2_ = 0;
    private long serialNumber_ = 0L;
    /**
     * Field 999 is read as uint32 into an int, so a wire value of 4294967295 appears here as -1.
     */
    private int tailKey_ = 0;
    /**
     * Created lazily under GET_PARSER; volatile, so a parser published by one thread is seen fully
     * built by the others.
     */
    private static volatile com.google.protobuf.Parser<ZFRecordType2LogMsgOuterClass$ZFRecordType2LogMsg> PARSER;
    private static final long serialVersionUID = 0L;
    /**
     * Built from an empty input stream whose first readTag returns 0, so every field keeps its
     * default and bitField0_ is 0; parser() and parseFrom go through this instance.
     */
    static final ZFRecordType2LogMsgOuterClass$ZFRecordType2LogMsg DEFAULT_INSTANCE = new ZFRecordType2LogMsgOuterClass$ZFRecordType2LogMsg(com.google.protobuf.Internal.EMPTY_CODED_INPUT_STREAM,
            com.google.protobuf.ExtensionRegistryLite.getEmptyRegistry());

    // Reads fields from the stream until the end tag; unrecognized tags are kept as unknown fields.
    private ZFRecordType2LogMsgOuterClass$ZFRecordType2LogMsg(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
        com.google.protobuf.UnknownFieldSetLite.Builder unknownFieldsBuilder = com.google.protobuf.UnknownFieldSetLite.newBuilder();
        boolean done = false;
        try {
            while(!done) {
                // Each tag is (fieldNumber << 3) | wireType, and readTag returns 0 at end of
                // input, which ends the loop.
                int tag = input.readTag();
                switch(tag) {
                    case 0:
                        done = true;
                        break;
                    case 10:
                        // The list may still be the shared immutable empty list, so a fresh
                        // modifiable one replaces it before the first add; later adds reuse it.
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
                    // 32 is field 4 with varint wire type 0; cases 40 to 64 follow the same
                    // pattern for fields 5 to 8.
                    case 32:
                        this.bitField0_ |= 4;
                        this.type_ = input.readInt32();
                        break;
                    case 40:
                        this.bitField0_ |= 8;
                        this.timestamp_ = input.readUInt64();
                        break;
                    case 48:
                        this.bitField0_ |= 16;
                        this.value1_ = input.readInt32();
                        break;
                    case 56:
                        this.bitField0_ |= 32;
                        this.value2_ = input.readInt32();
                        break;
                    case 64:
                        this.bitField0_ |= 64;
                        this.serialNumber_ = input.readUInt64();
                        break;
                    // 7992 is 999 << 3 with wire type 0, the varint tag of field 999.
                    case 7992:
                        this.bitField0_ |= 128;
                        this.tailKey_ = input.readUInt32();
                        break;
                    default:
                        // mergeFieldFrom stores the field and returns true, or returns false on an
                        // end-group tag, which stops reading just like tag 0.
                        if (!unknownFieldsBuilder.mergeFieldFrom(tag, input)) {
                            done = true;
                        }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The parse error is wrapped in an unchecked exception that carries this partly filled
            // message as the unfinished message.
            throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (IOException e) {
            // Other I/O failures are first turned into an InvalidProtocolBufferException, so
            // callers find the same exception type inside the wrapper.
            throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
        } finally {
            // Runs on success and on failure before any exception leaves, so even an unfinished
            // message has a frozen list and a built unknown-field set.
            if (this.appExtraColumns_.isModifiable()) {
                this.appExtraColumns_.makeImmutable();
            }

            this.unknownFields = unknownFieldsBuilder.build();
        }
    }

    public static ZFRecordType2LogMsgOuterClass$ZFRecordType2LogMsg parseFrom(byte[] data) throws InvalidProtocolBufferException {
        // Throws InvalidProtocolBufferException when the bytes are not a well-formed message; an
        // empty array yields a message with no fields set.
        return (ZFRecordType2LogMsgOuterClass$ZFRecordType2LogMsg)DEFAULT_INSTANCE.getParserForType().parseFrom(data);
    }

    public static com.google.protobuf.Parser<ZFRecordType2LogMsgOuterClass$ZFRecordType2LogMsg> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final void writeTo(CodedOutputStream stream) throws IOException {
        // Fields are written in field-number order, and each list element becomes its own
        // length-delimited field 1 entry.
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
            stream.writeInt32(4, this.type_);
        }

        if ((this.bitField0_ & 8) == 8) {
            stream.writeUInt64(5, this.timestamp_);
        }

        if ((this.bitField0_ & 16) == 16) {
            stream.writeInt32(6, this.value1_);
        }

        if ((this.bitField0_ & 32) == 32) {
            stream.writeInt32(7, this.value2_);
        }

        if ((this.bitField0_ & 64) == 64) {
            stream.writeUInt64(8, this.serialNumber_);
        }

        if ((this.bitField0_ & 128) == 128) {
            // tailKey_ is written with a different call (writeUInt32) than the other int fields (writeInt32),
            // matching the readUInt32() reader; both must change together.
            stream.writeUInt32(999, this.tailKey_);
        }

        // Unknown fields kept during parsing are written last, so unrecognized data survives a
        // parse-then-write round trip.
        this.unknownFields.writeTo(stream);
    }

    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        // memoizedSerializedSize is -1 until computed; after that the cached total is returned
        // without walking the fields again.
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
                // A negative int32 is sign-extended to ten bytes on the wire, so a type of -1
                // costs 1 tag byte plus 10 value bytes, 11 in all.
                size += CodedOutputStream.computeInt32Size(4, this.type_);
            }

            if ((this.bitField0_ & 8) == 8) {
                size += CodedOutputStream.computeUInt64Size(5, this.timestamp_);
            }

            if ((this.bitField0_ & 16) == 16) {
                size += CodedOutputStream.computeInt32Size(6, this.value1_);
            }

            if ((this.bitField0_ & 32) == 32) {
                size += CodedOutputStream.computeInt32Size(7, this.value2_);
            }

            if ((this.bitField0_ & 64) == 64) {
                size += CodedOutputStream.computeUInt64Size(8, this.serialNumber_);
            }

            if ((this.bitField0_ & 128) == 128) {
                // Tag 7992 needs two varint bytes, so a tailKey of 1 gives 2 + 1 = 3 bytes, and -1
                // taken as uint32 gives 2 + 5 = 7.
                size += CodedOutputStream.computeUInt32Size(999, this.tailKey_);
            }

            size += this.unknownFields.getSerializedSize();
            // The total is cached for later calls, so this relies on the fields not changing after
            // the size is first asked for.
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
                // The unsynchronized check skips the lock once PARSER exists. The second check
                // inside the lock stops two racing threads from each creating a parser.
                if (PARSER == null) {
                    synchronized(ZFRecordType2LogMsgOuterClass$ZFRecordType2LogMsg.class) {
                        if (PARSER == null) {
                            PARSER = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }

                return PARSER;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // Only the repeated list needs freezing, because the scalar fields and strings are
                // already immutable.
                this.appExtraColumns_.makeImmutable();
                return null;
            case MERGE_FROM:
                // Merging the default instance would change nothing, since it has no set fields
                // and no list entries, so it is skipped.
                if (arg0 != DEFAULT_INSTANCE) {
                    ZFRecordType2LogMsgOuterClass$ZFRecordType2LogMsg other = (ZFRecordType2LogMsgOuterClass$ZFRecordType2LogMsg)arg0;
                    // If this list is empty, the other list object is taken over directly.
                    // Otherwise a non-modifiable list is copied first and the other's entries are
                    // appended, so [a] merged with [b, c] gives [a, b, c].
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

                    // Each scalar is overwritten only when it is set in other, and its presence
                    // bit is then set here too. If this holds userId "u" and other holds only
                    // deviceId "d", the result keeps "u" and gains "d".
                    if ((other.bitField0_ & 1) == 1) {
                        this.bitField0_ |= 1;
                        this.userId_ = other.userId_;
                    }

                    if ((other.bitField0_ & 2) == 2) {
                        this.bitField0_ |= 2;
                        this.deviceId_ = other.deviceId_;
                    }

                    if ((other.bitField0_ & 4) == 4) {
                        this.type_ = other.type_;
                        this.bitField0_ |= 4;
                    }

                    if ((other.bitField0_ & 8) == 8) {
                        this.timestamp_ = other.timestamp_;
                        this.bitField0_ |= 8;
                    }

                    if ((other.bitField0_ & 16) == 16) {
                        this.value1_ = other.value1_;
                        this.bitField0_ |= 16;
                    }

                    if ((other.bitField0_ & 32) == 32) {
                        this.value2_ = other.value2_;
                        this.bitField0_ |= 32;
                    }

                    if ((other.bitField0_ & 64) == 64) {
                        this.serialNumber_ = other.serialNumber_;
                        this.bitField0_ |= 64;
                    }

                    if ((other.bitField0_ & 128) == 128) {
                        this.setTailKey(other.tailKey_);
                    }

                    // Unknown fields of both messages are combined rather than replaced.
                    this.mergeUnknownFields(other.unknownFields);
                }

                return this;
            case NEW_BUILDER:
                return new ZFRecordType2LogMsgBuilder((byte) 0);
            case PARSE_PARTIAL_FROM:
                // Parsing entry point: the whole stream is decoded by the private constructor.
                return new ZFRecordType2LogMsgOuterClass$ZFRecordType2LogMsg((com.google.protobuf.CodedInputStream)arg0,
                        (com.google.protobuf.ExtensionRegistryLite)arg1);
            case NEW_INSTANCE:
                // A new empty message, built the same way as DEFAULT_INSTANCE.
                return new ZFRecordType2LogMsgOuterClass$ZFRecordType2LogMsg(com.google.protobuf.Internal.EMPTY_CODED_INPUT_STREAM,
                        com.google.protobuf.ExtensionRegistryLite.getEmptyRegistry());
            default:
                // Any MethodToInvoke value not handled above is rejected.
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Stores tailKey and marks it present with bit 128; the merge uses this to copy field 999.
     */
    final void setTailKey(int tailKey) {
        this.bitField0_ |= 128;
        this.tailKey_ = tailKey;
    }
}
