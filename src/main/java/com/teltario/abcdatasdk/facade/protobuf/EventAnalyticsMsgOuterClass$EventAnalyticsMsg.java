/*
 * Carries one analytics event as a protobuf-lite message: six strings, a signed 64-bit value, two
 * unsigned 64-bit numbers at fields 9 and 10, a repeated list of CustomLabelMsg entries at field 6
 * and an unsigned 32-bit field 999. The private constructor parses a CodedInputStream into these
 * fields, setting a bitField0_ bit for each scalar or string it reads, while the label list has no
 * bit and counts as present whenever it is non-empty. writeTo and getSerializedSize walk the same
 * fields in the same order, so the size they agree on matches the bytes written. dynamicMethod
 * gives the protobuf runtime parsing, merging, freezing and parser access, and parseFrom(byte[])
 * is the byte-array entry point.
 */
package com.teltario.abcdatasdk.facade.protobuf;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class EventAnalyticsMsgOuterClass$EventAnalyticsMsg
        extends GeneratedMessageLite<EventAnalyticsMsgOuterClass$EventAnalyticsMsg, EventAnalyticsMsgBuilder>
        implements EventAnalyticsMsgOrBuilder {
    /**
     * Lazily built in GET_PARSER; volatile for the double-checked locking there.
     */
    private static volatile com.google.protobuf.Parser<EventAnalyticsMsgOuterClass$EventAnalyticsMsg> parserCache;
    private static final long serialVersionUID = 0L;
    /**
     * Parsed from the empty stream, so it has no presence bits and an empty label list.
     */
    static final EventAnalyticsMsgOuterClass$EventAnalyticsMsg defaultInstance = new EventAnalyticsMsgOuterClass$EventAnalyticsMsg(
            com.google.protobuf.Internal.EMPTY_CODED_INPUT_STREAM, com.google.protobuf.ExtensionRegistryLite.getEmptyRegistry());
    private String property_;
    private String category_;
    private String action_;
    private String label_;
    private long value_;
    /**
     * Starts as the list from emptyProtobufList(), which cannot be modified; a growable list
     * replaces it when the first label is read or when a merge appends, and it is frozen again
     * once parsing ends.
     */
    private com.google.protobuf.Internal.ProtobufList<EventAnalyticsMsgOuterClass$EventAnalyticsMsg$CustomLabelMsg> customLabel_;
    private String appName_;
    private String appVersion_;
    private long timeStamp_;
    private long serialNumber_;
    private int tailKey_;
    /**
     * Presence bits in field order: 1, 2, 4, 8 for property_, category_, action_, label_, then
     * 0x10 value_, 0x20 appName_, 0x40 appVersion_, 0x80 timeStamp_, 0x100 serialNumber_, 0x200
     * tailKey_; customLabel_ has none.
     */
    private int bitField0_;

    private EventAnalyticsMsgOuterClass$EventAnalyticsMsg(com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
        int done = 0;
        // Defaults are set before reading so fields missing from the input keep them; an empty
        // input yields the same state as defaultInstance.
        property_ = "";
        category_ = "";
        action_ = "";
        label_ = "";
        value_ = 0L;
        customLabel_ = emptyProtobufList();
        appName_ = "";
        appVersion_ = "";
        timeStamp_ = 0L;
        serialNumber_ = 0L;
        tailKey_ = 0;
        com.google.protobuf.UnknownFieldSetLite.Builder unknownFieldsBuilder = com.google.protobuf.UnknownFieldSetLite.newBuilder();
        // Reads tagged fields until tag 0 or an unknown field that cannot be kept.
        while (done == 0) {
            try {
                try {
                    int tag = input.readTag();
                    // Tags are field number << 3 | wire type: 10, 18, 26, 34 are fields 1 to 4 as
                    // length-delimited strings, 40 is field 5 as a varint, 50 is field 6 as an
                    // embedded message, and 7992 is 999 << 3 | 0, the varint field 999.
                    switch (tag) {
                        case 0:
                            done = 1;
                            continue;
                        case 10:
                            {
                                String text = input.readString();
                                bitField0_ |= 1;
                                property_ = text;
                                continue;
                            }
                        case 18:
                            {
                                String text = input.readString();
                                bitField0_ |= 2;
                                category_ = text;
                                continue;
                            }
                        case 26:
                            {
                                String text = input.readString();
                                bitField0_ |= 4;
                                action_ = text;
                                continue;
                            }
                        case 34:
                            {
                                String text = input.readString();
                                bitField0_ |= 8;
                                label_ = text;
                                continue;
                            }
                        case 40:
                            bitField0_ |= 0x10;
                            value_ = input.readInt64();
                            continue;
                        case 50:
                            {
                                // The first label replaces the unmodifiable empty list with a
                                // growable one; repeated field 6 entries then accumulate in input
                                // order rather than overwrite each other.
                                if (!customLabel_.isModifiable()) {
                                    customLabel_ = newProtobufList();
                                }
                                // Each entry is a length-delimited sub-message read by
                                // CustomLabelMsg's own parser, with the registry passed on.
                                customLabel_.add(input.readMessage(EventAnalyticsMsgOuterClass$EventAnalyticsMsg$CustomLabelMsg.parser(),
                                        extensionRegistry));
                                continue;
                            }
                        case 58:
                            {
                                String text = input.readString();
                                bitField0_ |= 0x20;
                                appName_ = text;
                                continue;
                            }
                        case 66:
                            {
                                String text = input.readString();
                                bitField0_ |= 0x40;
                                appVersion_ = text;
                                continue;
                            }
                        case 72:
                            bitField0_ |= 0x80;
                            // readUInt64 returns the raw 64 bits in a long, so values above
                            // Long.MAX_VALUE appear negative in Java.
                            timeStamp_ = input.readUInt64();
                            continue;
                        case 80:
                            bitField0_ |= 0x100;
                            serialNumber_ = input.readUInt64();
                            continue;
                        case 7992:
                            bitField0_ |= 0x200;
                            tailKey_ = input.readUInt32();
                            continue;
                        default:
                            // Unrecognised tags go to unknownFields and are written back after the
                            // known fields; false from mergeFieldFrom, on an end-group tag, ends
                            // the loop.
                            if (!unknownFieldsBuilder.mergeFieldFrom(tag, input)) {
                                done = 1;
                            }
                            continue;
                    }
                } catch (InvalidProtocolBufferException e) {
                    // A constructor cannot throw this checked exception, so parse errors leave as
                    // RuntimeException carrying the partly filled message.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                }
            } catch (Throwable e) {
                // On failure the list is still frozen and the unknown fields kept, so the partial
                // message attached to the exception is in the same shape a finished parse leaves.
                if (customLabel_.isModifiable()) {
                    customLabel_.makeImmutable();
                }
                unknownFields = unknownFieldsBuilder.build();
                throw e;
            }
        }
        // A frozen list lets MERGE_FROM adopt it by reference, since any later append there first
        // copies a list that cannot be modified.
        if (customLabel_.isModifiable()) {
            customLabel_.makeImmutable();
        }
        unknownFields = unknownFieldsBuilder.build();
    }

    /**
     * Returns the cached parser from GET_PARSER; label entries use CustomLabelMsg.parser()
     * instead.
     */
    public static com.google.protobuf.Parser<EventAnalyticsMsgOuterClass$EventAnalyticsMsg> parser() {
        return defaultInstance.getParserForType();
    }

    /**
     * Sets field 999 together with its presence bit 0x200; MERGE_FROM copies that field through
     * here.
     */
    final void setTailKey(int tailKey_) {
        bitField0_ |= 0x200;
        this.tailKey_ = tailKey_;
    }

    /**
     * Parses a whole byte array into a new message; malformed input surfaces as
     * InvalidProtocolBufferException.
     */
    public static EventAnalyticsMsgOuterClass$EventAnalyticsMsg parseFrom(byte[] bytes)
            throws InvalidProtocolBufferException {
        return (EventAnalyticsMsgOuterClass$EventAnalyticsMsg) defaultInstance.getParserForType().parseFrom(bytes);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke invoke, Object arg0, Object arg1) {
        Object result = this;
        int trueValue = 1;
        switch (invoke) {
            case PARSE_PARTIAL_FROM:
                result = new EventAnalyticsMsgOuterClass$EventAnalyticsMsg((com.google.protobuf.CodedInputStream) arg0,
                        (com.google.protobuf.ExtensionRegistryLite) arg1);
                break;
            case NEW_INSTANCE:
                result = new EventAnalyticsMsgOuterClass$EventAnalyticsMsg(com.google.protobuf.Internal.EMPTY_CODED_INPUT_STREAM,
                        com.google.protobuf.ExtensionRegistryLite.getEmptyRegistry());
                break;
            case IS_INITIALIZED:
                result = defaultInstance;
                break;
            case MAKE_IMMUTABLE:
                // The label list is the only member that can change in place; strings and
                // primitives need no freezing.
                customLabel_.makeImmutable();
                result = null;
                break;
            case NEW_BUILDER:
                result = new EventAnalyticsMsgBuilder((byte) 0);
                break;
            case MERGE_FROM:
                // Scalars and strings present in the source overwrite this message's values and
                // set their bits, while the label lists are joined. Example: this has labels [a]
                // and value_ 1, the source has labels [b, c] and no value_; the result has [a, b,
                // c] and value_ 1.
                if (arg0 != defaultInstance) {
                    EventAnalyticsMsgOuterClass$EventAnalyticsMsg msg = (EventAnalyticsMsgOuterClass$EventAnalyticsMsg) arg0;
                    if (((msg.bitField0_ & 1) == 1 ? 1 : 0) != 0) {
                        bitField0_ |= 1;
                        property_ = msg.property_;
                    }
                    if (((msg.bitField0_ & 2) == 2 ? 1 : 0) != 0) {
                        bitField0_ |= 2;
                        category_ = msg.category_;
                    }
                    if (((msg.bitField0_ & 4) == 4 ? 1 : 0) != 0) {
                        bitField0_ |= 4;
                        action_ = msg.action_;
                    }
                    if (((msg.bitField0_ & 8) == 8 ? 1 : 0) != 0) {
                        bitField0_ |= 8;
                        label_ = msg.label_;
                    }
                    if (((msg.bitField0_ & 0x10) == 16 ? 1 : 0) != 0) {
                        long value_ = msg.value_;
                        bitField0_ |= 0x10;
                        this.value_ = value_;
                    }
                    if (!msg.customLabel_.isEmpty()) {
                        // When this list is empty the source list is taken by reference rather
                        // than copied.
                        if (customLabel_.isEmpty()) {
                            customLabel_ = msg.customLabel_;
                        } else {
                            // A list that cannot be modified, such as one from parsing or adopted
                            // above, is copied into a growable one before the source entries are
                            // added.
                            if (!customLabel_.isModifiable()) {
                                customLabel_ = newProtobufList(customLabel_);
                            }
                            customLabel_.addAll(msg.customLabel_);
                        }
                    }
                    if (((msg.bitField0_ & 0x20) == 32 ? 1 : 0) != 0) {
                        bitField0_ |= 0x20;
                        appName_ = msg.appName_;
                    }
                    if (((msg.bitField0_ & 0x40) == 64 ? 1 : 0) != 0) {
                        bitField0_ |= 0x40;
                        appVersion_ = msg.appVersion_;
                    }
                    if (((msg.bitField0_ & 0x80) == 128 ? 1 : 0) != 0) {
                        long timeStamp_ = msg.timeStamp_;
                        bitField0_ |= 0x80;
                        this.timeStamp_ = timeStamp_;
                    }
                    if (((msg.bitField0_ & 0x100) == 256 ? 1 : 0) != 0) {
                        long serialNumber_ = msg.serialNumber_;
                        bitField0_ |= 0x100;
                        this.serialNumber_ = serialNumber_;
                    }
                    if (((msg.bitField0_ & 0x200) != 512 ? 0 : trueValue) != 0) {
                        setTailKey(msg.tailKey_);
                    }
                    mergeUnknownFields(msg.unknownFields);
                }
                break;
            case GET_DEFAULT_INSTANCE:
                result = defaultInstance;
                break;
            case GET_PARSER:
                // Double-checked locking: one parser is stored even if threads race, and later
                // calls skip the lock.
                if (parserCache == null) {
                    synchronized (EventAnalyticsMsgOuterClass$EventAnalyticsMsg.class) {
                        if (parserCache == null) {
                            parserCache = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(defaultInstance);
                        }
                    }
                }
                result = parserCache;
                break;
            default:
                throw new UnsupportedOperationException();
        }
        return result;
    }

    @Override
    public final void writeTo(CodedOutputStream stream) throws IOException {
        // Output order follows field numbers 1 to 10 then 999, with repeated labels between fields
        // 5 and 7, so getSerializedSize() must count the same fields.
        if ((bitField0_ & 1) == 1) {
            stream.writeString(1, property_);
        }
        if ((bitField0_ & 2) == 2) {
            stream.writeString(2, category_);
        }
        if ((bitField0_ & 4) == 4) {
            stream.writeString(3, action_);
        }
        if ((bitField0_ & 8) == 8) {
            stream.writeString(4, label_);
        }
        // Tag 5 with wire type 0 and then the raw 64-bit varint is the int64 encoding that
        // computeInt64Size counts; a negative value_ takes 10 varint bytes.
        if ((bitField0_ & 0x10) == 16) {
            long value_ = this.value_;
            stream.writeTag(5, 0);
            stream.writeRawVarint64(value_);
        }
        // Every label becomes its own field 6 entry, each prefixed with its tag and length.
        for (int index = 0; index < customLabel_.size(); index++) {
            stream.writeMessage(6, customLabel_.get(index));
        }
        if ((bitField0_ & 0x20) == 32) {
            stream.writeString(7, appName_);
        }
        if ((bitField0_ & 0x40) == 64) {
            stream.writeString(8, appVersion_);
        }
        if ((bitField0_ & 0x80) == 128) {
            stream.writeUInt64(9, timeStamp_);
        }
        if ((bitField0_ & 0x100) == 256) {
            stream.writeUInt64(10, serialNumber_);
        }
        if ((bitField0_ & 0x200) == 512) {
            // Field 999's tag 7992 needs two varint bytes, so a tailKey_ of 5 takes 3 bytes, as
            // computeUInt32Size(999, 5) counts.
            stream.writeUInt32(999, tailKey_);
        }
        unknownFields.writeTo(stream);
    }

    @Override
    public final int getSerializedSize() {
        int index = 0;
        int memoizedSerializedSize = this.memoizedSerializedSize;
        // -1 marks an uncomputed size; once a size is stored, later calls return it without
        // walking the fields again.
        if (memoizedSerializedSize == -1) {
            int size;
            if ((bitField0_ & 1) == 1) {
                // Example: property_ "ab" counts 1 tag byte, 1 length byte and 2 bytes of text, so
                // 4.
                size = CodedOutputStream.computeStringSize(1, property_) + 0;
            } else {
                size = 0;
            }
            if ((bitField0_ & 2) == 2) {
                size += CodedOutputStream.computeStringSize(2, category_);
            }
            if ((bitField0_ & 4) == 4) {
                size += CodedOutputStream.computeStringSize(3, action_);
            }
            if ((bitField0_ & 8) == 8) {
                size += CodedOutputStream.computeStringSize(4, label_);
            }
            int runningSize = (bitField0_ & 0x10) == 16 ? size + CodedOutputStream.computeInt64Size(5, value_) : size;
            for (; index < customLabel_.size(); index++) {
                // Each entry counts its tag, its length prefix and its own getSerializedSize() size.
                runningSize = CodedOutputStream.computeMessageSize(6, customLabel_.get(index)) + runningSize;
            }
            if ((bitField0_ & 0x20) == 32) {
                runningSize += CodedOutputStream.computeStringSize(7, appName_);
            }
            if ((bitField0_ & 0x40) == 64) {
                runningSize += CodedOutputStream.computeStringSize(8, appVersion_);
            }
            if ((bitField0_ & 0x80) == 128) {
                runningSize += CodedOutputStream.computeUInt64Size(9, timeStamp_);
            }
            if ((bitField0_ & 0x100) == 256) {
                runningSize += CodedOutputStream.computeUInt64Size(10, serialNumber_);
            }
            int totalSize = (bitField0_ & 0x200) == 512 ? runningSize + CodedOutputStream.computeUInt32Size(999, tailKey_) : runningSize;
            // Unknown fields are counted last, as writeTo also emits them last.
            memoizedSerializedSize = unknownFields.getSerializedSize() + totalSize;
            this.memoizedSerializedSize = memoizedSerializedSize;
        }
        return memoizedSerializedSize;
    }
}
