/*
 * Represents one log record as a lite protobuf message. It holds repeated extra-column
 * submessages, a 64-bit serial number, an expected-characters string, a candidate position,
 * repeated TraceMsg entries and a tail key under field 999. The private constructor parses wire
 * data field by field: it grows the two repeated lists as entries arrive, freezes them at the end,
 * and tracks in bitField0_ which singular fields appeared. writeTo and getSerializedSize walk the
 * fields in the same numeric order and honour the same presence bits. dynamicMethod supplies
 * merging, freezing, builder creation and the shared parser to the protobuf runtime, and field 5
 * entries are decoded with TraceMsg.parser().
 */
package com.teltario.abcdatasdk.facade.protobuf;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UnknownFieldSetLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class IMELogMsgOuterClass$IMELogMsg extends GeneratedMessageLite<IMELogMsgOuterClass$IMELogMsg, IMELogMsgBuilder> implements IMELogMsgOrBuilder {
    /**
     * Built from an empty stream, so every field is at its default and both lists are empty; it is
     * the prototype for the shared parser and the no-op merge source.
     */
    static final IMELogMsgOuterClass$IMELogMsg DEFAULT_INSTANCE = new IMELogMsgOuterClass$IMELogMsg(Internal.EMPTY_CODED_INPUT_STREAM, ExtensionRegistryLite.getEmptyRegistry());
    private static volatile Parser<IMELogMsgOuterClass$IMELogMsg> PARSER = null;
    private static final long serialVersionUID = 0;
    /**
     * Field 1. It starts as the shared empty list and is replaced with a modifiable list only when
     * an entry must be added.
     */
    private Internal.ProtobufList<AppExtraColumnMsgOuterClass$AppExtraColumnMsg> appExtraColumns_;
    /**
     * Presence bits: 1 for serialNumber_, 2 for expectCharacters_, 4 for candidatesPos_, 8 for
     * tailKey_. The repeated lists have no bit; they count as present when non-empty.
     */
    private int bitField0_;
    private int candidatesPos_;
    private String expectCharacters_;
    private long serialNumber_;
    private int tailKey_;
    /**
     * Field 5; each element is decoded with TraceMsg.parser() and written as a nested message.
     */
    private Internal.ProtobufList<IMELogMsgOuterClass$IMELogMsg$TraceMsg> traceLogs_;

    private IMELogMsgOuterClass$IMELogMsg(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        this.appExtraColumns_ = emptyProtobufList();
        this.serialNumber_ = 0;
        this.expectCharacters_ = "";
        this.candidatesPos_ = 0;
        this.traceLogs_ = emptyProtobufList();
        this.tailKey_ = 0;
        UnknownFieldSetLite.Builder unknownFields = UnknownFieldSetLite.newBuilder();
        boolean done = false;
        while (!done) {
            try {
                try {
                    // Each tag is (field number << 3) | wire type; 0 marks the end of input.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 10 is field 1 with length-delimited wire type (1 << 3 | 2). The
                        // default empty list is not modifiable, so the first entry swaps in a new
                        // list before adding.
                        case 10:
                            if (!this.appExtraColumns_.isModifiable()) {
                                this.appExtraColumns_ = newProtobufList();
                            }
                            this.appExtraColumns_.add(input.readMessage(AppExtraColumnMsgOuterClass$AppExtraColumnMsg.parserForType(), extensionRegistry));
                            break;
                        case 16:
                            this.bitField0_ |= 1;
                            this.serialNumber_ = input.readUInt64();
                            break;
                        // Tag 26 is field 3, length-delimited; readString decodes the bytes as
                        // UTF-8.
                        case 26:
                            String s = input.readString();
                            this.bitField0_ |= 2;
                            this.expectCharacters_ = s;
                            break;
                        case 32:
                            this.bitField0_ |= 4;
                            this.candidatesPos_ = input.readUInt32();
                            break;
                        // Tag 42 is field 5, length-delimited; each occurrence appends one
                        // TraceMsg, so the order on the wire is the order in the list.
                        case 42:
                            if (!this.traceLogs_.isModifiable()) {
                                this.traceLogs_ = newProtobufList();
                            }
                            this.traceLogs_.add(input.readMessage(IMELogMsgOuterClass$IMELogMsg$TraceMsg.parser(), extensionRegistry));
                            break;
                        // Field 999 as a varint: 999 << 3 = 7992, with wire type 0.
                        case 7992:
                            this.bitField0_ |= 8;
                            this.tailKey_ = input.readUInt32();
                            break;
                        default:
                            // Unrecognised tags are kept for re-emission; a false return (an
                            // end-group tag) ends this message.
                            if (unknownFields.mergeFieldFrom(tag, input)) {
                                break;
                            } else {
                                done = true;
                                break;
                            }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // The constructor declares no checked exceptions, so the error is wrapped
                    // unchecked with the partly filled instance attached.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                }
            } catch (Throwable t) {
                // On failure the lists are still frozen and unknownFields is still built, so the
                // unfinished message attached to the exception is in the same shape as a completed
                // one.
                if (this.appExtraColumns_.isModifiable()) {
                    this.appExtraColumns_.makeImmutable();
                }
                if (this.traceLogs_.isModifiable()) {
                    this.traceLogs_.makeImmutable();
                }
                this.unknownFields = unknownFields.build();
                throw t;
            }
        }
        // Freezing after the loop makes the parsed lists read-only; a later merge copies a frozen
        // list before appending to it.
        if (this.appExtraColumns_.isModifiable()) {
            this.appExtraColumns_.makeImmutable();
        }
        if (this.traceLogs_.isModifiable()) {
            this.traceLogs_.makeImmutable();
        }
        this.unknownFields = unknownFields.build();
    }

    public static Parser<IMELogMsgOuterClass$IMELogMsg> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Sets field 999 and its presence bit; MERGE_FROM uses it to copy tailKey_.
     */
    final void setTailKey(int value) {
        this.bitField0_ |= 8;
        this.tailKey_ = value;
    }

    public static IMELogMsgOuterClass$IMELogMsg parseFrom(byte[] data) throws InvalidProtocolBufferException {
        // Parses the whole array through the shared parser; malformed input surfaces as
        // InvalidProtocolBufferException.
        return (IMELogMsgOuterClass$IMELogMsg) DEFAULT_INSTANCE.getParserForType().parseFrom(data);
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // Each extra column is written as its own field-1 record, so an empty list writes nothing.
        for (int index = 0; index < this.appExtraColumns_.size(); index++) {
            output.writeMessage(1, this.appExtraColumns_.get(index));
        }
        if ((this.bitField0_ & 1) == 1) {
            output.writeUInt64(2, this.serialNumber_);
        }
        if ((this.bitField0_ & 2) == 2) {
            output.writeString(3, this.expectCharacters_);
        }
        if ((this.bitField0_ & 4) == 4) {
            output.writeUInt32(4, this.candidatesPos_);
        }
        for (int index = 0; index < this.traceLogs_.size(); index++) {
            output.writeMessage(5, this.traceLogs_.get(index));
        }
        if ((this.bitField0_ & 8) == 8) {
            output.writeUInt32(999, this.tailKey_);
        }
        this.unknownFields.writeTo(output);
    }

    @Override
    public final int getSerializedSize() {
        // Cached in memoizedSerializedSize, where -1 means not yet computed; after the first call
        // the stored total is returned.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        // computeMessageSize counts the tag, the length prefix and the element's own serialized
        // size.
        for (int index = 0; index < this.appExtraColumns_.size(); index++) {
            size += CodedOutputStream.computeMessageSize(1, this.appExtraColumns_.get(index));
        }
        if ((this.bitField0_ & 1) == 1) {
            size += CodedOutputStream.computeUInt64Size(2, this.serialNumber_);
        }
        if ((this.bitField0_ & 2) == 2) {
            size += CodedOutputStream.computeStringSize(3, this.expectCharacters_);
        }
        if ((this.bitField0_ & 4) == 4) {
            size += CodedOutputStream.computeUInt32Size(4, this.candidatesPos_);
        }
        for (int index = 0; index < this.traceLogs_.size(); index++) {
            size += CodedOutputStream.computeMessageSize(5, this.traceLogs_.get(index));
        }
        if ((this.bitField0_ & 8) == 8) {
            // Example: tailKey_ = 1 costs 2 tag bytes (7992 needs two 7-bit groups) plus 1 value
            // byte, giving 3.
            size += CodedOutputStream.computeUInt32Size(999, this.tailKey_);
        }
        // Unknown fields are added last, matching the order and content writeTo emits.
        size = size + this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_INSTANCE:
                return new IMELogMsgOuterClass$IMELogMsg(Internal.EMPTY_CODED_INPUT_STREAM, ExtensionRegistryLite.getEmptyRegistry());
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MERGE_FROM:
                // Merging the default instance would change nothing, so it returns at once.
                if (arg0 == DEFAULT_INSTANCE) {
                    return this;
                }
                IMELogMsgOuterClass$IMELogMsg other = (IMELogMsgOuterClass$IMELogMsg) arg0;
                // If this list is empty, other's list object is adopted as is rather than copied.
                // Otherwise this list is made modifiable, copying it if frozen, and other's
                // entries are appended: [a] merged with [b, c] gives [a, b, c].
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
                // Singular fields overwrite only when present in other; the last merge that sets a
                // field wins.
                if ((other.bitField0_ & 1) == 1) {
                    long serialNumber = other.serialNumber_;
                    this.bitField0_ |= 1;
                    this.serialNumber_ = serialNumber;
                }
                if ((other.bitField0_ & 2) == 2) {
                    this.bitField0_ |= 2;
                    this.expectCharacters_ = other.expectCharacters_;
                }
                if ((other.bitField0_ & 4) == 4) {
                    int candidatesPos = other.candidatesPos_;
                    this.bitField0_ |= 4;
                    this.candidatesPos_ = candidatesPos;
                }
                // Same rule as for appExtraColumns_: adopt other's list when this one is empty,
                // else copy if frozen and append.
                if (!other.traceLogs_.isEmpty()) {
                    if (this.traceLogs_.isEmpty()) {
                        this.traceLogs_ = other.traceLogs_;
                    } else {
                        if (!this.traceLogs_.isModifiable()) {
                            this.traceLogs_ = newProtobufList(this.traceLogs_);
                        }
                        this.traceLogs_.addAll(other.traceLogs_);
                    }
                }
                if ((other.bitField0_ & 8) == 8) {
                    setTailKey(other.tailKey_);
                }
                mergeUnknownFields(other.unknownFields);
                return this;
            case MAKE_IMMUTABLE:
                // Freezes both lists so later adds through them throw; the singular fields need no
                // freezing.
                this.appExtraColumns_.makeImmutable();
                this.traceLogs_.makeImmutable();
                return null;
            case NEW_BUILDER:
                return new IMELogMsgBuilder((byte) 0);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking makes concurrent first calls share one parser for the
                // class.
                if (PARSER == null) {
                    synchronized (IMELogMsgOuterClass$IMELogMsg.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            case PARSE_PARTIAL_FROM:
                return new IMELogMsgOuterClass$IMELogMsg((CodedInputStream) arg0, (ExtensionRegistryLite) arg1);
            default:
                throw new UnsupportedOperationException();
        }
    }
}
