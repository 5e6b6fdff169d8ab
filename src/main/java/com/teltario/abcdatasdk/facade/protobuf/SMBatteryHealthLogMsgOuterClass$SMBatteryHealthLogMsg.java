/*
 * Holds a protobuf-lite battery health message with repeated extra-column sub-messages plus an
 * optional change timestamp, state-of-health integer, IsValueEnum flag, serial number and
 * field-999 tail key. The private constructor parses a stream and is reached through
 * dynamicMethod, which parser() and parseFrom call via DEFAULT_INSTANCE. Presence of each scalar
 * is kept in bitField0_. writeTo, getSerializedSize and MERGE_FROM consult those bits, so a field
 * is written or merged only when its bit is set.
 */
package com.teltario.abcdatasdk.facade.protobuf;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class SMBatteryHealthLogMsgOuterClass$SMBatteryHealthLogMsg
        extends GeneratedMessageLite<SMBatteryHealthLogMsgOuterClass$SMBatteryHealthLogMsg,
        SMBatteryHealthLogMsgBuilder>
        implements SMBatteryHealthLogMsgOrBuilder {

    private static final long serialVersionUID = 0L;
    /**
     * Created lazily in GET_PARSER; volatile so the double-checked lock publishes a fully built
     * parser to every thread.
     */
    private static volatile com.google.protobuf.Parser<SMBatteryHealthLogMsgOuterClass$SMBatteryHealthLogMsg>
            PARSER;
    /**
     * Parsed from an empty stream, so all its scalars are zero and no presence bit is set; it is
     * the identity that MERGE_FROM skips.
     */
    static final SMBatteryHealthLogMsgOuterClass$SMBatteryHealthLogMsg DEFAULT_INSTANCE = new SMBatteryHealthLogMsgOuterClass$SMBatteryHealthLogMsg(
            com.google.protobuf.Internal.EMPTY_CODED_INPUT_STREAM, com.google.protobuf.ExtensionRegistryLite.getEmptyRegistry());
    /**
     * Begins as the shared empty list and is only replaced, never appended to, until the
     * constructor or MERGE_FROM installs a list that may be modified.
     */
    private com.google.protobuf.Internal.ProtobufList<AppExtraColumnMsgOuterClass$AppExtraColumnMsg>
            appExtraColumns_ = emptyProtobufList();
    private int batterySoh_;
    /**
     * Presence bits: 1 healthChangeTimestamp_, 2 batterySoh_, 4 isInit_, 8 serialNumber_, 16
     * tailKey_.
     */
    private int bitField0_;
    private long healthChangeTimestamp_;
    /**
     * Stores the raw IsValueEnum number rather than the constant, so writeTo can pass it straight
     * to writeEnum.
     */
    private int isInit_;
    private long serialNumber_;
    private int tailKey_;

    private SMBatteryHealthLogMsgOuterClass$SMBatteryHealthLogMsg(com.google.protobuf.CodedInputStream input,
                                                                com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
        // Each scalar starts at zero, the value it keeps when its tag never appears in the input.
        this.healthChangeTimestamp_ = 0L;
        this.batterySoh_ = 0;
        this.isInit_ = 0;
        this.serialNumber_ = 0L;
        this.tailKey_ = 0;
        boolean mutable_appExtraColumns_ = false;
        com.google.protobuf.UnknownFieldSetLite.Builder unknownFieldsBuilder = com.google.protobuf.UnknownFieldSetLite.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                // Tags 10, 16, 24, 32 and 40 are fields 1 to 5 (field<<3 | wire type, 2 for the
                // list and 0 for varints), 7992 is field 999 as a varint, and 0 signals end of
                // input.
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10:
                        if (!mutable_appExtraColumns_) {
                            appExtraColumns_ = newProtobufList();
                            mutable_appExtraColumns_ = true;
                        }
                        appExtraColumns_.add(input
                                .readMessage(AppExtraColumnMsgOuterClass$AppExtraColumnMsg.parserForType(),
                                        extensionRegistry));
                        break;
                    case 16:
                        bitField0_ |= 1;
                        healthChangeTimestamp_ = input.readUInt64();
                        break;
                    case 24:
                        bitField0_ |= 2;
                        batterySoh_ = input.readInt32();
                        break;
                    case 32:
                        // An unrecognised number such as 9 leaves bit 4 clear and isInit_
                        // untouched, yet is still emitted again by unknownFields.writeTo.
                        int rawValue = input.readEnum();
                        SMBatteryHealthLogMsgOuterClass$SMBatteryHealthLogMsg$IsValueEnum value = SMBatteryHealthLogMsgOuterClass$SMBatteryHealthLogMsg$IsValueEnum
                                .forNumber(rawValue);
                        if (value == null) {
                            // unrecognised enum values are kept as unknown fields
                            unknownFieldsBuilder.mergeVarintField(4, rawValue);
                            break;
                        } else {
                            bitField0_ |= 4;
                            isInit_ = rawValue;
                            break;
                        }
                    case 40:
                        bitField0_ |= 8;
                        serialNumber_ = input.readUInt64();
                        break;
                    case 7992:
                        // field 999 (tailKey)
                        bitField0_ |= 16;
                        tailKey_ = input.readUInt32();
                        break;
                    default:
                        // Unlisted fields are preserved in the unknown set; a false result means
                        // an end-group tag was met, which stops the loop.
                        if (!unknownFieldsBuilder.mergeFieldFrom(tag, input)) {
                            done = true;
                            break;
                        } else {
                            break;
                        }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Errors surface as unchecked exceptions that carry this half-parsed message as the
            // unfinished message.
            throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (IOException e) {
            throw new RuntimeException(
                    new InvalidProtocolBufferException(e.getMessage())
                            .setUnfinishedMessage(this));
        } finally {
            // Executed whether parsing succeeded or threw, so the owned list is always frozen and
            // unknownFields always set.
            if (mutable_appExtraColumns_) {
                appExtraColumns_.makeImmutable();
            }
            this.unknownFields = unknownFieldsBuilder.build();
        }
    }

    /**
     * Both static entry points obtain the parser from the default instance, creating it on first
     * use.
     */
    public static com.google.protobuf.Parser<SMBatteryHealthLogMsgOuterClass$SMBatteryHealthLogMsg> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static SMBatteryHealthLogMsgOuterClass$SMBatteryHealthLogMsg parseFrom(
            byte[] data) throws InvalidProtocolBufferException {
        return (SMBatteryHealthLogMsgOuterClass$SMBatteryHealthLogMsg) DEFAULT_INSTANCE
                .getParserForType().parseFrom(data);
    }

    /**
     * Keeps value and presence bit in step; MERGE_FROM calls it for field 999.
     */
    final void setTailKey(int value) {
        this.bitField0_ |= 16;
        this.tailKey_ = value;
    }

    /**
     * The protobuf-lite runtime routes parsing, instance creation, builders, merging and parser
     * lookup through here; a method kind with no case reaches UnsupportedOperationException.
     */
    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case PARSE_PARTIAL_FROM:
                return new SMBatteryHealthLogMsgOuterClass$SMBatteryHealthLogMsg(
                        (com.google.protobuf.CodedInputStream) arg0, (com.google.protobuf.ExtensionRegistryLite) arg1);
            case NEW_INSTANCE:
                return new SMBatteryHealthLogMsgOuterClass$SMBatteryHealthLogMsg(
                        com.google.protobuf.Internal.EMPTY_CODED_INPUT_STREAM, com.google.protobuf.ExtensionRegistryLite.getEmptyRegistry());
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                this.appExtraColumns_.makeImmutable();
                return null;
            case NEW_BUILDER:
                return new SMBatteryHealthLogMsgBuilder((byte) 0);
            case MERGE_FROM:
                // Merging the default instance is a no-op; otherwise columns are appended, and
                // each field present in other overwrites this one and marks it present here.
                if (arg0 != DEFAULT_INSTANCE) {
                    SMBatteryHealthLogMsgOuterClass$SMBatteryHealthLogMsg other =
                            (SMBatteryHealthLogMsgOuterClass$SMBatteryHealthLogMsg) arg0;
                    if (!other.appExtraColumns_.isEmpty()) {
                        // An empty list here is replaced by other's list object, sharing it; a
                        // non-empty frozen list is copied first so addAll can change it.
                        if (this.appExtraColumns_.isEmpty()) {
                            this.appExtraColumns_ = other.appExtraColumns_;
                        } else {
                            if (!this.appExtraColumns_.isModifiable()) {
                                this.appExtraColumns_ =
                                        newProtobufList(this.appExtraColumns_);
                            }
                            this.appExtraColumns_.addAll(other.appExtraColumns_);
                        }
                    }
                    if ((other.bitField0_ & 1) == 1) {
                        long healthChangeTimestamp = other.healthChangeTimestamp_;
                        this.bitField0_ |= 1;
                        this.healthChangeTimestamp_ = healthChangeTimestamp;
                    }
                    if ((other.bitField0_ & 2) == 2) {
                        int batterySoh = other.batterySoh_;
                        this.bitField0_ |= 2;
                        this.batterySoh_ = batterySoh;
                    }
                    // Other's stored number goes back through forNumber, and a number it does not
                    // know becomes NULL, so 0 is stored here instead.
                    if ((other.bitField0_ & 4) == 4) {
                        SMBatteryHealthLogMsgOuterClass$SMBatteryHealthLogMsg$IsValueEnum isInit =
                                SMBatteryHealthLogMsgOuterClass$SMBatteryHealthLogMsg$IsValueEnum
                                        .forNumber(other.isInit_);
                        if (isInit == null) {
                            isInit = SMBatteryHealthLogMsgOuterClass$SMBatteryHealthLogMsg$IsValueEnum.NULL;
                        }
                        if (isInit == null) {
                            throw new NullPointerException();
                        }
                        this.bitField0_ |= 4;
                        this.isInit_ = isInit.getNumber();
                    }
                    if ((other.bitField0_ & 8) == 8) {
                        long serialNumber = other.serialNumber_;
                        this.bitField0_ |= 8;
                        this.serialNumber_ = serialNumber;
                    }
                    if ((other.bitField0_ & 16) == 16) {
                        setTailKey(other.tailKey_);
                    }
                    mergeUnknownFields(other.unknownFields);
                }
                return this;
            case GET_PARSER:
                // Re-checked under the class lock so two threads that both saw null create only
                // one parser.
                if (PARSER == null) {
                    synchronized (SMBatteryHealthLogMsgOuterClass$SMBatteryHealthLogMsg.class) {
                        if (PARSER == null) {
                            PARSER =
                                    new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
        }
        throw new UnsupportedOperationException();
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // Fields are written in ascending field-number order, then the unknown fields kept from
        // parsing.
        for (int i = 0; i < this.appExtraColumns_.size(); i++) {
            output.writeMessage(1, this.appExtraColumns_.get(i));
        }
        if ((this.bitField0_ & 1) == 1) {
            output.writeUInt64(2, this.healthChangeTimestamp_);
        }
        if ((this.bitField0_ & 2) == 2) {
            output.writeInt32(3, this.batterySoh_);
        }
        if ((this.bitField0_ & 4) == 4) {
            output.writeEnum(4, this.isInit_);
        }
        if ((this.bitField0_ & 8) == 8) {
            output.writeUInt64(5, this.serialNumber_);
        }
        if ((this.bitField0_ & 16) == 16) {
            output.writeUInt32(999, this.tailKey_);
        }
        this.unknownFields.writeTo(output);
    }

    @Override
    public final int getSerializedSize() {
        // -1 marks the size as not yet counted; once computed it is cached in
        // memoizedSerializedSize and returned directly on later calls.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        for (int i = 0; i < this.appExtraColumns_.size(); i++) {
            size += CodedOutputStream.computeMessageSize(1, this.appExtraColumns_.get(i));
        }
        if ((this.bitField0_ & 1) == 1) {
            size += CodedOutputStream.computeUInt64Size(2, this.healthChangeTimestamp_);
        }
        if ((this.bitField0_ & 2) == 2) {
            // An int32 value is encoded as a sign-extended varint, so a negative batterySoh_ costs
            // 1 tag byte plus 10 value bytes, while 95 costs 1 + 1 = 2.
            size += CodedOutputStream.computeInt32Size(3, this.batterySoh_);
        }
        if ((this.bitField0_ & 4) == 4) {
            size += CodedOutputStream.computeEnumSize(4, this.isInit_);
        }
        if ((this.bitField0_ & 8) == 8) {
            size += CodedOutputStream.computeUInt64Size(5, this.serialNumber_);
        }
        if ((this.bitField0_ & 16) == 16) {
            // Field 999's tag 7992 takes two varint bytes, so a tail key of 5 adds 2 + 1 = 3.
            size += CodedOutputStream.computeUInt32Size(999, this.tailKey_);
        }
        size += this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }
}
