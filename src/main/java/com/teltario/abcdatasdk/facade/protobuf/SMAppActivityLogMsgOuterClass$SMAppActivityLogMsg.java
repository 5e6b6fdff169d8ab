/*
 * Holds one protobuf-lite message: a repeated list of AppExtraColumnMsg submessages as field 1,
 * packageName_ as 2, displayTime_ and latestFocusedTimestamp_ as 3 and 4, firstLaunch_ as enum
 * field 5, serialNumber_ as 6, and tailKey_ as 999. The private constructor parses input tags,
 * sets a presence bit in bitField0_ for each stored scalar, and keeps unrecognised fields and enum
 * numbers in an unknown-field set. dynamicMethod serves the protobuf runtime's requests for
 * instances, merging and the shared parser. writeTo and getSerializedSize walk the same fields in
 * the same order and emit a scalar only when its bit is set.
 */
package com.teltario.abcdatasdk.facade.protobuf;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class SMAppActivityLogMsgOuterClass$SMAppActivityLogMsg
        extends GeneratedMessageLite<SMAppActivityLogMsgOuterClass$SMAppActivityLogMsg, SMAppActivityLogMsgBuilder>
        implements SMAppActivityLogMsgOrBuilder {
    /**
     * Repeated field 1, with the same lifecycle as in the monetization message: shared empty list,
     * replaced on the first parsed element, frozen after parsing.
     */
    private com.google.protobuf.Internal.ProtobufList<AppExtraColumnMsgOuterClass$AppExtraColumnMsg> appExtraColumns_;
    private String packageName_;
    private long displayTime_;
    private long latestFocusedTimestamp_;

    /**
     * Holds the enum's number, not the constant. Parsing stores only numbers that
     * IsValueEnum.forNumber accepts.
     */
    private int firstLaunch_;
    
    private long serialNumber_;
    
    private int tailKey_;

    /**
     * Presence bits: 1 packageName_, 2 displayTime_, 4 latestFocusedTimestamp_, 8 firstLaunch_, 16
     * serialNumber_, 32 tailKey_. The same bit values stand for different fields in the
     * monetization message.
     */
    private int bitField0_;
    /**
     * Parsed from an empty stream, so every field is zero or empty and no bit is set.
     */
    static final SMAppActivityLogMsgOuterClass$SMAppActivityLogMsg DEFAULT_INSTANCE = new SMAppActivityLogMsgOuterClass$SMAppActivityLogMsg(
            com.google.protobuf.Internal.EMPTY_CODED_INPUT_STREAM,
            com.google.protobuf.ExtensionRegistryLite.getEmptyRegistry());
    private static volatile com.google.protobuf.Parser<SMAppActivityLogMsgOuterClass$SMAppActivityLogMsg> PARSER;
    private static final long serialVersionUID = 0L;

    /**
     * Tags follow field number × 8 + wire type; for example, 18 = 2×8+2 is the packageName_ string
     * and 40 = 5×8+0 is the firstLaunch_ varint.
     */
    private SMAppActivityLogMsgOuterClass$SMAppActivityLogMsg(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
    {
        appExtraColumns_ = emptyProtobufList();
        packageName_ = "";

        displayTime_ = 0L;
        latestFocusedTimestamp_ = 0L;
        
        firstLaunch_ = 0;
        serialNumber_ = 0;
        
        tailKey_ = 0;

        com.google.protobuf.UnknownFieldSetLite.Builder unknownFieldsBuilder = com.google.protobuf.UnknownFieldSetLite.newBuilder();
        boolean done = false;
        try {
            while (!done) {
                // A 0 tag marks the end of the input and stops the loop.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10:
                        // The shared empty list cannot be added to, so the first element swaps in
                        // a new list. Later elements append in input order.
                        if (!appExtraColumns_.isModifiable()) {
                            appExtraColumns_ = newProtobufList();
                        }
                        appExtraColumns_.add(
                                input.readMessage(AppExtraColumnMsgOuterClass$AppExtraColumnMsg.parserForType(), extensionRegistry));
                        break;
                    case 18:
                        // The string is read before bit 1 is set, so a failed read leaves the bit
                        // clear.
                        String s = input.readString();
                        bitField0_ |= 1;
                        packageName_ = s;
                        break;
                    case 24:
                        bitField0_ |= 2;
                        displayTime_ = input.readUInt64();
                        break;
                    case 32:
                        bitField0_ |= 4;
                        latestFocusedTimestamp_ = input.readUInt64();
                        break;
                    case 40:
                        // A number forNumber rejects, for example 9, goes to the unknown fields as
                        // varint field 5 and leaves bit 8 clear. firstLaunch_ keeps its earlier
                        // value, and writeTo later emits the 9 among the trailing unknown fields.
                        int rawValue = input.readEnum();
                        if (SMAppActivityLogMsgOuterClass$SMAppActivityLogMsg$IsValueEnum.forNumber(rawValue) == null) {
                            unknownFieldsBuilder.mergeVarintField(5, rawValue);
                        } else {
                            bitField0_ |= 8;
                            firstLaunch_ = rawValue;
                        }
                        break;
                    case 48:
                        bitField0_ |= 16;
                        serialNumber_ = input.readUInt64();
                        break;
                    // tail key: field 999, varint
                    case 7992: {
                        bitField0_ |= 32;
                        tailKey_ = input.readUInt32();
                        break;
                    }
                    default: {
                        // Keeps unrecognised fields. A false return for an end-group tag stops
                        // parsing.
                        if (!unknownFieldsBuilder.mergeFieldFrom(tag, input)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The error is wrapped unchecked with the partly parsed message attached; a plain
            // IOException is converted to the protobuf exception type first.
            throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (IOException e) {
            throw new RuntimeException(
                    new InvalidProtocolBufferException(
                            e.getMessage()).setUnfinishedMessage(this));
        } finally {
            // Runs on every exit path, so the list is frozen and the unknown fields are installed
            // even after an error.
            if (appExtraColumns_.isModifiable()) {
                appExtraColumns_.makeImmutable();
            }
            this.unknownFields = unknownFieldsBuilder.build();
        }
    }

    /**
     * Returns the single lazily created parser from GET_PARSER.
     */
    public static com.google.protobuf.Parser<SMAppActivityLogMsgOuterClass$SMAppActivityLogMsg> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }


    /**
     * Pairs the value with presence bit 32; MERGE_FROM uses it.
     */
    final void setTailKey(int value) {
        bitField0_ |= 32;
        tailKey_ = value;
    }

    /**
     * Parses the whole array and throws InvalidProtocolBufferException for malformed bytes.
     */
    public static SMAppActivityLogMsgOuterClass$SMAppActivityLogMsg parseFrom(byte[] data)
            throws InvalidProtocolBufferException
    {
        return DEFAULT_INSTANCE.getParserForType().parseFrom(data);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_INSTANCE:
                return new SMAppActivityLogMsgOuterClass$SMAppActivityLogMsg(
                        com.google.protobuf.Internal.EMPTY_CODED_INPUT_STREAM,
                        com.google.protobuf.ExtensionRegistryLite.getEmptyRegistry());

            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;

            case MAKE_IMMUTABLE:
                appExtraColumns_.makeImmutable();
                return null;

            case NEW_BUILDER:
                return new SMAppActivityLogMsgBuilder((byte) 0);

            case PARSE_PARTIAL_FROM:
                return new SMAppActivityLogMsgOuterClass$SMAppActivityLogMsg((com.google.protobuf.CodedInputStream) arg0, (com.google.protobuf.ExtensionRegistryLite) arg1);

            case MERGE_FROM:
                // Merging the default instance is a no-op. Otherwise an empty list here takes over
                // the other message's list object, and a non-empty one gets a modifiable copy with
                // the other's elements appended after its own.
                if (arg0 != DEFAULT_INSTANCE) {
                    SMAppActivityLogMsgOuterClass$SMAppActivityLogMsg other = (SMAppActivityLogMsgOuterClass$SMAppActivityLogMsg) arg0;
                    if (!other.appExtraColumns_.isEmpty()) {
                        if (appExtraColumns_.isEmpty()) {
                            appExtraColumns_ = other.appExtraColumns_;
                        } else {
                            if (!appExtraColumns_.isModifiable()) {
                                appExtraColumns_ = newProtobufList(appExtraColumns_);
                            }
                            appExtraColumns_.addAll(other.appExtraColumns_);
                        }
                    }
                    // Each field set in the other message overwrites this one and sets its bit.
                    // Fields unset there keep this message's values.
                    if (((other.bitField0_ & 1) == 1)) {
                        bitField0_ |= 1;
                        packageName_ = other.packageName_;
                    }
                    if (((other.bitField0_ & 2) == 2)) {
                        displayTime_ = other.displayTime_;
                        bitField0_ |= 2;
                    }
                    if (((other.bitField0_ & 4) == 4)) {
                        latestFocusedTimestamp_ = other.latestFocusedTimestamp_;
                        bitField0_ |= 4;
                    }
                    if (((other.bitField0_ & 8) == 8)) {
                        // The stored number is turned back into a constant. A number forNumber
                        // rejects would fall back to NULL and be stored as 0, while 3 maps to TRUE
                        // and is stored as 3.
                        SMAppActivityLogMsgOuterClass$SMAppActivityLogMsg$IsValueEnum value1 = SMAppActivityLogMsgOuterClass$SMAppActivityLogMsg$IsValueEnum.forNumber(other.firstLaunch_);
                        if (value1 == null) {
                            value1 = SMAppActivityLogMsgOuterClass$SMAppActivityLogMsg$IsValueEnum.NULL;
                        }
                        if (value1 == null)  throw new NullPointerException();
                        bitField0_ |= 8;  firstLaunch_ = value1.getNumber();
                    }
                    if (((other.bitField0_ & 16) == 16)) {
                        serialNumber_ = other.serialNumber_;
                        bitField0_ |= 16;
                    }
                    if (((other.bitField0_ & 32) == 32)) {
                        setTailKey(other.tailKey_);
                    }
                    // Appends the other message's unknown fields, including any rejected enum
                    // numbers.
                    mergeUnknownFields(other.unknownFields);
                }
                return this;

            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;

            case GET_PARSER:
                // Double-checked locking around the volatile field ensures that concurrent first
                // calls publish one parser.
                com.google.protobuf.Parser<SMAppActivityLogMsgOuterClass$SMAppActivityLogMsg> p = PARSER;

                if (p == null) {
                    synchronized (SMAppActivityLogMsgOuterClass$SMAppActivityLogMsg.class) {
                        p = PARSER;
                        if (p == null) {
                            p = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = p;
                        }
                    }
                }
                return p;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void writeTo(CodedOutputStream output)
            throws IOException {
        // Writes list elements first, then the set scalars in ascending field number, then the
        // unknown fields.
        for (int i = 0; i < appExtraColumns_.size(); i++) {
            output.writeMessage(1, appExtraColumns_.get(i));
        }
        if (((bitField0_ & 1) == 1)) {
            output.writeString(2, packageName_);
        }
        if (((bitField0_ & 2) == 2)) {
            output.writeUInt64(3, displayTime_);
        }
        if (((bitField0_ & 4) == 4)) {
            output.writeUInt64(4, latestFocusedTimestamp_);
        }
        if (((bitField0_ & 8) == 8)) {
            // The enum is written as its number in a varint.
            output.writeEnum(5, firstLaunch_);
        }
        if (((bitField0_ & 16) == 16)) {
            output.writeUInt64(6, serialNumber_);
        }
        if (((bitField0_ & 32) == 32)) {
            output.writeUInt32(999, tailKey_);
        }
        unknownFields.writeTo(output);
    }

    @Override
    public final int getSerializedSize() {
        // The size is computed once and cached, with -1 meaning not computed. Each branch must
        // mirror writeTo, or the reported size will not match the bytes written.
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        for (int i = 0; i < appExtraColumns_.size(); i++) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(1, appExtraColumns_.get(i));
        }
        if (((bitField0_ & 1) == 1)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(2, packageName_);
        }
        if (((bitField0_ & 2) == 2)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeUInt64Size(3, displayTime_);
        }
        if (((bitField0_ & 4) == 4)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeUInt64Size(4, latestFocusedTimestamp_);
        }
        if (((bitField0_ & 8) == 8)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeEnumSize(5, firstLaunch_);
        }
        if (((bitField0_ & 16) == 16)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeUInt64Size(6, serialNumber_);
        }
        if (((bitField0_ & 32) == 32)) {
            // Tag 7992 takes two varint bytes, plus the value's own bytes.
            size += com.google.protobuf.CodedOutputStream
                    .computeUInt32Size(999, tailKey_);
        }
        // Unknown fields count toward the size because writeTo emits them last.
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }
}
