/*
 * Holds one call-log record as a protobuf-lite message: a repeated list of nested messages under
 * field 1, thirty-seven optional fields numbered 2 to 38, and field 999. The private constructor
 * parses a stream and sets a presence bit in bitField0_ or bitField1_ for each field it accepts.
 * writeTo and getSerializedSize emit and measure only the fields whose bit is set, then append the
 * unknown fields the parser kept. dynamicMethod is the hook the protobuf runtime calls to create
 * instances, merge one message into another, freeze the list and hand out one lazily built parser.
 * The presence bits are shared by parsing, merging, setTailKey and output, so any added field
 * needs a bit and matching code in each of them.
 */
package com.teltario.abcdatasdk.facade.protobuf;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

/**
 * Within this class, field values change after construction only in setTailKey and in the
 * MERGE_FROM branch of dynamicMethod. Everything else reads the state the constructor left behind.
 */
public final class CallLogMsgOuterClass$CallLogMsg extends GeneratedMessageLite<CallLogMsgOuterClass$CallLogMsg, CallLogMsgBuilder>
        implements CallLogMsgOrBuilder {
    /**
     * Created on the first GET_PARSER request and shared afterwards. The field is volatile, so a
     * thread that sees it non-null also sees the fully built parser.
     */
    private static volatile com.google.protobuf.Parser<CallLogMsgOuterClass$CallLogMsg> parser;
    private static final long serialVersionUID = 0L;
    /**
     * Built by running the parse constructor on an empty stream, whose first readTag returns 0.
     * Every field therefore keeps its default, both presence words are zero, and there are no
     * unknown fields. MERGE_FROM compares its argument against this exact object to skip work, and
     * getParser and parseFrom reach the parser through it.
     */
    static final CallLogMsgOuterClass$CallLogMsg DEFAULT_INSTANCE = new CallLogMsgOuterClass$CallLogMsg(com.google.protobuf.Internal.EMPTY_CODED_INPUT_STREAM,
            com.google.protobuf.ExtensionRegistryLite.getEmptyRegistry());
    /**
     * Field 1, repeated. Parsing appends one element per occurrence of tag 10, in input order, and
     * freezes the list at the end. The list has no presence bit, so an empty list is simply
     * written as nothing.
     */
    private com.google.protobuf.Internal.ProtobufList<AppExtraColumnMsgOuterClass$AppExtraColumnMsg> appExtraColumns_;
    /**
     * Fields 2 to 4, 28, 29, 32 and 33 are read with readUInt64 into a signed long, so a wire
     * value above Long.MAX_VALUE shows up here as a negative number. writeUInt64 writes the same
     * 64 bits back out unchanged.
     */
    private long callingTime_;
    private long talkStartTime_;
    private long talkEndTime_;
    /**
     * Read with readUInt32 into an int, so wire values from 2^31 to 2^32 - 1 appear here as
     * negative numbers.
     */
    private int talkDuration_;
    /**
     * Holds the wire number of an IsValueEnum constant, 0 to 3, not the constant itself. The same
     * holds for the other is/has fields, for role_ with RoleEnum, userOpName_ with UserOpNameEnum
     * and simSlot_ with SimSlotEnum. The parser only stores numbers that forNumber accepts.
     */
    private int isMuted_;
    private int isMissed_;
    private int isRejected_;
    private int isExpired_;
    private int isRecorder_;
    private int isMoving_;
    private int role_;
    /**
     * String fields are reset to the empty string rather than left null. Presence is tracked
     * separately by a bit, so an empty string that was sent and an absent field differ only in
     * that bit.
     */
    private String userPhoneNumber_;
    private int userOpName_;
    private String userOpNameStr_;
    private int simSlot_;
    private String targetPhoneNumber_;
    private String targetName_;
    /**
     * Three sets of position values, suffixed Calling, Start and End. Each set is two doubles read
     * as fixed 64-bit fields and one float read as a fixed 32-bit field. Every value has its own
     * presence bit, so one part of a set can be present without the others.
     */
    private double userLongitudeCalling_;
    private double userLatitudeCalling_;
    private float userAccuracyCalling_;
    private double userLongitudeStart_;
    private double userLatitudeStart_;
    private float userAccuracyStart_;
    private double userLongitudeEnd_;
    private double userLatitudeEnd_;
    private float userAccuracyEnd_;
    private long conferenceStartTime_;
    private long recordingStartTime_;
    private int isNewContact_;
    private int isDeleteUnknown_;
    private long serialNumber_;
    private long logCreateTimestamp_;
    private String inCallUIVersion_;
    private int isFirstUpload_;
    private int isVoiceMail_;
    private int hasPhotoId_;
    private int isRead_;
    /**
     * Field 999, far above the rest. Its tag, 7992 = (999 << 3) | 0, still fits in a two-byte
     * varint. Presence is bit 32 of bitField1_, set by parsing, by setTailKey or by a merge.
     */
    private int tailKey_;
    /**
     * Presence bits for fields 2 to 33: field n uses bit value 1 << (n - 2). For example, field 6
     * uses 16 and field 33 uses 0x80000000, the sign bit. This class sets bits but never clears
     * them.
     */
    private int bitField0_;
    /**
     * Presence bits for fields 34 to 38, with values 1, 2, 4, 8 and 16, and for field 999, with
     * value 32.
     */
    private int bitField1_;

    /**
     * Parses one message from input. Every field is first reset so that fields absent from the
     * stream hold 0, 0.0, an empty list or, for strings, "" instead of Java's null. Each tag is
     * then dispatched by its full value, which combines field number and wire type; for example,
     * 16 = (2 << 3) | 0 is a varint in field 2. A repeated tag overwrites the earlier scalar value
     * but appends to the list.
     */
    private CallLogMsgOuterClass$CallLogMsg(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
        // Loop flag: 0 keeps reading, and 1 stops once the current tag is handled.
        int done = 0;
        appExtraColumns_ = emptyProtobufList();
        callingTime_ = 0L;
        talkStartTime_ = 0L;
        talkEndTime_ = 0L;
        talkDuration_ = 0;
        isMuted_ = 0;
        isMissed_ = 0;
        isRejected_ = 0;
        isExpired_ = 0;
        isRecorder_ = 0;
        isMoving_ = 0;
        role_ = 0;
        userPhoneNumber_ = "";
        userOpName_ = 0;
        userOpNameStr_ = "";
        simSlot_ = 0;
        targetPhoneNumber_ = "";
        targetName_ = "";
        userLongitudeCalling_ = 0.0;
        userLatitudeCalling_ = 0.0;
        userAccuracyCalling_ = 0.0F;
        userLongitudeStart_ = 0.0;
        userLatitudeStart_ = 0.0;
        userAccuracyStart_ = 0.0F;
        userLongitudeEnd_ = 0.0;
        userLatitudeEnd_ = 0.0;
        userAccuracyEnd_ = 0.0F;
        conferenceStartTime_ = 0L;
        recordingStartTime_ = 0L;
        isNewContact_ = 0;
        isDeleteUnknown_ = 0;
        serialNumber_ = 0L;
        logCreateTimestamp_ = 0L;
        inCallUIVersion_ = "";
        isFirstUpload_ = 0;
        isVoiceMail_ = 0;
        hasPhotoId_ = 0;
        isRead_ = 0;
        tailKey_ = 0;
        // Collects every tag the switch does not claim, plus enum numbers that forNumber rejects,
        // so writeTo can emit them again and getSerializedSize can count them.
        com.google.protobuf.UnknownFieldSetLite.Builder unknownFieldsBuilder = com.google.protobuf.UnknownFieldSetLite.newBuilder();
        // Reads tagged fields until the end of input; unrecognised enum values are kept as unknown fields.
        while (done == 0) {
            try {
                try {
                    // readTag returns 0 at the end of input, which case 0 turns into loop exit.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0: {
                            done = 1;
                            continue;
                        }
                        // Tag 10 = (1 << 3) | 2 is a length-delimited nested message. Each element
                        // is parsed with the element type's own parser and the same extension
                        // registry.
                        case 10: {
                            // The list starts as the shared empty list, which cannot be changed.
                            // The first element therefore swaps in a new modifiable list, and
                            // later elements go into that list.
                            if (!appExtraColumns_.isModifiable()) {
                                appExtraColumns_ = newProtobufList();
                            }
                            appExtraColumns_.add(input.readMessage(AppExtraColumnMsgOuterClass$AppExtraColumnMsg.parserForType(), extensionRegistry));
                            continue;
                        }
                        // Tags 16, 24, 32 and 40 are fields 2 to 5 with wire type 0 (varint). Each
                        // sets its presence bit (1, 2, 4 or 8) and stores the decoded value.
                        case 16: {
                            bitField0_ |= 1;
                            callingTime_ = input.readUInt64();
                            continue;
                        }
                        case 24: {
                            bitField0_ |= 2;
                            talkStartTime_ = input.readUInt64();
                            continue;
                        }
                        case 32: {
                            bitField0_ |= 4;
                            talkEndTime_ = input.readUInt64();
                            continue;
                        }
                        case 40: {
                            bitField0_ |= 8;
                            talkDuration_ = input.readUInt32();
                            continue;
                        }
                        // A number that forNumber rejects, for example 7, is not stored. It goes
                        // to the unknown-field set under field 6 and the presence bit stays unset,
                        // so isMuted_ keeps its earlier value. writeTo then emits the 7 only
                        // through unknownFields, after every known field.
                        case 48: {
                            int readEnum = input.readEnum();
                            if (CallLogMsgOuterClass$CallLogMsg$IsValueEnum.forNumber(readEnum) == null) {
                                unknownFieldsBuilder.mergeVarintField(6, readEnum);
                            } else {
                                bitField0_ |= 16;
                                isMuted_ = readEnum;
                            }
                            continue;
                        }
                        case 56: {
                            int readEnum = input.readEnum();
                            if (CallLogMsgOuterClass$CallLogMsg$IsValueEnum.forNumber(readEnum) == null) {
                                unknownFieldsBuilder.mergeVarintField(7, readEnum);
                            } else {
                                bitField0_ |= 32;
                                isMissed_ = readEnum;
                            }
                            continue;
                        }
                        case 64: {
                            int readEnum = input.readEnum();
                            if (CallLogMsgOuterClass$CallLogMsg$IsValueEnum.forNumber(readEnum) == null) {
                                unknownFieldsBuilder.mergeVarintField(8, readEnum);
                            } else {
                                bitField0_ |= 64;
                                isRejected_ = readEnum;
                            }
                            continue;
                        }
                        case 72: {
                            int readEnum = input.readEnum();
                            if (CallLogMsgOuterClass$CallLogMsg$IsValueEnum.forNumber(readEnum) == null) {
                                unknownFieldsBuilder.mergeVarintField(9, readEnum);
                            } else {
                                bitField0_ |= 128;
                                isExpired_ = readEnum;
                            }
                            continue;
                        }
                        case 80: {
                            int readEnum = input.readEnum();
                            if (CallLogMsgOuterClass$CallLogMsg$IsValueEnum.forNumber(readEnum) == null) {
                                unknownFieldsBuilder.mergeVarintField(10, readEnum);
                            } else {
                                bitField0_ |= 256;
                                isRecorder_ = readEnum;
                            }
                            continue;
                        }
                        case 88: {
                            int readEnum = input.readEnum();
                            if (CallLogMsgOuterClass$CallLogMsg$IsValueEnum.forNumber(readEnum) == null) {
                                unknownFieldsBuilder.mergeVarintField(11, readEnum);
                            } else {
                                bitField0_ |= 512;
                                isMoving_ = readEnum;
                            }
                            continue;
                        }
                        // role_ is range-checked with RoleEnum instead of IsValueEnum. Both accept
                        // exactly the numbers 0 to 3.
                        case 96: {
                            int readEnum = input.readEnum();
                            if (CallLogMsgOuterClass$CallLogMsg$RoleEnum.forNumber(readEnum) == null) {
                                unknownFieldsBuilder.mergeVarintField(12, readEnum);
                            } else {
                                bitField0_ |= 1024;
                                role_ = readEnum;
                            }
                            continue;
                        }
                        // Tag 106 = (13 << 3) | 2 is a length-delimited field, decoded by
                        // readString from UTF-8 bytes into a String.
                        case 106: {
                            String value = input.readString();
                            bitField0_ |= 2048;
                            userPhoneNumber_ = value;
                            continue;
                        }
                        // userOpName_ accepts 0 to 8 through UserOpNameEnum, and any other number
                        // goes to unknown field 14.
                        case 112: {
                            int readEnum = input.readEnum();
                            if (CallLogMsgOuterClass$CallLogMsg$UserOpNameEnum.forNumber(readEnum) == null) {
                                unknownFieldsBuilder.mergeVarintField(14, readEnum);
                            } else {
                                bitField0_ |= 4096;
                                userOpName_ = readEnum;
                            }
                            continue;
                        }
                        case 122: {
                            String value = input.readString();
                            bitField0_ |= 8192;
                            userOpNameStr_ = value;
                            continue;
                        }
                        // Tag 128 = (16 << 3) | 0 is the first tag here that needs two varint
                        // bytes. SimSlotEnum limits the accepted values to 0 to 3.
                        case 128: {
                            int readEnum = input.readEnum();
                            if (CallLogMsgOuterClass$CallLogMsg$SimSlotEnum.forNumber(readEnum) == null) {
                                unknownFieldsBuilder.mergeVarintField(16, readEnum);
                            } else {
                                bitField0_ |= 16384;
                                simSlot_ = readEnum;
                            }
                            continue;
                        }
                        case 138: {
                            String value = input.readString();
                            bitField0_ |= 32768;
                            targetPhoneNumber_ = value;
                            continue;
                        }
                        case 146: {
                            String value = input.readString();
                            bitField0_ |= 65536;
                            targetName_ = value;
                            continue;
                        }
                        // Tag 153 = (19 << 3) | 1. Wire type 1 is a fixed 8-byte value, read as a
                        // double.
                        case 153: {
                            bitField0_ |= 131072;
                            userLongitudeCalling_ = input.readDouble();
                            continue;
                        }
                        case 161: {
                            bitField0_ |= 262144;
                            userLatitudeCalling_ = input.readDouble();
                            continue;
                        }
                        // Tag 173 = (21 << 3) | 5. Wire type 5 is a fixed 4-byte value, read as a
                        // float.
                        case 173: {
                            bitField0_ |= 524288;
                            userAccuracyCalling_ = input.readFloat();
                            continue;
                        }
                        case 177: {
                            bitField0_ |= 1048576;
                            userLongitudeStart_ = input.readDouble();
                            continue;
                        }
                        case 185: {
                            bitField0_ |= 2097152;
                            userLatitudeStart_ = input.readDouble();
                            continue;
                        }
                        case 197: {
                            bitField0_ |= 4194304;
                            userAccuracyStart_ = input.readFloat();
                            continue;
                        }
                        case 201: {
                            bitField0_ |= 8388608;
                            userLongitudeEnd_ = input.readDouble();
                            continue;
                        }
                        case 209: {
                            bitField0_ |= 16777216;
                            userLatitudeEnd_ = input.readDouble();
                            continue;
                        }
                        case 221: {
                            bitField0_ |= 33554432;
                            userAccuracyEnd_ = input.readFloat();
                            continue;
                        }
                        // Fields 28 and 29 use bits 1 << 26 and 1 << 27 and are read as unsigned
                        // 64-bit varints, like fields 2 to 4.
                        case 224: {
                            bitField0_ |= 67108864;
                            conferenceStartTime_ = input.readUInt64();
                            continue;
                        }
                        case 232: {
                            bitField0_ |= 134217728;
                            recordingStartTime_ = input.readUInt64();
                            continue;
                        }
                        case 240: {
                            int readEnum = input.readEnum();
                            if (CallLogMsgOuterClass$CallLogMsg$IsValueEnum.forNumber(readEnum) == null) {
                                unknownFieldsBuilder.mergeVarintField(30, readEnum);
                            } else {
                                bitField0_ |= 268435456;
                                isNewContact_ = readEnum;
                            }
                            continue;
                        }
                        case 248: {
                            int readEnum = input.readEnum();
                            if (CallLogMsgOuterClass$CallLogMsg$IsValueEnum.forNumber(readEnum) == null) {
                                unknownFieldsBuilder.mergeVarintField(31, readEnum);
                            } else {
                                bitField0_ |= 536870912;
                                isDeleteUnknown_ = readEnum;
                            }
                            continue;
                        }
                        case 256: {
                            bitField0_ |= 1073741824;
                            serialNumber_ = input.readUInt64();
                            continue;
                        }
                        // Field 33 takes the last free bit of bitField0_, 0x80000000. From field
                        // 34 on, presence moves to bitField1_.
                        case 264: {
                            bitField0_ |= 0x80000000;
                            logCreateTimestamp_ = input.readUInt64();
                            continue;
                        }
                        // Field 34 is the first field tracked in bitField1_, at bit value 1.
                        case 274: {
                            String value = input.readString();
                            bitField1_ |= 1;
                            inCallUIVersion_ = value;
                            continue;
                        }
                        case 280: {
                            int readEnum = input.readEnum();
                            if (CallLogMsgOuterClass$CallLogMsg$IsValueEnum.forNumber(readEnum) == null) {
                                unknownFieldsBuilder.mergeVarintField(35, readEnum);
                            } else {
                                bitField1_ |= 2;
                                isFirstUpload_ = readEnum;
                            }
                            continue;
                        }
                        case 288: {
                            int readEnum = input.readEnum();
                            if (CallLogMsgOuterClass$CallLogMsg$IsValueEnum.forNumber(readEnum) == null) {
                                unknownFieldsBuilder.mergeVarintField(36, readEnum);
                            } else {
                                bitField1_ |= 4;
                                isVoiceMail_ = readEnum;
                            }
                            continue;
                        }
                        case 296: {
                            int readEnum = input.readEnum();
                            if (CallLogMsgOuterClass$CallLogMsg$IsValueEnum.forNumber(readEnum) == null) {
                                unknownFieldsBuilder.mergeVarintField(37, readEnum);
                            } else {
                                bitField1_ |= 8;
                                hasPhotoId_ = readEnum;
                            }
                            continue;
                        }
                        case 304: {
                            int readEnum = input.readEnum();
                            if (CallLogMsgOuterClass$CallLogMsg$IsValueEnum.forNumber(readEnum) == null) {
                                unknownFieldsBuilder.mergeVarintField(38, readEnum);
                            } else {
                                bitField1_ |= 16;
                                isRead_ = readEnum;
                            }
                            continue;
                        }
                        // Tag 7992 = (999 << 3) | 0 is a varint, read as an unsigned 32-bit value
                        // into an int.
                        case 7992: {
                            bitField1_ |= 32;
                            tailKey_ = input.readUInt32();
                            continue;
                        }
                        // Any other tag lands here and is kept as an unknown field. That includes
                        // a known field number sent with an unexpected wire type, since the cases
                        // match whole tags. mergeFieldFrom returns false for an end-group tag,
                        // which ends this message just as tag 0 does.
                        default: {
                            if (!unknownFieldsBuilder.mergeFieldFrom(tag, input)) {
                                done = 1;
                            }
                            continue;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // A protocol error is rethrown unchecked with this partly filled message
                    // attached, so the caller can see what was read before the failure.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    // Other I/O errors are first converted to the protocol exception type, keeping
                    // only their message text, and then wrapped the same way.
                    throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                }
            } catch (Throwable e) {
                // On any failure the list is frozen and the collected unknown fields are stored
                // before rethrowing. The attached partial message thus ends in the same state as a
                // normally finished one.
                if (appExtraColumns_.isModifiable()) {
                    appExtraColumns_.makeImmutable();
                }
                unknownFields = unknownFieldsBuilder.build();
                throw e;
            }
        }
        // Normal end: the list is frozen, so any later change has to copy it first, as MERGE_FROM
        // does. The unknown fields that writeTo and getSerializedSize read are stored here.
        if (appExtraColumns_.isModifiable()) {
            appExtraColumns_.makeImmutable();
        }
        unknownFields = unknownFieldsBuilder.build();
    }

    /**
     * Returns the one shared parser, creating it on first use through the GET_PARSER branch of
     * dynamicMethod.
     */
    public static com.google.protobuf.Parser<CallLogMsgOuterClass$CallLogMsg> getParser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Sets field 999 and its presence bit, so writeTo and getSerializedSize include it from then
     * on. Any int is accepted, and a negative one is written as its unsigned 32-bit form, which
     * takes five value bytes.
     */
    final void setTailKey(int tailKey) {
        bitField1_ |= 32;
        tailKey_ = tailKey;
    }

    /**
     * Parses a complete byte array with the parser that GET_PARSER hands out.
     */
    public static CallLogMsgOuterClass$CallLogMsg parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return (CallLogMsgOuterClass$CallLogMsg) DEFAULT_INSTANCE.getParserForType().parseFrom(bytes);
    }

    /**
     * Single dispatch point through which the protobuf-lite runtime performs per-type operations.
     * arg0 and arg1 matter only for the parse and merge cases, and hasTailKey is used only in
     * MERGE_FROM.
     */
    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0,
                             Object arg1) {
        int hasTailKey = 1;
        switch (method) {
            case PARSE_PARTIAL_FROM: {
                // arg0 is the input stream and arg1 the extension registry. The constructor
                // performs the whole parse.
                return new CallLogMsgOuterClass$CallLogMsg((com.google.protobuf.CodedInputStream) arg0, (com.google.protobuf.ExtensionRegistryLite) arg1);
            }
            case NEW_INSTANCE: {
                // Returns a new, empty message built the same way as DEFAULT_INSTANCE but as a
                // separate object.
                return new CallLogMsgOuterClass$CallLogMsg(com.google.protobuf.Internal.EMPTY_CODED_INPUT_STREAM, com.google.protobuf.ExtensionRegistryLite.getEmptyRegistry());
            }
            case IS_INITIALIZED: {
                // A non-null result reports the message as initialized. The code checks nothing
                // before returning it, so every instance counts as initialized.
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // Only the list needs freezing, because every other field is a primitive or a
                // String.
                appExtraColumns_.makeImmutable();
                return null;
            }
            case NEW_BUILDER: {
                return new CallLogMsgBuilder((byte) 0);
            }
            case MERGE_FROM: {
                // Copies into this message every field that is present in arg0. Merging
                // DEFAULT_INSTANCE is skipped outright, since it has no list entries, no presence
                // bits and no unknown fields.
                if (arg0 != DEFAULT_INSTANCE) {
                    CallLogMsgOuterClass$CallLogMsg other = (CallLogMsgOuterClass$CallLogMsg) arg0;
                    // If this list is empty, other's list is taken by reference without copying.
                    // Otherwise a frozen list is first copied into a modifiable one and other's
                    // elements are appended: [a] merged with [b, c] gives [a, b, c].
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
                    // For every scalar field, when other has the bit set, its value and bit
                    // overwrite this message's; when it does not, this message keeps its own
                    // value. So a present 0 in other replaces a nonzero value here.
                    boolean hasCallingTime = (other.bitField0_ & 1) == 1;
                    if (hasCallingTime) {
                        long callingTime = other.callingTime_;
                        bitField0_ |= 1;
                        callingTime_ = callingTime;
                    }
                    boolean hasTalkStartTime = (other.bitField0_ & 2) == 2;
                    if (hasTalkStartTime) {
                        long talkStartTime = other.talkStartTime_;
                        bitField0_ |= 2;
                        talkStartTime_ = talkStartTime;
                    }
                    boolean hasTalkEndTime = (other.bitField0_ & 4) == 4;
                    if (hasTalkEndTime) {
                        long talkEndTime = other.talkEndTime_;
                        bitField0_ |= 4;
                        talkEndTime_ = talkEndTime;
                    }
                    boolean hasTalkDuration = (other.bitField0_ & 8) == 8;
                    if (hasTalkDuration) {
                        int talkDuration = other.talkDuration_;
                        bitField0_ |= 8;
                        talkDuration_ = talkDuration;
                    }
                    // Enum values go through forNumber and back through getNumber, so a number
                    // outside the enum's range would become the enum's 0 constant, here NULL.
                    // Since parsing stores only accepted numbers, the round trip keeps parsed
                    // values unchanged.
                    boolean hasIsMuted = (other.bitField0_ & 16) == 16;
                    if (hasIsMuted) {
                        CallLogMsgOuterClass$CallLogMsg$IsValueEnum ive = CallLogMsgOuterClass$CallLogMsg$IsValueEnum.forNumber(other.isMuted_);
                        if (ive == null) {
                            ive = CallLogMsgOuterClass$CallLogMsg$IsValueEnum.NULL;
                        }
                        if (ive == null) {
                            throw new NullPointerException();
                        }
                        bitField0_ |= 16;
                        isMuted_ = ive.getNumber();
                    }
                    boolean hasIsMissed = (other.bitField0_ & 32) == 32;
                    if (hasIsMissed) {
                        CallLogMsgOuterClass$CallLogMsg$IsValueEnum ive = CallLogMsgOuterClass$CallLogMsg$IsValueEnum.forNumber(other.isMissed_);
                        if (ive == null) {
                            ive = CallLogMsgOuterClass$CallLogMsg$IsValueEnum.NULL;
                        }
                        if (ive == null) {
                            throw new NullPointerException();
                        }
                        bitField0_ |= 32;
                        isMissed_ = ive.getNumber();
                    }
                    boolean hasIsRejected = (other.bitField0_ & 64) == 64;
                    if (hasIsRejected) {
                        CallLogMsgOuterClass$CallLogMsg$IsValueEnum ive = CallLogMsgOuterClass$CallLogMsg$IsValueEnum.forNumber(other.isRejected_);
                        if (ive == null) {
                            ive = CallLogMsgOuterClass$CallLogMsg$IsValueEnum.NULL;
                        }
                        if (ive == null) {
                            throw new NullPointerException();
                        }
                        bitField0_ |= 64;
                        isRejected_ = ive.getNumber();
                    }
                    boolean hasIsExpired = (other.bitField0_ & 128) == 128;
                    if (hasIsExpired) {
                        CallLogMsgOuterClass$CallLogMsg$IsValueEnum ive = CallLogMsgOuterClass$CallLogMsg$IsValueEnum.forNumber(other.isExpired_);
                        if (ive == null) {
                            ive = CallLogMsgOuterClass$CallLogMsg$IsValueEnum.NULL;
                        }
                        if (ive == null) {
                            throw new NullPointerException();
                        }
                        bitField0_ |= 128;
                        isExpired_ = ive.getNumber();
                    }
                    boolean hasIsRecorder = (other.bitField0_ & 256) == 256;
                    if (hasIsRecorder) {
                        CallLogMsgOuterClass$CallLogMsg$IsValueEnum ive = CallLogMsgOuterClass$CallLogMsg$IsValueEnum.forNumber(other.isRecorder_);
                        if (ive == null) {
                            ive = CallLogMsgOuterClass$CallLogMsg$IsValueEnum.NULL;
                        }
                        if (ive == null) {
                            throw new NullPointerException();
                        }
                        bitField0_ |= 256;
                        isRecorder_ = ive.getNumber();
                    }
                    boolean hasIsMoving = (other.bitField0_ & 512) == 512;
                    if (hasIsMoving) {
                        CallLogMsgOuterClass$CallLogMsg$IsValueEnum ive = CallLogMsgOuterClass$CallLogMsg$IsValueEnum.forNumber(other.isMoving_);
                        if (ive == null) {
                            ive = CallLogMsgOuterClass$CallLogMsg$IsValueEnum.NULL;
                        }
                        if (ive == null) {
                            throw new NullPointerException();
                        }
                        bitField0_ |= 512;
                        isMoving_ = ive.getNumber();
                    }
                    boolean hasRole = (other.bitField0_ & 1024) == 1024;
                    if (hasRole) {
                        CallLogMsgOuterClass$CallLogMsg$RoleEnum re = CallLogMsgOuterClass$CallLogMsg$RoleEnum.forNumber(other.role_);
                        if (re == null) {
                            re = CallLogMsgOuterClass$CallLogMsg$RoleEnum.NULL_ROLE;
                        }
                        if (re == null) {
                            throw new NullPointerException();
                        }
                        bitField0_ |= 1024;
                        role_ = re.getNumber();
                    }
                    // String fields are copied by reference. Java Strings are immutable, so both
                    // messages can share the same object.
                    boolean hasUserPhoneNumber = (other.bitField0_ & 2048) == 2048;
                    if (hasUserPhoneNumber) {
                        bitField0_ |= 2048;
                        userPhoneNumber_ = other.userPhoneNumber_;
                    }
                    boolean hasUserOpName = (other.bitField0_ & 4096) == 4096;
                    if (hasUserOpName) {
                        CallLogMsgOuterClass$CallLogMsg$UserOpNameEnum uone = CallLogMsgOuterClass$CallLogMsg$UserOpNameEnum.forNumber(other.userOpName_);
                        if (uone == null) {
                            uone = CallLogMsgOuterClass$CallLogMsg$UserOpNameEnum.NULL_OP_NAME;
                        }
                        if (uone == null) {
                            throw new NullPointerException();
                        }
                        bitField0_ |= 4096;
                        userOpName_ = uone.getNumber();
                    }
                    boolean hasUserOpNameStr = (other.bitField0_ & 8192) == 8192;
                    if (hasUserOpNameStr) {
                        bitField0_ |= 8192;
                        userOpNameStr_ = other.userOpNameStr_;
                    }
                    boolean hasSimSlot = (other.bitField0_ & 16384) == 16384;
                    if (hasSimSlot) {
                        CallLogMsgOuterClass$CallLogMsg$SimSlotEnum sse = CallLogMsgOuterClass$CallLogMsg$SimSlotEnum.forNumber(other.simSlot_);
                        if (sse == null) {
                            sse = CallLogMsgOuterClass$CallLogMsg$SimSlotEnum.NULL_SIM_SLOT;
                        }
                        if (sse == null) {
                            throw new NullPointerException();
                        }
                        bitField0_ |= 16384;
                        simSlot_ = sse.getNumber();
                    }
                    boolean hasTargetPhoneNumber = (other.bitField0_ & 32768) == 32768;
                    if (hasTargetPhoneNumber) {
                        bitField0_ |= 32768;
                        targetPhoneNumber_ = other.targetPhoneNumber_;
                    }
                    boolean hasTargetName = (other.bitField0_ & 65536) == 65536;
                    if (hasTargetName) {
                        bitField0_ |= 65536;
                        targetName_ = other.targetName_;
                    }
                    boolean hasUserLongitudeCalling = (other.bitField0_ & 131072) == 131072;
                    if (hasUserLongitudeCalling) {
                        double userLongitudeCalling = other.userLongitudeCalling_;
                        bitField0_ |= 131072;
                        userLongitudeCalling_ = userLongitudeCalling;
                    }
                    boolean hasUserLatitudeCalling = (other.bitField0_ & 262144) == 262144;
                    if (hasUserLatitudeCalling) {
                        double userLatitudeCalling = other.userLatitudeCalling_;
                        bitField0_ |= 262144;
                        userLatitudeCalling_ = userLatitudeCalling;
                    }
                    boolean hasUserAccuracyCalling = (other.bitField0_ & 524288) == 524288;
                    if (hasUserAccuracyCalling) {
                        float userAccuracyCalling = other.userAccuracyCalling_;
                        bitField0_ |= 524288;
                        userAccuracyCalling_ = userAccuracyCalling;
                    }
                    boolean hasUserLongitudeStart = (other.bitField0_ & 1048576) == 1048576;
                    if (hasUserLongitudeStart) {
                        double userLongitudeStart = other.userLongitudeStart_;
                        bitField0_ |= 1048576;
                        userLongitudeStart_ = userLongitudeStart;
                    }
                    boolean hasUserLatitudeStart = (other.bitField0_ & 2097152) == 2097152;
                    if (hasUserLatitudeStart) {
                        double userLatitudeStart = other.userLatitudeStart_;
                        bitField0_ |= 2097152;
                        userLatitudeStart_ = userLatitudeStart;
                    }
                    boolean hasUserAccuracyStart = (other.bitField0_ & 4194304) == 4194304;
                    if (hasUserAccuracyStart) {
                        float userAccuracyStart = other.userAccuracyStart_;
                        bitField0_ |= 4194304;
                        userAccuracyStart_ = userAccuracyStart;
                    }
                    boolean hasUserLongitudeEnd = (other.bitField0_ & 8388608) == 8388608;
                    if (hasUserLongitudeEnd) {
                        double userLongitudeEnd = other.userLongitudeEnd_;
                        bitField0_ |= 8388608;
                        userLongitudeEnd_ = userLongitudeEnd;
                    }
                    boolean hasUserLatitudeEnd = (other.bitField0_ & 16777216) == 16777216;
                    if (hasUserLatitudeEnd) {
                        double userLatitudeEnd = other.userLatitudeEnd_;
                        bitField0_ |= 16777216;
                        userLatitudeEnd_ = userLatitudeEnd;
                    }
                    boolean hasUserAccuracyEnd = (other.bitField0_ & 33554432) == 33554432;
                    if (hasUserAccuracyEnd) {
                        float userAccuracyEnd = other.userAccuracyEnd_;
                        bitField0_ |= 33554432;
                        userAccuracyEnd_ = userAccuracyEnd;
                    }
                    boolean hasConferenceStartTime = (other.bitField0_ & 67108864) == 67108864;
                    if (hasConferenceStartTime) {
                        long conferenceStartTime = other.conferenceStartTime_;
                        bitField0_ |= 67108864;
                        conferenceStartTime_ = conferenceStartTime;
                    }
                    boolean hasRecordingStartTime = (other.bitField0_ & 134217728) == 134217728;
                    if (hasRecordingStartTime) {
                        long recordingStartTime = other.recordingStartTime_;
                        bitField0_ |= 134217728;
                        recordingStartTime_ = recordingStartTime;
                    }
                    boolean hasIsNewContact = (other.bitField0_ & 268435456) == 268435456;
                    if (hasIsNewContact) {
                        CallLogMsgOuterClass$CallLogMsg$IsValueEnum ive = CallLogMsgOuterClass$CallLogMsg$IsValueEnum.forNumber(other.isNewContact_);
                        if (ive == null) {
                            ive = CallLogMsgOuterClass$CallLogMsg$IsValueEnum.NULL;
                        }
                        if (ive == null) {
                            throw new NullPointerException();
                        }
                        bitField0_ |= 268435456;
                        isNewContact_ = ive.getNumber();
                    }
                    boolean hasIsDeleteUnknown = (other.bitField0_ & 536870912) == 536870912;
                    if (hasIsDeleteUnknown) {
                        CallLogMsgOuterClass$CallLogMsg$IsValueEnum ive = CallLogMsgOuterClass$CallLogMsg$IsValueEnum.forNumber(other.isDeleteUnknown_);
                        if (ive == null) {
                            ive = CallLogMsgOuterClass$CallLogMsg$IsValueEnum.NULL;
                        }
                        if (ive == null) {
                            throw new NullPointerException();
                        }
                        bitField0_ |= 536870912;
                        isDeleteUnknown_ = ive.getNumber();
                    }
                    boolean hasSerialNumber = (other.bitField0_ & 1073741824) == 1073741824;
                    if (hasSerialNumber) {
                        long serialNumber = other.serialNumber_;
                        bitField0_ |= 1073741824;
                        serialNumber_ = serialNumber;
                    }
                    // 0x80000000 as an int equals Integer.MIN_VALUE, so comparing the masked value
                    // with MIN_VALUE tests the sign bit that marks field 33 as present.
                    boolean hasLogCreateTimestamp = (other.bitField0_ & 0x80000000) == Integer.MIN_VALUE;
                    if (hasLogCreateTimestamp) {
                        long logCreateTimestamp = other.logCreateTimestamp_;
                        bitField0_ |= 0x80000000;
                        logCreateTimestamp_ = logCreateTimestamp;
                    }
                    boolean hasInCallUIVersion = (other.bitField1_ & 1) == 1;
                    if (hasInCallUIVersion) {
                        bitField1_ |= 1;
                        inCallUIVersion_ = other.inCallUIVersion_;
                    }
                    boolean hasIsFirstUpload = (other.bitField1_ & 2) == 2;
                    if (hasIsFirstUpload) {
                        CallLogMsgOuterClass$CallLogMsg$IsValueEnum ive = CallLogMsgOuterClass$CallLogMsg$IsValueEnum.forNumber(other.isFirstUpload_);
                        if (ive == null) {
                            ive = CallLogMsgOuterClass$CallLogMsg$IsValueEnum.NULL;
                        }
                        if (ive == null) {
                            throw new NullPointerException();
                        }
                        bitField1_ |= 2;
                        isFirstUpload_ = ive.getNumber();
                    }
                    boolean hasIsVoiceMail = (other.bitField1_ & 4) == 4;
                    if (hasIsVoiceMail) {
                        CallLogMsgOuterClass$CallLogMsg$IsValueEnum ive = CallLogMsgOuterClass$CallLogMsg$IsValueEnum.forNumber(other.isVoiceMail_);
                        if (ive == null) {
                            ive = CallLogMsgOuterClass$CallLogMsg$IsValueEnum.NULL;
                        }
                        if (ive == null) {
                            throw new NullPointerException();
                        }
                        bitField1_ |= 4;
                        isVoiceMail_ = ive.getNumber();
                    }
                    boolean hasHasPhotoId = (other.bitField1_ & 8) == 8;
                    if (hasHasPhotoId) {
                        CallLogMsgOuterClass$CallLogMsg$IsValueEnum ive = CallLogMsgOuterClass$CallLogMsg$IsValueEnum.forNumber(other.hasPhotoId_);
                        if (ive == null) {
                            ive = CallLogMsgOuterClass$CallLogMsg$IsValueEnum.NULL;
                        }
                        if (ive == null) {
                            throw new NullPointerException();
                        }
                        bitField1_ |= 8;
                        hasPhotoId_ = ive.getNumber();
                    }
                    boolean hasIsRead = (other.bitField1_ & 16) == 16;
                    if (hasIsRead) {
                        CallLogMsgOuterClass$CallLogMsg$IsValueEnum ive = CallLogMsgOuterClass$CallLogMsg$IsValueEnum.forNumber(other.isRead_);
                        if (ive == null) {
                            ive = CallLogMsgOuterClass$CallLogMsg$IsValueEnum.NULL;
                        }
                        if (ive == null) {
                            throw new NullPointerException();
                        }
                        bitField1_ |= 16;
                        isRead_ = ive.getNumber();
                    }
                    // hasTailKey starts at 1 and is cleared when other lacks bit 32 of bitField1_.
                    // When it stays set, setTailKey copies the value and sets the bit in this
                    // message.
                    if ((other.bitField1_ & 32) != 32) {
                        hasTailKey = 0;
                    }
                    if (hasTailKey != 0) {
                        setTailKey(other.tailKey_);
                    }
                    // Other's unknown fields, including enum numbers its parser rejected, are
                    // combined with this message's own.
                    mergeUnknownFields(other.unknownFields);
                }
                return this;
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: the first read of the volatile field skips the lock once
                // a parser exists. The second read inside the lock keeps two racing threads from
                // each creating and publishing their own parser.
                com.google.protobuf.Parser<CallLogMsgOuterClass$CallLogMsg> currentParser = parser;
                if (currentParser == null) {
                    synchronized (CallLogMsgOuterClass$CallLogMsg.class) {
                        currentParser = parser;
                        if (currentParser == null) {
                            com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<CallLogMsgOuterClass$CallLogMsg> newParser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            parser = newParser;
                            currentParser = newParser;
                        }
                    }
                }
                return currentParser;
            }
            default: {
                // Any other operation type is rejected with an exception.
                throw new UnsupportedOperationException();
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Each list element becomes its own length-delimited entry under field 1, before field 2.
        for (int i = 0; i < appExtraColumns_.size(); i++) {
            codedOutputStream.writeMessage(1, appExtraColumns_.get(i));
        }
        if ((bitField0_ & 1) == 1) {
            codedOutputStream.writeUInt64(2, callingTime_);
        }
        if ((bitField0_ & 2) == 2) {
            codedOutputStream.writeUInt64(3, talkStartTime_);
        }
        if ((bitField0_ & 4) == 4) {
            codedOutputStream.writeUInt64(4, talkEndTime_);
        }
        if ((bitField0_ & 8) == 8) {
            // Field 5 and field 999 go through writeUInt32, while enum fields go through writeEnum.
            // Both write varints, matching the parser's readUInt32 and readEnum.
            codedOutputStream.writeUInt32(5, talkDuration_);
        }
        if ((bitField0_ & 16) == 16) {
            codedOutputStream.writeEnum(6, isMuted_);
        }
        if ((bitField0_ & 32) == 32) {
            codedOutputStream.writeEnum(7, isMissed_);
        }
        if ((bitField0_ & 64) == 64) {
            codedOutputStream.writeEnum(8, isRejected_);
        }
        if ((bitField0_ & 128) == 128) {
            codedOutputStream.writeEnum(9, isExpired_);
        }
        if ((bitField0_ & 256) == 256) {
            codedOutputStream.writeEnum(10, isRecorder_);
        }
        if ((bitField0_ & 512) == 512) {
            codedOutputStream.writeEnum(11, isMoving_);
        }
        if ((bitField0_ & 1024) == 1024) {
            codedOutputStream.writeEnum(12, role_);
        }
        if ((bitField0_ & 2048) == 2048) {
            codedOutputStream.writeString(13, userPhoneNumber_);
        }
        if ((bitField0_ & 4096) == 4096) {
            codedOutputStream.writeEnum(14, userOpName_);
        }
        if ((bitField0_ & 8192) == 8192) {
            codedOutputStream.writeString(15, userOpNameStr_);
        }
        if ((bitField0_ & 16384) == 16384) {
            codedOutputStream.writeEnum(16, simSlot_);
        }
        if ((bitField0_ & 32768) == 32768) {
            codedOutputStream.writeString(17, targetPhoneNumber_);
        }
        if ((bitField0_ & 65536) == 65536) {
            codedOutputStream.writeString(18, targetName_);
        }
        if ((bitField0_ & 131072) == 131072) {
            codedOutputStream.writeDouble(19, userLongitudeCalling_);
        }
        if ((bitField0_ & 262144) == 262144) {
            codedOutputStream.writeDouble(20, userLatitudeCalling_);
        }
        if ((bitField0_ & 524288) == 524288) {
            codedOutputStream.writeFloat(21, userAccuracyCalling_);
        }
        if ((bitField0_ & 1048576) == 1048576) {
            codedOutputStream.writeDouble(22, userLongitudeStart_);
        }
        if ((bitField0_ & 2097152) == 2097152) {
            codedOutputStream.writeDouble(23, userLatitudeStart_);
        }
        if ((bitField0_ & 4194304) == 4194304) {
            codedOutputStream.writeFloat(24, userAccuracyStart_);
        }
        if ((bitField0_ & 8388608) == 8388608) {
            codedOutputStream.writeDouble(25, userLongitudeEnd_);
        }
        if ((bitField0_ & 16777216) == 16777216) {
            codedOutputStream.writeDouble(26, userLatitudeEnd_);
        }
        if ((bitField0_ & 33554432) == 33554432) {
            codedOutputStream.writeFloat(27, userAccuracyEnd_);
        }
        if ((bitField0_ & 67108864) == 67108864) {
            codedOutputStream.writeUInt64(28, conferenceStartTime_);
        }
        if ((bitField0_ & 134217728) == 134217728) {
            codedOutputStream.writeUInt64(29, recordingStartTime_);
        }
        if ((bitField0_ & 268435456) == 268435456) {
            codedOutputStream.writeEnum(30, isNewContact_);
        }
        if ((bitField0_ & 536870912) == 536870912) {
            codedOutputStream.writeEnum(31, isDeleteUnknown_);
        }
        if ((bitField0_ & 1073741824) == 1073741824) {
            codedOutputStream.writeUInt64(32, serialNumber_);
        }
        // Same sign-bit test for field 33 as in MERGE_FROM.
        if ((bitField0_ & 0x80000000) == Integer.MIN_VALUE) {
            codedOutputStream.writeUInt64(33, logCreateTimestamp_);
        }
        // From field 34 on, the presence tests read bitField1_, using the same bit values as
        // parsing.
        if ((bitField1_ & 1) == 1) {
            codedOutputStream.writeString(34, inCallUIVersion_);
        }
        if ((bitField1_ & 2) == 2) {
            codedOutputStream.writeEnum(35, isFirstUpload_);
        }
        if ((bitField1_ & 4) == 4) {
            codedOutputStream.writeEnum(36, isVoiceMail_);
        }
        if ((bitField1_ & 8) == 8) {
            codedOutputStream.writeEnum(37, hasPhotoId_);
        }
        if ((bitField1_ & 16) == 16) {
            codedOutputStream.writeEnum(38, isRead_);
        }
        if ((bitField1_ & 32) == 32) {
            codedOutputStream.writeUInt32(999, tailKey_);
        }
        unknownFields.writeTo(codedOutputStream);
    }

    @Override
    public final int getSerializedSize() {
        // memoizedSerializedSize is -1 until the first call, and afterwards the cached total is
        // returned at once. Nothing here resets it, so setTailKey or a merge must happen before
        // the first call for the cached size to match the output.
        int cached = memoizedSerializedSize;
        if (cached != -1) {
            return cached;
        }
        int size = 0;
        for (int index = 0; index < appExtraColumns_.size(); index++) {
            // Each element costs one tag byte, a varint length and the element's own size. For
            // example, an element of 5 bytes adds 1 + 1 + 5 = 7.
            size += CodedOutputStream.computeMessageSize(1, appExtraColumns_.get(index));
        }
        if ((bitField0_ & 1) == 1) {
            // Varint sizes depend on the value. A callingTime_ of 1000 needs two value bytes plus
            // one tag byte, 3 in all, while a present 0 still costs 2.
            size += CodedOutputStream.computeUInt64Size(2, callingTime_);
        }
        if ((bitField0_ & 2) == 2) {
            size += CodedOutputStream.computeUInt64Size(3, talkStartTime_);
        }
        if ((bitField0_ & 4) == 4) {
            size += CodedOutputStream.computeUInt64Size(4, talkEndTime_);
        }
        if ((bitField0_ & 8) == 8) {
            // Field 5 and field 999 use computeUInt32Size, matching writeUInt32. Enum fields use
            // computeEnumSize, matching writeEnum.
            size += CodedOutputStream.computeUInt32Size(5, talkDuration_);
        }
        if ((bitField0_ & 16) == 16) {
            // An enum value such as isMuted_ = 3 takes one tag byte and one value byte, 2 in
            // total.
            size += CodedOutputStream.computeEnumSize(6, isMuted_);
        }
        if ((bitField0_ & 32) == 32) {
            size += CodedOutputStream.computeEnumSize(7, isMissed_);
        }
        if ((bitField0_ & 64) == 64) {
            size += CodedOutputStream.computeEnumSize(8, isRejected_);
        }
        if ((bitField0_ & 128) == 128) {
            size += CodedOutputStream.computeEnumSize(9, isExpired_);
        }
        if ((bitField0_ & 256) == 256) {
            size += CodedOutputStream.computeEnumSize(10, isRecorder_);
        }
        if ((bitField0_ & 512) == 512) {
            size += CodedOutputStream.computeEnumSize(11, isMoving_);
        }
        if ((bitField0_ & 1024) == 1024) {
            size += CodedOutputStream.computeEnumSize(12, role_);
        }
        if ((bitField0_ & 2048) == 2048) {
            // A string adds its tag, a length varint and its UTF-8 bytes. For example, "abc" in
            // field 13 gives 1 + 1 + 3 = 5.
            size += CodedOutputStream.computeStringSize(13, userPhoneNumber_);
        }
        if ((bitField0_ & 4096) == 4096) {
            size += CodedOutputStream.computeEnumSize(14, userOpName_);
        }
        if ((bitField0_ & 8192) == 8192) {
            size += CodedOutputStream.computeStringSize(15, userOpNameStr_);
        }
        if ((bitField0_ & 16384) == 16384) {
            // Field 16 and every higher field need a two-byte tag, so simSlot_ = 2 costs 2 + 1 =
            // 3.
            size += CodedOutputStream.computeEnumSize(16, simSlot_);
        }
        if ((bitField0_ & 32768) == 32768) {
            size += CodedOutputStream.computeStringSize(17, targetPhoneNumber_);
        }
        if ((bitField0_ & 65536) == 65536) {
            size += CodedOutputStream.computeStringSize(18, targetName_);
        }
        if ((bitField0_ & 131072) == 131072) {
            // Double fields have a fixed size: for field 19 it is 2 tag bytes plus 8, or 10,
            // whatever the value.
            size += CodedOutputStream.computeDoubleSize(19, userLongitudeCalling_);
        }
        if ((bitField0_ & 262144) == 262144) {
            size += CodedOutputStream.computeDoubleSize(20, userLatitudeCalling_);
        }
        if ((bitField0_ & 524288) == 524288) {
            // Float fields are 2 tag bytes plus 4, or 6 in all.
            size += CodedOutputStream.computeFloatSize(21, userAccuracyCalling_);
        }
        if ((bitField0_ & 1048576) == 1048576) {
            size += CodedOutputStream.computeDoubleSize(22, userLongitudeStart_);
        }
        if ((bitField0_ & 2097152) == 2097152) {
            size += CodedOutputStream.computeDoubleSize(23, userLatitudeStart_);
        }
        if ((bitField0_ & 4194304) == 4194304) {
            size += CodedOutputStream.computeFloatSize(24, userAccuracyStart_);
        }
        if ((bitField0_ & 8388608) == 8388608) {
            size += CodedOutputStream.computeDoubleSize(25, userLongitudeEnd_);
        }
        if ((bitField0_ & 16777216) == 16777216) {
            size += CodedOutputStream.computeDoubleSize(26, userLatitudeEnd_);
        }
        if ((bitField0_ & 33554432) == 33554432) {
            size += CodedOutputStream.computeFloatSize(27, userAccuracyEnd_);
        }
        if ((bitField0_ & 67108864) == 67108864) {
            size += CodedOutputStream.computeUInt64Size(28, conferenceStartTime_);
        }
        if ((bitField0_ & 134217728) == 134217728) {
            size += CodedOutputStream.computeUInt64Size(29, recordingStartTime_);
        }
        if ((bitField0_ & 268435456) == 268435456) {
            size += CodedOutputStream.computeEnumSize(30, isNewContact_);
        }
        if ((bitField0_ & 536870912) == 536870912) {
            size += CodedOutputStream.computeEnumSize(31, isDeleteUnknown_);
        }
        if ((bitField0_ & 1073741824) == 1073741824) {
            size += CodedOutputStream.computeUInt64Size(32, serialNumber_);
        }
        if ((bitField0_ & 0x80000000) == Integer.MIN_VALUE) {
            size += CodedOutputStream.computeUInt64Size(33, logCreateTimestamp_);
        }
        if ((bitField1_ & 1) == 1) {
            size += CodedOutputStream.computeStringSize(34, inCallUIVersion_);
        }
        if ((bitField1_ & 2) == 2) {
            size += CodedOutputStream.computeEnumSize(35, isFirstUpload_);
        }
        if ((bitField1_ & 4) == 4) {
            size += CodedOutputStream.computeEnumSize(36, isVoiceMail_);
        }
        if ((bitField1_ & 8) == 8) {
            size += CodedOutputStream.computeEnumSize(37, hasPhotoId_);
        }
        if ((bitField1_ & 16) == 16) {
            size += CodedOutputStream.computeEnumSize(38, isRead_);
        }
        if ((bitField1_ & 32) == 32) {
            // Tag 7992 takes two bytes, so tailKey_ = 1 gives 3. A negative value is sized as
            // unsigned 32-bit, 5 value bytes and 7 in total.
            size += CodedOutputStream.computeUInt32Size(999, tailKey_);
        }
        // Unknown fields are counted last, as writeTo writes them, and the sum is cached before it
        // is returned.
        int total = size + unknownFields.getSerializedSize();
        memoizedSerializedSize = total;
        return total;
    }
}
