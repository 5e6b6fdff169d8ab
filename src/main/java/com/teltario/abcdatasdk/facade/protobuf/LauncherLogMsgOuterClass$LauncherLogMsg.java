/*
 * Holds one protobuf-lite record and converts it to and from the protobuf wire format. The record
 * has a repeated nested AppExtraColumnMsg field (number 1) and 23 optional scalar fields, numbered
 * 2 to 23 and 999. Parsing goes through parseFrom or parser(), whose lazily built parser makes the
 * runtime call dynamicMethod with PARSE_PARTIAL_FROM, which runs the stream constructor. Each
 * scalar has a presence bit in bitField0_, set by parsing, merging or setTailKey, and writeTo,
 * getSerializedSize and MERGE_FROM act only on fields whose bit is set. Tags the message does not
 * know are kept in unknownFields and written back after the known fields.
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

/**
 * Instances change only while parsing, while merging or through setTailKey; after the constructor
 * the list is immutable and is copied before any later append.
 */
public final class LauncherLogMsgOuterClass$LauncherLogMsg
        extends GeneratedMessageLite<LauncherLogMsgOuterClass$LauncherLogMsg, LauncherLogMsgBuilder> implements LauncherLogMsgOrBuilder {
    /**
     * Created on the first GET_PARSER request under a class lock; volatile, so a thread that sees
     * it non-null also sees a fully built parser.
     */
    private static volatile Parser<LauncherLogMsgOuterClass$LauncherLogMsg> PARSER;
    private static final long serialVersionUID = 0;
    /**
     * Built by running the parsing constructor on an empty stream: the first readTag returns 0, so
     * every field keeps its default and no presence bit is set. parser(), parseFrom and MERGE_FROM
     * all go through it.
     */
    static final LauncherLogMsgOuterClass$LauncherLogMsg DEFAULT_INSTANCE =
            new LauncherLogMsgOuterClass$LauncherLogMsg(Internal.EMPTY_CODED_INPUT_STREAM, ExtensionRegistryLite.getEmptyRegistry());
    /**
     * Holds one presence bit per scalar field, from bit 0 (value 1) for apkId_ up to bit 22 (value
     * 4194304) for tailKey_; the repeated list has no bit, and its size alone decides what writeTo
     * emits for field 1.
     */
    private int bitField0_;
    /**
     * Starts as the shared empty list, is replaced by a fresh modifiable list when the first
     * element is parsed, and is made immutable in the constructor's finally block.
     */
    private Internal.ProtobufList<AppExtraColumnMsgOuterClass$AppExtraColumnMsg> appExtraColumns_;
    private String apkId_;
    /**
     * Read and written as an unsigned 64-bit varint but held in a signed long, so values at or
     * above 2^63 appear negative here; the same holds for closingTimestamp_ and serialNumber_.
     */
    private long launchingTimestamp_;
    private String previousApp_;
    private long closingTimestamp_;
    /**
     * Fields 6 to 8 and 11 to 13 travel as 8-byte doubles; fields 9, 10, 14 and 15 travel as
     * 4-byte floats.
     */
    private double launchingLongitude_;
    private double launchingLatitude_;
    private double launchingAltitude_;
    private float launchingAccuracy_;
    private float launchingSpeed_;
    private double closingLongitude_;
    private double closingLatitude_;
    private double closingAltitude_;
    private float closingAccuracy_;
    private float closingSpeed_;
    /**
     * This and the other uint32 fields through tailKey_ are held in a signed int, so a wire value
     * above 2147483647 appears negative here; writeUInt32 writes the same bits back.
     */
    private int weatherStatus_;
    private int batteryType_;
    private int batteryPercentageBegin_;
    private int batteryPercentageEnd_;
    private int audioPlugType_;
    private int internetType_;
    private int label_;
    private long serialNumber_;
    /**
     * Field 999, set by parsing, by merging or through setTailKey.
     */
    private int tailKey_;

    // Reads all fields from the stream; tags that are not known go to the unknown field set.
    private LauncherLogMsgOuterClass$LauncherLogMsg(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        // Defaults are assigned before reading, so a field absent from the stream keeps zero or an
        // empty string, and an empty stream yields an all-default message.
        this.appExtraColumns_ = emptyProtobufList();
        this.apkId_ = "";
        this.launchingTimestamp_ = 0L;
        this.previousApp_ = "";
        this.closingTimestamp_ = 0L;
        this.launchingLongitude_ = 0.0D;
        this.launchingLatitude_ = 0.0D;
        this.launchingAltitude_ = 0.0D;
        this.launchingAccuracy_ = 0.0F;
        this.launchingSpeed_ = 0.0F;
        this.closingLongitude_ = 0.0D;
        this.closingLatitude_ = 0.0D;
        this.closingAltitude_ = 0.0D;
        this.closingAccuracy_ = 0.0F;
        this.closingSpeed_ = 0.0F;
        this.weatherStatus_ = 0;
        this.batteryType_ = 0;
        this.batteryPercentageBegin_ = 0;
        this.batteryPercentageEnd_ = 0;
        this.audioPlugType_ = 0;
        this.internetType_ = 0;
        this.label_ = 0;
        this.serialNumber_ = 0L;
        this.tailKey_ = 0;
        // Collects the tags the switch does not handle, so that writeTo can emit them again.
        UnknownFieldSetLite.Builder unknownFieldSet = UnknownFieldSetLite.newBuilder();
        // Set by tag 0 or by an end-group tag in the default case; otherwise only an exception
        // leaves the loop.
        boolean done = false;
        try {
            while (!done) {
                // readTag returns 0 at the end of the input, which ends the loop.
                int tag = input.readTag();
                // Each case label is a wire tag: the field number shifted left by three, ORed with
                // the wire type. Field 1, length-delimited type 2, gives 1*8+2 = 10; field 6,
                // 64-bit type 1, gives 49; field 9, 32-bit type 5, gives 77; field 16, varint type
                // 0, gives 128; field 999 gives 7992. A field sent with another wire type matches
                // no case and falls to default.
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10:
                        // The initial list is the immutable empty one, so the first element forces
                        // a new modifiable list, which later elements reuse.
                        if (!this.appExtraColumns_.isModifiable()) {
                            this.appExtraColumns_ = newProtobufList();
                        }
                        // Each occurrence of tag 10 appends one element, so repeated entries
                        // accumulate in stream order.
                        this.appExtraColumns_.add(input.readMessage(AppExtraColumnMsgOuterClass$AppExtraColumnMsg.parserForType(), extensionRegistry));
                        break;
                    case 18: {
                        // The string is read before the bit is set, so if reading throws, the
                        // field's presence bit stays clear.
                        String bs = input.readString();
                        this.bitField0_ |= 1;
                        this.apkId_ = bs;
                        break;
                    }
                    case 24:
                        this.bitField0_ |= 2;
                        // A later occurrence of the same tag overwrites the earlier value, so the
                        // last one in the stream wins; this holds for every scalar case.
                        this.launchingTimestamp_ = input.readUInt64();
                        break;
                    case 34: {
                        String bs = input.readString();
                        this.bitField0_ |= 4;
                        this.previousApp_ = bs;
                        break;
                    }
                    case 40:
                        this.bitField0_ |= 8;
                        this.closingTimestamp_ = input.readUInt64();
                        break;
                    case 49:
                        this.bitField0_ |= 16;
                        this.launchingLongitude_ = input.readDouble();
                        break;
                    case 57:
                        this.bitField0_ |= 32;
                        this.launchingLatitude_ = input.readDouble();
                        break;
                    case 65:
                        this.bitField0_ |= 64;
                        this.launchingAltitude_ = input.readDouble();
                        break;
                    case 77:
                        this.bitField0_ |= 128;
                        this.launchingAccuracy_ = input.readFloat();
                        break;
                    case 85:
                        this.bitField0_ |= 256;
                        this.launchingSpeed_ = input.readFloat();
                        break;
                    case 89:
                        this.bitField0_ |= 512;
                        this.closingLongitude_ = input.readDouble();
                        break;
                    case 97:
                        this.bitField0_ |= 1024;
                        this.closingLatitude_ = input.readDouble();
                        break;
                    case 105:
                        this.bitField0_ |= 2048;
                        this.closingAltitude_ = input.readDouble();
                        break;
                    case 117:
                        this.bitField0_ |= 4096;
                        this.closingAccuracy_ = input.readFloat();
                        break;
                    case 125:
                        this.bitField0_ |= 8192;
                        this.closingSpeed_ = input.readFloat();
                        break;
                    case 128:
                        this.bitField0_ |= 16384;
                        this.weatherStatus_ = input.readUInt32();
                        break;
                    case 136:
                        this.bitField0_ |= 32768;
                        this.batteryType_ = input.readUInt32();
                        break;
                    case 144:
                        this.bitField0_ |= 65536;
                        this.batteryPercentageBegin_ = input.readUInt32();
                        break;
                    case 152:
                        this.bitField0_ |= 131072;
                        this.batteryPercentageEnd_ = input.readUInt32();
                        break;
                    case 160:
                        this.bitField0_ |= 262144;
                        this.audioPlugType_ = input.readUInt32();
                        break;
                    case 168:
                        this.bitField0_ |= 524288;
                        this.internetType_ = input.readUInt32();
                        break;
                    case 176:
                        this.bitField0_ |= 1048576;
                        this.label_ = input.readUInt32();
                        break;
                    case 184:
                        this.bitField0_ |= 2097152;
                        this.serialNumber_ = input.readUInt64();
                        break;
                    // Field 999 lies far above the other field numbers, so its tag 7992 needs two
                    // varint bytes; its value is read as an unsigned varint, like fields 16 to 22.
                    case 7992:
                        this.bitField0_ |= 4194304;
                        this.tailKey_ = input.readUInt32();
                        break;
                    default:
                        // mergeFieldFrom stores the field in the unknown set and returns false
                        // only for an end-group tag, which stops parsing at that point.
                        if (!unknownFieldSet.mergeFieldFrom(tag, input)) {
                            done = true;
                        }
                        break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Parse errors leave as an unchecked RuntimeException, whose cause carries this partly
            // filled message through setUnfinishedMessage.
            throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (IOException e) {
            // Other I/O failures are first wrapped in an InvalidProtocolBufferException with the
            // same message, so the cause always has that one type.
            throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
        } finally {
            // Runs on success and on failure, so the message attached to a thrown exception still
            // has a frozen list and its unknown fields.
            if (this.appExtraColumns_.isModifiable()) {
                this.appExtraColumns_.makeImmutable();
            }

            this.unknownFields = unknownFieldSet.build();
        }

    }

    /**
     * Returns the one parser shared by all callers, built on first use in GET_PARSER.
     */
    public static Parser<LauncherLogMsgOuterClass$LauncherLogMsg> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Sets field 999 and marks it present, so writeTo and getSerializedSize include it even when
     * the value is 0; MERGE_FROM also routes through here.
     */
    final void setTailKey(int value) {
        this.bitField0_ |= 4194304;
        this.tailKey_ = value;
    }

    /**
     * Parses a whole byte array through the shared parser, which drives dynamicMethod with
     * PARSE_PARTIAL_FROM.
     */
    public static LauncherLogMsgOuterClass$LauncherLogMsg parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (LauncherLogMsgOuterClass$LauncherLogMsg) DEFAULT_INSTANCE.getParserForType().parseFrom(data);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        // Single entry point through which the protobuf-lite runtime asks for parsing, new
        // instances, builders, merging, freezing, the default instance and the parser; any other
        // request throws UnsupportedOperationException.
        switch (method) {
            case PARSE_PARTIAL_FROM:
                // arg0 is the input stream and arg1 the extension registry; all the parsing
                // happens in the constructor.
                return new LauncherLogMsgOuterClass$LauncherLogMsg((CodedInputStream) arg0, (ExtensionRegistryLite) arg1);
            case NEW_INSTANCE:
                // Yields a fresh message with all defaults and no presence bits, by parsing an
                // empty stream.
                return new LauncherLogMsgOuterClass$LauncherLogMsg(Internal.EMPTY_CODED_INPUT_STREAM, ExtensionRegistryLite.getEmptyRegistry());
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // Only the repeated list is frozen; the scalar fields are private, and setTailKey
                // is their only setter here.
                this.appExtraColumns_.makeImmutable();
                return null;
            case NEW_BUILDER:
                return new LauncherLogMsgBuilder((byte) 0);
            case MERGE_FROM:
                // Merging the default instance would change nothing, so the method returns early.
                if (arg0 == DEFAULT_INSTANCE) {
                    return this;
                } else {
                    LauncherLogMsgOuterClass$LauncherLogMsg other = (LauncherLogMsgOuterClass$LauncherLogMsg) arg0;
                    // Repeated elements are concatenated: this message's elements first, then
                    // other's.
                    if (!other.appExtraColumns_.isEmpty()) {
                        if (this.appExtraColumns_.isEmpty()) {
                            // With no elements of its own to keep, this message takes over other's
                            // list object instead of copying its elements.
                            this.appExtraColumns_ = other.appExtraColumns_;
                        } else {
                            if (!this.appExtraColumns_.isModifiable()) {
                                // A frozen or borrowed list is copied into a new modifiable list
                                // before appending, so the appends do not touch the source list.
                                this.appExtraColumns_ = newProtobufList(this.appExtraColumns_);
                            }

                            this.appExtraColumns_.addAll(other.appExtraColumns_);
                        }
                    }

                    // Only fields marked present in other are copied, and they overwrite this
                    // message's values. If other has only the bit with value 4 set, only
                    // previousApp_ and its bit change, and every other field keeps its current
                    // value.
                    if (((other.bitField0_ & 1) == 1 ? 1 : 0) != 0) {
                        this.bitField0_ |= 1;
                        this.apkId_ = other.apkId_;
                    }

                    if (((other.bitField0_ & 2) == 2 ? 1 : 0) != 0) {
                        long value = other.launchingTimestamp_;
                        this.bitField0_ |= 2;
                        this.launchingTimestamp_ = value;
                    }

                    if (((other.bitField0_ & 4) == 4 ? 1 : 0) != 0) {
                        this.bitField0_ |= 4;
                        this.previousApp_ = other.previousApp_;
                    }

                    if (((other.bitField0_ & 8) == 8 ? 1 : 0) != 0) {
                        long value = other.closingTimestamp_;
                        this.bitField0_ |= 8;
                        this.closingTimestamp_ = value;
                    }

                    if (((other.bitField0_ & 16) == 16 ? 1 : 0) != 0) {
                        double value = other.launchingLongitude_;
                        this.bitField0_ |= 16;
                        this.launchingLongitude_ = value;
                    }

                    if (((other.bitField0_ & 32) == 32 ? 1 : 0) != 0) {
                        double value = other.launchingLatitude_;
                        this.bitField0_ |= 32;
                        this.launchingLatitude_ = value;
                    }

                    if (((other.bitField0_ & 64) == 64 ? 1 : 0) != 0) {
                        double value = other.launchingAltitude_;
                        this.bitField0_ |= 64;
                        this.launchingAltitude_ = value;
                    }

                    if (((other.bitField0_ & 128) == 128 ? 1 : 0) != 0) {
                        float value = other.launchingAccuracy_;
                        this.bitField0_ |= 128;
                        this.launchingAccuracy_ = value;
                    }

                    if (((other.bitField0_ & 256) == 256 ? 1 : 0) != 0) {
                        float value = other.launchingSpeed_;
                        this.bitField0_ |= 256;
                        this.launchingSpeed_ = value;
                    }

                    if (((other.bitField0_ & 512) == 512 ? 1 : 0) != 0) {
                        double value = other.closingLongitude_;
                        this.bitField0_ |= 512;
                        this.closingLongitude_ = value;
                    }

                    if (((other.bitField0_ & 1024) == 1024 ? 1 : 0) != 0) {
                        double value = other.closingLatitude_;
                        this.bitField0_ |= 1024;
                        this.closingLatitude_ = value;
                    }

                    if (((other.bitField0_ & 2048) == 2048 ? 1 : 0) != 0) {
                        double value = other.closingAltitude_;
                        this.bitField0_ |= 2048;
                        this.closingAltitude_ = value;
                    }

                    if (((other.bitField0_ & 4096) == 4096 ? 1 : 0) != 0) {
                        float value = other.closingAccuracy_;
                        this.bitField0_ |= 4096;
                        this.closingAccuracy_ = value;
                    }

                    if (((other.bitField0_ & 8192) == 8192 ? 1 : 0) != 0) {
                        float value = other.closingSpeed_;
                        this.bitField0_ |= 8192;
                        this.closingSpeed_ = value;
                    }

                    if (((other.bitField0_ & 16384) == 16384 ? 1 : 0) != 0) {
                        int value = other.weatherStatus_;
                        this.bitField0_ |= 16384;
                        this.weatherStatus_ = value;
                    }

                    if (((other.bitField0_ & 32768) == 32768 ? 1 : 0) != 0) {
                        int value = other.batteryType_;
                        this.bitField0_ |= 32768;
                        this.batteryType_ = value;
                    }

                    if (((other.bitField0_ & 65536) == 65536 ? 1 : 0) != 0) {
                        int value = other.batteryPercentageBegin_;
                        this.bitField0_ |= 65536;
                        this.batteryPercentageBegin_ = value;
                    }

                    if (((other.bitField0_ & 131072) == 131072 ? 1 : 0) != 0) {
                        int value = other.batteryPercentageEnd_;
                        this.bitField0_ |= 131072;
                        this.batteryPercentageEnd_ = value;
                    }

                    if (((other.bitField0_ & 262144) == 262144 ? 1 : 0) != 0) {
                        int value = other.audioPlugType_;
                        this.bitField0_ |= 262144;
                        this.audioPlugType_ = value;
                    }

                    if (((other.bitField0_ & 524288) == 524288 ? 1 : 0) != 0) {
                        int value = other.internetType_;
                        this.bitField0_ |= 524288;
                        this.internetType_ = value;
                    }

                    if (((other.bitField0_ & 1048576) == 1048576 ? 1 : 0) != 0) {
                        int value = other.label_;
                        this.bitField0_ |= 1048576;
                        this.label_ = value;
                    }

                    if (((other.bitField0_ & 2097152) == 2097152 ? 1 : 0) != 0) {
                        long value = other.serialNumber_;
                        this.bitField0_ |= 2097152;
                        this.serialNumber_ = value;
                    }

                    if (((other.bitField0_ & 4194304) == 4194304 ? 1 : 0) != 0) {
                        // Goes through setTailKey, which sets the same bit and value that the
                        // other branches set inline.
                        this.setTailKey(other.tailKey_);
                    }

                    // Unknown fields from other are appended after this message's own.
                    this.mergeUnknownFields(other.unknownFields);
                    return this;
                }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked lazy creation: the unlocked read skips the lock once the parser
                // exists, and the second check inside the lock stops two threads from both
                // creating one.
                if (PARSER == null) {
                    synchronized (LauncherLogMsgOuterClass$LauncherLogMsg.class) {
                        if (PARSER == null) {
                            // Created at most once, wrapping DEFAULT_INSTANCE; later calls return
                            // the same object.
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }

                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        int i = 0;

        // Fields are written in ascending field number, starting with the repeated list, as one
        // tagged, length-delimited record per element; an empty list writes nothing.
        for (i = 0; i < this.appExtraColumns_.size(); ++i) {
            output.writeMessage(1, this.appExtraColumns_.get(i));
        }

        // Each scalar is written only when its presence bit is set, whatever its value: a
        // launchingTimestamp_ of 0 marked present is still written, as tag byte 24 followed by the
        // varint byte 0.
        if ((this.bitField0_ & 1) == 1) {
            output.writeString(2, this.apkId_);
        }

        if ((this.bitField0_ & 2) == 2) {
            output.writeUInt64(3, this.launchingTimestamp_);
        }

        if ((this.bitField0_ & 4) == 4) {
            output.writeString(4, this.previousApp_);
        }

        if ((this.bitField0_ & 8) == 8) {
            output.writeUInt64(5, this.closingTimestamp_);
        }

        if ((this.bitField0_ & 16) == 16) {
            output.writeDouble(6, this.launchingLongitude_);
        }

        if ((this.bitField0_ & 32) == 32) {
            output.writeDouble(7, this.launchingLatitude_);
        }

        if ((this.bitField0_ & 64) == 64) {
            output.writeDouble(8, this.launchingAltitude_);
        }

        if ((this.bitField0_ & 128) == 128) {
            output.writeFloat(9, this.launchingAccuracy_);
        }

        if ((this.bitField0_ & 256) == 256) {
            output.writeFloat(10, this.launchingSpeed_);
        }

        if ((this.bitField0_ & 512) == 512) {
            output.writeDouble(11, this.closingLongitude_);
        }

        if ((this.bitField0_ & 1024) == 1024) {
            output.writeDouble(12, this.closingLatitude_);
        }

        if ((this.bitField0_ & 2048) == 2048) {
            output.writeDouble(13, this.closingAltitude_);
        }

        if ((this.bitField0_ & 4096) == 4096) {
            output.writeFloat(14, this.closingAccuracy_);
        }

        if ((this.bitField0_ & 8192) == 8192) {
            output.writeFloat(15, this.closingSpeed_);
        }

        if ((this.bitField0_ & 16384) == 16384) {
            output.writeUInt32(16, this.weatherStatus_);
        }

        if ((this.bitField0_ & 32768) == 32768) {
            output.writeUInt32(17, this.batteryType_);
        }

        if ((this.bitField0_ & 65536) == 65536) {
            output.writeUInt32(18, this.batteryPercentageBegin_);
        }

        if ((this.bitField0_ & 131072) == 131072) {
            output.writeUInt32(19, this.batteryPercentageEnd_);
        }

        if ((this.bitField0_ & 262144) == 262144) {
            output.writeUInt32(20, this.audioPlugType_);
        }

        if ((this.bitField0_ & 524288) == 524288) {
            output.writeUInt32(21, this.internetType_);
        }

        if ((this.bitField0_ & 1048576) == 1048576) {
            output.writeUInt32(22, this.label_);
        }

        if ((this.bitField0_ & 2097152) == 2097152) {
            output.writeUInt64(23, this.serialNumber_);
        }

        if ((this.bitField0_ & 4194304) == 4194304) {
            // Field 999 goes last among the known fields because its number is the highest.
            output.writeUInt32(999, this.tailKey_);
        }

        // Unknown fields kept from parsing or merging follow all known ones, so after a round trip
        // they can sit in a different position than in the parsed input.
        this.unknownFields.writeTo(output);
    }

    @Override
    public final int getSerializedSize() {
        // memoizedSerializedSize holds -1 until the first call computes the size; later calls
        // return the cached number without recounting.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;

            // Each list element counts its own tag and length, matching the per-element writes in
            // writeTo(CodedOutputStream).
            for (int i = 0; i < this.appExtraColumns_.size(); ++i) {
                size += CodedOutputStream.computeMessageSize(1, this.appExtraColumns_.get(i));
            }

            if ((this.bitField0_ & 1) == 1) {
                // Follows writeTo field by field: a condition or field number changed in one must
                // be changed in the other, or the size will disagree with the bytes written.
                size += CodedOutputStream.computeStringSize(2, this.apkId_);
            }

            if ((this.bitField0_ & 2) == 2) {
                // A varint field costs its tag bytes plus its value bytes: a launchingTimestamp_
                // of 300 costs 1 tag byte plus 2 value bytes, 3 in all.
                size += CodedOutputStream.computeUInt64Size(3, this.launchingTimestamp_);
            }

            if ((this.bitField0_ & 4) == 4) {
                size += CodedOutputStream.computeStringSize(4, this.previousApp_);
            }

            if ((this.bitField0_ & 8) == 8) {
                size += CodedOutputStream.computeUInt64Size(5, this.closingTimestamp_);
            }

            if ((this.bitField0_ & 16) == 16) {
                // A double always costs one tag byte plus 8 bytes, 9 in all for fields 6 to 8 and
                // 11 to 13; a float on fields 9, 10, 14 or 15 costs 1 plus 4, so 5.
                size += CodedOutputStream.computeDoubleSize(6, this.launchingLongitude_);
            }

            if ((this.bitField0_ & 32) == 32) {
                size += CodedOutputStream.computeDoubleSize(7, this.launchingLatitude_);
            }

            if ((this.bitField0_ & 64) == 64) {
                size += CodedOutputStream.computeDoubleSize(8, this.launchingAltitude_);
            }

            if ((this.bitField0_ & 128) == 128) {
                size += CodedOutputStream.computeFloatSize(9, this.launchingAccuracy_);
            }

            if ((this.bitField0_ & 256) == 256) {
                size += CodedOutputStream.computeFloatSize(10, this.launchingSpeed_);
            }

            if ((this.bitField0_ & 512) == 512) {
                size += CodedOutputStream.computeDoubleSize(11, this.closingLongitude_);
            }

            if ((this.bitField0_ & 1024) == 1024) {
                size += CodedOutputStream.computeDoubleSize(12, this.closingLatitude_);
            }

            if ((this.bitField0_ & 2048) == 2048) {
                size += CodedOutputStream.computeDoubleSize(13, this.closingAltitude_);
            }

            if ((this.bitField0_ & 4096) == 4096) {
                size += CodedOutputStream.computeFloatSize(14, this.closingAccuracy_);
            }

            if ((this.bitField0_ & 8192) == 8192) {
                size += CodedOutputStream.computeFloatSize(15, this.closingSpeed_);
            }

            if ((this.bitField0_ & 16384) == 16384) {
                // Fields 16 to 23 have tags of 128 and up, which need two varint bytes, so each
                // costs at least 3 bytes even when its value is 0.
                size += CodedOutputStream.computeUInt32Size(16, this.weatherStatus_);
            }

            if ((this.bitField0_ & 32768) == 32768) {
                size += CodedOutputStream.computeUInt32Size(17, this.batteryType_);
            }

            if ((this.bitField0_ & 65536) == 65536) {
                size += CodedOutputStream.computeUInt32Size(18, this.batteryPercentageBegin_);
            }

            if ((this.bitField0_ & 131072) == 131072) {
                size += CodedOutputStream.computeUInt32Size(19, this.batteryPercentageEnd_);
            }

            if ((this.bitField0_ & 262144) == 262144) {
                size += CodedOutputStream.computeUInt32Size(20, this.audioPlugType_);
            }

            if ((this.bitField0_ & 524288) == 524288) {
                size += CodedOutputStream.computeUInt32Size(21, this.internetType_);
            }

            if ((this.bitField0_ & 1048576) == 1048576) {
                size += CodedOutputStream.computeUInt32Size(22, this.label_);
            }

            if ((this.bitField0_ & 2097152) == 2097152) {
                size += CodedOutputStream.computeUInt64Size(23, this.serialNumber_);
            }

            if ((this.bitField0_ & 4194304) == 4194304) {
                // Tag 7992 also takes two bytes, so field 999 with value 1 costs 3 bytes.
                size += CodedOutputStream.computeUInt32Size(999, this.tailKey_);
            }

            // Unknown fields are counted too, because writeTo(CodedOutputStream) writes them.
            size += this.unknownFields.getSerializedSize();
            // The cache is stored only after the full count is done.
            this.memoizedSerializedSize = size;
            return size;
        }
    }
}
