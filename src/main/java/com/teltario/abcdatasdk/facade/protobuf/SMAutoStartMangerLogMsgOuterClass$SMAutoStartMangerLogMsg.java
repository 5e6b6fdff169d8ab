/*
 * Holds a protobuf-lite message with repeated extra-column sub-messages plus an optional boost
 * timestamp, location, serial number and field-999 tail key, and converts it to and from the wire
 * format. Parsing happens in the private constructor. dynamicMethod reaches that constructor
 * through its PARSE_PARTIAL_FROM and NEW_INSTANCE cases, and parser() and parseFrom reach
 * dynamicMethod through the shared DEFAULT_INSTANCE. Presence of each scalar and of location is
 * tracked in bitField0_. writeTo, getSerializedSize and MERGE_FROM all test the same bits, so a
 * value whose bit is clear is neither written, counted nor merged.
 */
package com.teltario.abcdatasdk.facade.protobuf;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public  final class SMAutoStartMangerLogMsgOuterClass$SMAutoStartMangerLogMsg extends
        GeneratedMessageLite<SMAutoStartMangerLogMsgOuterClass$SMAutoStartMangerLogMsg, SMAutoStartMangerLogMsgBuilder>
        implements SMAutoStartMangerLogMsgOrBuilder {

    private static final long serialVersionUID = 0L;
    /**
     * Built lazily by the GET_PARSER case; volatile so the double-checked lock there hands other
     * threads a fully constructed parser.
     */
    private static volatile com.google.protobuf.Parser<SMAutoStartMangerLogMsgOuterClass$SMAutoStartMangerLogMsg>
            PARSER;
    /**
     * Built by parsing an empty stream, so no field is present in it; parser(), parseFrom and the
     * MERGE_FROM shortcut all go through or compare against this one instance.
     */
    static final SMAutoStartMangerLogMsgOuterClass$SMAutoStartMangerLogMsg DEFAULT_INSTANCE = new SMAutoStartMangerLogMsgOuterClass$SMAutoStartMangerLogMsg(
            com.google.protobuf.Internal.EMPTY_CODED_INPUT_STREAM, com.google.protobuf.ExtensionRegistryLite.getEmptyRegistry());
    /**
     * Starts as the shared empty list. The constructor swaps in a fresh list on the first field-1
     * entry and freezes it when parsing ends, and MERGE_FROM may adopt another message's list
     * object instead of copying it.
     */
    private com.google.protobuf.Internal.ProtobufList<AppExtraColumnMsgOuterClass$AppExtraColumnMsg>
            appExtraColumns_ = emptyProtobufList();
    /**
     * Presence bits: 1 boostTimestamp_, 2 location_, 4 serialNumber_, 8 tailKey_.
     */
    private int bitField0_;
    private long boostTimestamp_ = 0L;
    /**
     * Null until field 3 is parsed or merged; read through getLocation, which substitutes the
     * default instance.
     */
    private LocationMsgOuterClass$LocationMsg location_;
    private long serialNumber_ = 0L;
    private int tailKey_ = 0;

    private SMAutoStartMangerLogMsgOuterClass$SMAutoStartMangerLogMsg(com.google.protobuf.CodedInputStream input,
                                                                com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
        // Records whether appExtraColumns_ has been replaced by a private list, so the shared
        // empty list is never added to and only an owned list is frozen in finally.
        boolean mutable_appExtraColumns_ = false;
        boolean done = false;
        com.google.protobuf.UnknownFieldSetLite.Builder unknownFieldsBuilder = com.google.protobuf.UnknownFieldSetLite.newBuilder();
        try {
            while (!done) {
                // A tag is the field number shifted left three bits plus the wire type, e.g. 26 =
                // 3<<3 | 2 for the length-delimited location and 7992 = 999<<3 for the varint tail
                // key; 0 means the input is exhausted.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        continue;
                    case 10: {
                        if (!mutable_appExtraColumns_) {
                            appExtraColumns_ = newProtobufList();
                            mutable_appExtraColumns_ = true;
                        }
                        appExtraColumns_.add(
                                input.readMessage(AppExtraColumnMsgOuterClass$AppExtraColumnMsg.parserForType(),
                                        extensionRegistry));
                        continue;
                    }
                    case 16: {
                        bitField0_ |= 1;
                        boostTimestamp_ = input.readUInt64();
                        continue;
                    }
                    case 26: {
                        // merge into an already present location
                        LocationMsgBuilder subBuilder = null;
                        // A repeated location is not simply overwritten: the earlier value becomes
                        // a builder and the newly read message is merged onto it with mergeFrom.
                        if (((bitField0_ & 2) == 2)) {
                            subBuilder = location_.toBuilder();
                        }
                        location_ = input.readMessage(LocationMsgOuterClass$LocationMsg.parser(),
                                extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(location_);
                            location_ = (LocationMsgOuterClass$LocationMsg) subBuilder.buildPartial();
                        }
                        bitField0_ |= 2;
                        continue;
                    }
                    case 32: {
                        bitField0_ |= 4;
                        serialNumber_ = input.readUInt64();
                        continue;
                    }
                    case 7992: {
                        // field 999 (tailKey)
                        bitField0_ |= 8;
                        tailKey_ = input.readUInt32();
                        continue;
                    }
                    default: {
                        // Any other field is kept in the unknown set so writeTo emits it again;
                        // mergeFieldFrom returns false on an end-group tag, which ends this
                        // message.
                        if (!unknownFieldsBuilder.mergeFieldFrom(tag, input)) {
                            done = true;
                        }
                        continue;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Parse failures are rethrown unchecked, carrying this partly filled message as the
            // unfinished message.
            throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (IOException e) {
            throw new RuntimeException(
                    new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
        } finally {
            // Runs on success and failure alike, so the list is frozen and unknown fields are
            // attached even when parsing stopped midway.
            if (mutable_appExtraColumns_) {
                appExtraColumns_.makeImmutable();
            }
            this.unknownFields = unknownFieldsBuilder.build();
        }
    }

    /**
     * Both static entry points go through the default instance, whose GET_PARSER case creates the
     * shared parser on first use.
     */
    public static com.google.protobuf.Parser<SMAutoStartMangerLogMsgOuterClass$SMAutoStartMangerLogMsg> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static SMAutoStartMangerLogMsgOuterClass$SMAutoStartMangerLogMsg parseFrom(
            byte[] data) throws InvalidProtocolBufferException {
        return (SMAutoStartMangerLogMsgOuterClass$SMAutoStartMangerLogMsg) DEFAULT_INSTANCE
                .getParserForType().parseFrom(data);
    }

    /**
     * Never returns null, so writeTo, getSerializedSize and MERGE_FROM can use the result
     * directly.
     */
    private LocationMsgOuterClass$LocationMsg getLocation() {
        return location_ == null ? LocationMsgOuterClass$LocationMsg.getDefaultInstance()
                : location_;
    }

    /**
     * Sets the value and its presence bit together; MERGE_FROM uses it for field 999.
     */
    final void setTailKey(int value) {
        bitField0_ |= 8;
        tailKey_ = value;
    }

    /**
     * Single dispatch point the protobuf-lite runtime calls for parsing, instance creation,
     * builders, merging and parser lookup; a method kind with no case falls through to
     * UnsupportedOperationException.
     */
    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg1,
                                            Object arg2) {
        switch (method) {
            case PARSE_PARTIAL_FROM: {
                return new SMAutoStartMangerLogMsgOuterClass$SMAutoStartMangerLogMsg(
                        (com.google.protobuf.CodedInputStream) arg1, (com.google.protobuf.ExtensionRegistryLite) arg2);
            }
            case NEW_INSTANCE: {
                return new SMAutoStartMangerLogMsgOuterClass$SMAutoStartMangerLogMsg(
                        com.google.protobuf.Internal.EMPTY_CODED_INPUT_STREAM, com.google.protobuf.ExtensionRegistryLite.getEmptyRegistry());
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                appExtraColumns_.makeImmutable();
                return null;
            }
            case NEW_BUILDER: {
                return new SMAutoStartMangerLogMsgBuilder((byte) 0);
            }
            case MERGE_FROM:
                // Merging the default instance changes nothing since it has nothing present;
                // otherwise columns are appended, and every field whose bit is set in other
                // overwrites this one and sets the same bit here.
                if (arg1 != DEFAULT_INSTANCE) {
                    SMAutoStartMangerLogMsgOuterClass$SMAutoStartMangerLogMsg other = (SMAutoStartMangerLogMsgOuterClass$SMAutoStartMangerLogMsg) arg1;
                    if (!other.appExtraColumns_.isEmpty()) {
                        // An empty list here is replaced by other's list object itself, not a
                        // copy; a non-empty but frozen list is copied first so addAll can modify
                        // it.
                        if (appExtraColumns_.isEmpty()) {
                            appExtraColumns_ = other.appExtraColumns_;
                        } else {
                            if (!appExtraColumns_.isModifiable()) {
                                appExtraColumns_ =
                                        newProtobufList(appExtraColumns_);
                            }
                            appExtraColumns_.addAll(other.appExtraColumns_);
                        }
                    }
                    if (((other.bitField0_ & 1) == 1)) {
                        boostTimestamp_ = other.boostTimestamp_;
                        bitField0_ |= 1;
                    }
                    if (((other.bitField0_ & 2) == 2)) {
                        LocationMsgOuterClass$LocationMsg otherLocation = other.getLocation();
                        // An existing non-default location is merged with other's through a new
                        // builder; a null or default one is simply replaced by other's instance.
                        if (location_ != null && location_ != LocationMsgOuterClass$LocationMsg.getDefaultInstance()) {
                            location_ = (LocationMsgOuterClass$LocationMsg)
                                    ((LocationMsgBuilder) LocationMsgOuterClass$LocationMsg.newBuilder(this.location_)
                                            .mergeFrom(otherLocation)).buildPartial();
                        } else {
                            location_ = otherLocation;
                        }
                        bitField0_ |= 2;
                    }
                    if (((other.bitField0_ & 4) == 4)) {
                        serialNumber_ = other.serialNumber_;
                        bitField0_ |= 4;
                    }
                    if (((other.bitField0_ & 8) == 8)) {
                        setTailKey(other.tailKey_);
                    }
                    mergeUnknownFields(other.unknownFields);
                }
                return this;

            case GET_PARSER: {
                // The second null test inside the class lock stops two threads that both saw null
                // from each creating a parser.
                if (PARSER == null) {
                    synchronized (SMAutoStartMangerLogMsgOuterClass$SMAutoStartMangerLogMsg.class) {
                        if (PARSER == null) {
                            PARSER =
                                    new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
        }
        throw new UnsupportedOperationException();
    }

    @Override
    public final void writeTo(CodedOutputStream output)
            throws IOException {
        // Fields go out in ascending field-number order, followed by the unknown fields kept from
        // parsing.
        for (int i = 0; i < appExtraColumns_.size(); i++) {
            output.writeMessage(1, appExtraColumns_.get(i));
        }
        if (((bitField0_ & 1) == 1)) {
            output.writeUInt64(2, boostTimestamp_);
        }
        if (((bitField0_ & 2) == 2)) {
            output.writeMessage(3, getLocation());
        }
        if (((bitField0_ & 4) == 4)) {
            output.writeUInt64(4, serialNumber_);
        }
        if (((bitField0_ & 8) == 8)) {
            output.writeUInt32(999, tailKey_);
        }
        unknownFields.writeTo(output);
    }

    @Override
    public final int getSerializedSize() {
        // -1 means not yet computed; the first call stores the total in memoizedSerializedSize and
        // later calls return it without recounting.
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        for (int i = 0; i < appExtraColumns_.size(); i++) {
            size += CodedOutputStream.computeMessageSize(1, appExtraColumns_.get(i));
        }
        if (((bitField0_ & 1) == 1)) {
            // Each term is tag size plus value size, e.g. a boost timestamp of 300 costs 1 tag
            // byte plus a 2-byte varint, 3 in all.
            size += CodedOutputStream.computeUInt64Size(2, boostTimestamp_);
        }
        if (((bitField0_ & 2) == 2)) {
            size += CodedOutputStream.computeMessageSize(3, getLocation());
        }
        if (((bitField0_ & 4) == 4)) {
            size += CodedOutputStream.computeUInt64Size(4, serialNumber_);
        }
        if (((bitField0_ & 8) == 8)) {
            // Field 999's tag 7992 needs two varint bytes, so a tail key of 5 adds 2 + 1 = 3.
            size += CodedOutputStream.computeUInt32Size(999, tailKey_);
        }
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }
}
