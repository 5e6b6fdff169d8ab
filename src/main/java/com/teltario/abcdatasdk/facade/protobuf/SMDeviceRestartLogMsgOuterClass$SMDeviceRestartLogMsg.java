/*
 * Holds one device-restart record as a protobuf lite message: a repeated list of nested
 * extra-column messages, five optional scalar and string fields, and a field numbered 999. The
 * private constructor reads wire tags from a CodedInputStream into the fields and sets a presence
 * bit in bitField0_ for each scalar field it sees. writeTo and getSerializedSize emit or measure
 * only fields whose bit is set, then the kept unknown fields, so the two must stay in step.
 * dynamicMethod is the single entry the protobuf runtime calls to parse, build, merge and fetch
 * the parser; parseFrom and parser() reach it through a lazily created parser backed by
 * DEFAULT_INSTANCE.
 */
package com.teltario.abcdatasdk.facade.protobuf;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class SMDeviceRestartLogMsgOuterClass$SMDeviceRestartLogMsg extends
        GeneratedMessageLite<SMDeviceRestartLogMsgOuterClass$SMDeviceRestartLogMsg, SMDeviceRestartLogMsgBuilder> implements SMDeviceRestartLogMsgOrBuilder {
    
    /**
     * Presence bits: 1 firstBootTimestamp, 2 fingerprint, 4 versionRelease, 8 bootReason, 16
     * serialNumber, 32 tailKey; the repeated list has no bit and is judged by its size.
     */
    private int bitField0_;
    public static final int APPEXTRACOLUMNS_FIELD_NUMBER = 1;
    /**
     * Starts as the shared empty list and is swapped for a modifiable one only when the first
     * entry is parsed or merged.
     */
    private com.google.protobuf.Internal.ProtobufList<AppExtraColumnMsgOuterClass$AppExtraColumnMsg> appExtraColumns_;
    public static final int FIRSTBOOTTIMESTAMP_FIELD_NUMBER = 2;
    private long firstBootTimestamp_;
    public static final int FINGERPRINT_FIELD_NUMBER = 3;
    private String fingerprint_;
    public static final int VERSIONRELEASE_FIELD_NUMBER = 4;
    private String versionRelease_;
    public static final int BOOTREASON_FIELD_NUMBER = 5;
    private String bootReason_;
    public static final int SERIALNUMBER_FIELD_NUMBER = 6;
    private long serialNumber_;
    public static final int TAILKEY_FIELD_NUMBER = 999;
    private int tailKey_;
    /**
     * Built by parsing an empty stream, so every field holds its default and no presence bit is
     * set; it is the parser's prototype and the no-op marker in merging.
     */
    static final SMDeviceRestartLogMsgOuterClass$SMDeviceRestartLogMsg DEFAULT_INSTANCE = new SMDeviceRestartLogMsgOuterClass$SMDeviceRestartLogMsg(
            com.google.protobuf.Internal.EMPTY_CODED_INPUT_STREAM, com.google.protobuf.ExtensionRegistryLite.getEmptyRegistry());
    /**
     * Volatile so the double-checked creation in GET_PARSER publishes a fully built parser to
     * other threads.
     */
    private static volatile com.google.protobuf.Parser<SMDeviceRestartLogMsgOuterClass$SMDeviceRestartLogMsg> PARSER;
    private static final long serialVersionUID = 0;

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // Each entry goes out as its own field-1 record in list order; an empty list writes
        // nothing.
        for (int i = 0; i < this.appExtraColumns_.size(); i++) {
            output.writeMessage(APPEXTRACOLUMNS_FIELD_NUMBER, this.appExtraColumns_.get(i));
        }
        // Writing depends on the bit, not the value, so a parsed zero is written again while a
        // never-set field is left out.
        if ((this.bitField0_ & 1) == 1) {
            output.writeUInt64(FIRSTBOOTTIMESTAMP_FIELD_NUMBER, this.firstBootTimestamp_);
        }
        if ((this.bitField0_ & 2) == 2) {
            output.writeString(FINGERPRINT_FIELD_NUMBER, this.fingerprint_);
        }
        if ((this.bitField0_ & 4) == 4) {
            output.writeString(VERSIONRELEASE_FIELD_NUMBER, this.versionRelease_);
        }
        if ((this.bitField0_ & 8) == 8) {
            output.writeString(BOOTREASON_FIELD_NUMBER, this.bootReason_);
        }
        if ((this.bitField0_ & 16) == 16) {
            output.writeUInt64(SERIALNUMBER_FIELD_NUMBER, this.serialNumber_);
        }
        if ((this.bitField0_ & 32) == 32) {
            output.writeUInt32(TAILKEY_FIELD_NUMBER, this.tailKey_);
        }
        // Unknown fields kept from parsing go out after the known ones, so a round trip keeps
        // them.
        this.unknownFields.writeTo(output);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            // Parsing is done by the private constructor below.
            case PARSE_PARTIAL_FROM:
                return new SMDeviceRestartLogMsgOuterClass$SMDeviceRestartLogMsg((com.google.protobuf.CodedInputStream) arg0,
                        (com.google.protobuf.ExtensionRegistryLite) arg1);
            case NEW_INSTANCE:
                return new SMDeviceRestartLogMsgOuterClass$SMDeviceRestartLogMsg(com.google.protobuf.Internal.EMPTY_CODED_INPUT_STREAM,
                        com.google.protobuf.ExtensionRegistryLite.getEmptyRegistry());
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // Only the list needs freezing; strings and primitives cannot be changed in place.
                this.appExtraColumns_.makeImmutable();
                return null;
            case NEW_BUILDER:
                return new SMDeviceRestartLogMsgBuilder((byte) 0);
            case MERGE_FROM:
                // Merging the default instance is skipped because it has no set bits and an empty
                // list.
                if (arg0 != DEFAULT_INSTANCE) {
                    SMDeviceRestartLogMsgOuterClass$SMDeviceRestartLogMsg other = (SMDeviceRestartLogMsgOuterClass$SMDeviceRestartLogMsg) arg0;
                    if (!other.appExtraColumns_.isEmpty()) {
                        // An empty target takes the other list by reference; otherwise the target
                        // is copied into a modifiable list if needed and the other entries
                        // appended, e.g. [a] merged with [b, c] gives [a, b, c].
                        if (this.appExtraColumns_.isEmpty()) {
                            this.appExtraColumns_ = other.appExtraColumns_;
                        } else {
                            if (!this.appExtraColumns_.isModifiable()) {
                                this.appExtraColumns_ = newProtobufList(this.appExtraColumns_);
                            }
                            this.appExtraColumns_.addAll(other.appExtraColumns_);
                        }
                    }
                    // Only fields present in the other message overwrite this one, so an absent
                    // field there leaves this value as it was.
                    if ((other.bitField0_ & 1) == 1) {
                        this.bitField0_ |= 1;
                        this.firstBootTimestamp_ = other.firstBootTimestamp_;
                    }
                    if ((other.bitField0_ & 2) == 2) {
                        this.bitField0_ |= 2;
                        this.fingerprint_ = other.fingerprint_;
                    }
                    if ((other.bitField0_ & 4) == 4) {
                        this.bitField0_ |= 4;
                        this.versionRelease_ = other.versionRelease_;
                    }
                    if ((other.bitField0_ & 8) == 8) {
                        this.bitField0_ |= 8;
                        this.bootReason_ = other.bootReason_;
                    }
                    if ((other.bitField0_ & 16) == 16) {
                        this.bitField0_ |= 16;
                        this.serialNumber_ = other.serialNumber_;
                    }
                    if ((other.bitField0_ & 32) == 32) {
                        // setTailKey sets bit 32 and the value, the same as the inline steps
                        // above.
                        setTailKey(other.tailKey_);
                    }
                    mergeUnknownFields(other.unknownFields);
                }
                return this;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Checked again inside the lock so two threads racing here build only one parser.
                if (PARSER == null) {
                    synchronized (SMDeviceRestartLogMsgOuterClass$SMDeviceRestartLogMsg.class) {
                        if (PARSER == null) {
                            PARSER = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final int getSerializedSize() {
        // -1 marks the size as not yet computed; once cached, a later field change would not be
        // reflected.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        // Each term below matches one write in writeTo, with the same presence tests.
        int size2 = 0;
        for (int i = 0; i < this.appExtraColumns_.size(); i++) {
            size2 += CodedOutputStream.computeMessageSize(APPEXTRACOLUMNS_FIELD_NUMBER, this.appExtraColumns_.get(i));
        }
        if ((this.bitField0_ & 1) == 1) {
            size2 += CodedOutputStream.computeUInt64Size(FIRSTBOOTTIMESTAMP_FIELD_NUMBER, this.firstBootTimestamp_);
        }
        if ((this.bitField0_ & 2) == 2) {
            size2 += CodedOutputStream.computeStringSize(FINGERPRINT_FIELD_NUMBER, this.fingerprint_);
        }
        if ((this.bitField0_ & 4) == 4) {
            size2 += CodedOutputStream.computeStringSize(VERSIONRELEASE_FIELD_NUMBER, this.versionRelease_);
        }
        if ((this.bitField0_ & 8) == 8) {
            size2 += CodedOutputStream.computeStringSize(BOOTREASON_FIELD_NUMBER, this.bootReason_);
        }
        if ((this.bitField0_ & 16) == 16) {
            size2 += CodedOutputStream.computeUInt64Size(SERIALNUMBER_FIELD_NUMBER, this.serialNumber_);
        }
        if ((this.bitField0_ & 32) == 32) {
            size2 += CodedOutputStream.computeUInt32Size(TAILKEY_FIELD_NUMBER, this.tailKey_);
        }
        // Counted because writeTo also writes the unknown fields.
        size2 += this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = size2;
        return size2;
    }

    /**
     * Goes through the shared parser, which ends in the PARSE_PARTIAL_FROM branch; malformed bytes
     * raise InvalidProtocolBufferException.
     */
    public static SMDeviceRestartLogMsgOuterClass$SMDeviceRestartLogMsg parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (SMDeviceRestartLogMsgOuterClass$SMDeviceRestartLogMsg) DEFAULT_INSTANCE.getParserForType().parseFrom(data);
    }

    public static com.google.protobuf.Parser<SMDeviceRestartLogMsgOuterClass$SMDeviceRestartLogMsg> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Package-private setter that marks tailKey present through bit 32.
     */
    final void setTailKey(int value) {
        this.bitField0_ |= 32;
        this.tailKey_ = value;
    }

    private SMDeviceRestartLogMsgOuterClass$SMDeviceRestartLogMsg(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
        // Defaults are set before reading so fields absent from the input keep them.
        this.appExtraColumns_ = emptyProtobufList();
        this.firstBootTimestamp_ = 0;
        this.fingerprint_ = "";
        this.versionRelease_ = "";
        this.bootReason_ = "";
        this.serialNumber_ = 0;
        this.tailKey_ = 0;
        boolean done = false;
        com.google.protobuf.UnknownFieldSetLite.Builder unknownFieldsBuilder = com.google.protobuf.UnknownFieldSetLite.newBuilder();
        while (!done) {
            try {
                try {
                    boolean nextDone;
                    // A tag is field number shifted left by 3 plus wire type; 0 means the input
                    // has ended.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            nextDone = true;
                            break;
                        // 10 = 1<<3 | 2: field 1, length-delimited nested message.
                        case 10:
                            // The shared empty list cannot take entries, so a fresh list is made
                            // on the first one.
                            if (!this.appExtraColumns_.isModifiable()) {
                                this.appExtraColumns_ = newProtobufList();
                            }
                            this.appExtraColumns_.add(input.readMessage(AppExtraColumnMsgOuterClass$AppExtraColumnMsg.parserForType(), extensionRegistry));
                            nextDone = done;
                            break;
                        // 16 = 2<<3 | 0: field 2 as a varint.
                        case 16:
                            this.bitField0_ |= 1;
                            this.firstBootTimestamp_ = input.readUInt64();
                            nextDone = done;
                            break;
                        // 26, 34 and 42 are fields 3, 4 and 5 as length-delimited strings; the bit
                        // is set only after the read succeeds.
                        case 26:
                            String readString = input.readString();
                            this.bitField0_ |= 2;
                            this.fingerprint_ = readString;
                            nextDone = done;
                            break;
                        case 34:
                            readString = input.readString();
                            this.bitField0_ |= 4;
                            this.versionRelease_ = readString;
                            nextDone = done;
                            break;
                        case 42:
                            readString = input.readString();
                            this.bitField0_ |= 8;
                            this.bootReason_ = readString;
                            nextDone = done;
                            break;
                        // 48 = 6<<3 | 0: field 6 as a varint.
                        case 48:
                            this.bitField0_ |= 16;
                            this.serialNumber_ = input.readUInt64();
                            nextDone = done;
                            break;
                        // 7992 = 999<<3 | 0: field 999 as a varint.
                        case 7992:
                            this.bitField0_ |= 32;
                            this.tailKey_ = input.readUInt32();
                            nextDone = done;
                            break;
                        default:
                            // Unrecognised tags are kept in the builder; a false result, as for an
                            // end-group tag, stops the loop.
                            if (!unknownFieldsBuilder.mergeFieldFrom(tag, input)) {
                                nextDone = true;
                                break;
                            }
                            nextDone = done;
                            break;
                    }
                    done = nextDone;
                } catch (InvalidProtocolBufferException e) {
                    // Parse errors leave as unchecked exceptions that carry the partly filled
                    // message.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException ioException) {
                    throw new RuntimeException(new InvalidProtocolBufferException(ioException.getMessage()).setUnfinishedMessage(this));
                }
            } catch (Throwable t) {
                // On failure the list is frozen and unknown fields stored before rethrowing, so
                // the partial message is left in its finished form.
                if (this.appExtraColumns_.isModifiable()) {
                    this.appExtraColumns_.makeImmutable();
                }
                this.unknownFields = unknownFieldsBuilder.build();
                throw t;
            }
        }
        // After a clean end the list is frozen so the message is immutable once built.
        if (this.appExtraColumns_.isModifiable()) {
            this.appExtraColumns_.makeImmutable();
        }
        this.unknownFields = unknownFieldsBuilder.build();
    }
}
