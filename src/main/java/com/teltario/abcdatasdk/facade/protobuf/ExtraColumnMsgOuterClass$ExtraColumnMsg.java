/*
 * A protobuf-lite message holding a column name, a single value, a repeated list of values and an
 * optional unsigned integer at field 999. The private constructor decodes it by reading tags until
 * the input ends, setting presence bits in bitField0_ and keeping unrecognized fields. The
 * GeneratedMessageLite runtime reaches that constructor through dynamicMethod's PARSE_PARTIAL_FROM
 * case, and DEFAULT_INSTANCE anchors parser(), newBuilder() and parseFrom. writeTo and
 * getSerializedSize emit only scalar fields whose presence bit is set, plus every list entry and
 * the kept unknown fields.
 */
package com.teltario.abcdatasdk.facade.protobuf;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.util.List;

public final class ExtraColumnMsgOuterClass$ExtraColumnMsg extends GeneratedMessageLite<ExtraColumnMsgOuterClass$ExtraColumnMsg, ExtraColumnMsgBuilder> implements ExtraColumnMsgOrBuilder   {
    /**
     * Built by parsing an empty stream, so every field keeps its default and no presence bit is
     * set.
     */
    static final ExtraColumnMsgOuterClass$ExtraColumnMsg DEFAULT_INSTANCE = new ExtraColumnMsgOuterClass$ExtraColumnMsg(com.google.protobuf.Internal.EMPTY_CODED_INPUT_STREAM, com.google.protobuf.ExtensionRegistryLite.getEmptyRegistry());
    private static volatile com.google.protobuf.Parser<ExtraColumnMsgOuterClass$ExtraColumnMsg> PARSER;
    private static final long serialVersionUID = 0L;
    String columnName_;
    String value_;
    com.google.protobuf.Internal.ProtobufList<String> valueList_;
    /**
     * Presence bits: 0x1 for columnName_, 0x2 for value_, 0x4 for tailKey_. valueList_ has no bit,
     * because an empty list simply writes nothing.
     */
    int bitField0_;
    private int tailKey_;

    private ExtraColumnMsgOuterClass$ExtraColumnMsg(final com.google.protobuf.CodedInputStream input, final com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
        this.columnName_ = "";
        this.value_ = "";
        this.valueList_ = GeneratedMessageLite.emptyProtobufList();
        this.tailKey_ = 0;
        final com.google.protobuf.UnknownFieldSetLite.Builder unknownFieldsBuilder = com.google.protobuf.UnknownFieldSetLite.newBuilder();
        boolean done = false;
        try {
            while (!done) {
                // A tag is the field number shifted left by three, OR'd with the wire type. For
                // example, 10 is field 1 with type 2 (length-delimited), 26 is field 3, and 7992
                // is 999 × 8 + 0 (varint). Tag 0 marks the end of input.
                final int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        done = true;
                        break;
                    }
                    case 10: {
                        final String columnName = input.readString();
                        this.bitField0_ |= 0x1;
                        this.columnName_ = columnName;
                        break;
                    }
                    case 18: {
                        final String value = input.readString();
                        this.bitField0_ |= 0x2;
                        this.value_ = value;
                        break;
                    }
                    case 26: {
                        final String listValue = input.readString();
                        // The list starts as the shared empty protobuf list, which cannot be
                        // modified, so the first entry swaps in a fresh mutable list.
                        if (!this.valueList_.isModifiable()) {
                            this.valueList_ = GeneratedMessageLite.newProtobufList();
                        }
                        this.valueList_.add(listValue);
                        break;
                    }
                    // field 999, varint
                    case 7992: {
                        this.bitField0_ |= 0x4;
                        this.tailKey_ = input.readUInt32();
                        break;
                    }
                    default: {
                        // mergeFieldFrom returns false on an end-group tag, which also stops the
                        // loop.
                        if (!unknownFieldsBuilder.mergeFieldFrom(tag, input)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        }
        catch (InvalidProtocolBufferException ex) {
            // A constructor cannot throw the checked exception, so it is wrapped, with the partly
            // filled message attached.
            throw new RuntimeException(ex.setUnfinishedMessage(this));
        }
        catch (IOException ex2) {
            throw new RuntimeException(new InvalidProtocolBufferException(ex2.getMessage()).setUnfinishedMessage(this));
        }
        finally {
            // This runs even when parsing fails, so the unfinished message still has a frozen list
            // and its unknown fields.
            if (this.valueList_.isModifiable()) {
                this.valueList_.makeImmutable();
            }
            this.unknownFields = unknownFieldsBuilder.build();
        }
    }

    public static com.google.protobuf.Parser<ExtraColumnMsgOuterClass$ExtraColumnMsg> parser() {
        return ExtraColumnMsgOuterClass$ExtraColumnMsg.DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Makes the list writable first, because it may be the shared immutable empty list or one
     * taken from another message.
     */
    static void addAllValueList(final ExtraColumnMsgOuterClass$ExtraColumnMsg message, final Iterable values) {
        message.ensureValueListIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(values, message.valueList_);
    }

    /**
     * Protobuf strings cannot be null. Setting the bit means the name is serialized even when it
     * is an empty string.
     */
    static void setColumnName(final ExtraColumnMsgOuterClass$ExtraColumnMsg message, final String columnName) {
        if (columnName == null) {
            throw new NullPointerException();
        }
        message.bitField0_ |= 0x1;
        message.columnName_ = columnName;
    }

    static void setValue(final ExtraColumnMsgOuterClass$ExtraColumnMsg message, final String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        message.bitField0_ |= 0x2;
        message.value_ = value;
    }

    /**
     * Copies a non-modifiable list before any write, so a list shared with the default instance or
     * a merged message is never changed in place.
     */
    final void ensureValueListIsMutable() {
        if (!this.valueList_.isModifiable()) {
            this.valueList_ = GeneratedMessageLite.newProtobufList(this.valueList_);
        }
    }

    public static ExtraColumnMsgBuilder newBuilder() {
        return ExtraColumnMsgOuterClass$ExtraColumnMsg.DEFAULT_INSTANCE.toBuilder();
    }

    final void setTailKey(final int tailKey) {
        this.bitField0_ |= 0x4;
        this.tailKey_ = tailKey;
    }

    public static ExtraColumnMsgOuterClass$ExtraColumnMsg parseFrom(final byte[] array) throws InvalidProtocolBufferException {
        return (ExtraColumnMsgOuterClass$ExtraColumnMsg)ExtraColumnMsgOuterClass$ExtraColumnMsg.DEFAULT_INSTANCE.getParserForType().parseFrom(array);
    }

    @Override
    protected final Object dynamicMethod(final MethodToInvoke method, final Object o, final Object o2) {
        switch (method) {
            default: {
                throw new UnsupportedOperationException();
            }
            case GET_DEFAULT_INSTANCE: {
                return ExtraColumnMsgOuterClass$ExtraColumnMsg.DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                this.valueList_.makeImmutable();
                return null;
            }
            case IS_INITIALIZED: {
                // A non-null result signals that the message is initialized. With no required
                // fields, there is nothing to check.
                return ExtraColumnMsgOuterClass$ExtraColumnMsg.DEFAULT_INSTANCE;
            }
            case NEW_BUILDER: {
                return new ExtraColumnMsgBuilder((byte)0);
            }
            case NEW_INSTANCE: {
                return new ExtraColumnMsgOuterClass$ExtraColumnMsg(com.google.protobuf.Internal.EMPTY_CODED_INPUT_STREAM, com.google.protobuf.ExtensionRegistryLite.getEmptyRegistry());
            }
            case MERGE_FROM: {
                // Merging the default instance changes nothing, so it returns early.
                if (o == ExtraColumnMsgOuterClass$ExtraColumnMsg.DEFAULT_INSTANCE) {
                    return this;
                }
                final ExtraColumnMsgOuterClass$ExtraColumnMsg other = (ExtraColumnMsgOuterClass$ExtraColumnMsg)o;
                if ((other.bitField0_ & 0x1) == 0x1) {
                    this.bitField0_ |= 0x1;
                    this.columnName_ = other.columnName_;
                }
                if ((other.bitField0_ & 0x2) == 0x2) {
                    this.bitField0_ |= 0x2;
                    this.value_ = other.value_;
                }
                // When this list is empty, it takes the other message's list by reference. Any
                // later write goes through ensureValueListIsMutable, which copies a non-modifiable
                // list first.
                if (!other.valueList_.isEmpty()) {
                    if (this.valueList_.isEmpty()) {
                        this.valueList_ = other.valueList_;
                    }
                    else {
                        this.ensureValueListIsMutable();
                        this.valueList_.addAll(other.valueList_);
                    }
                }
                // setTailKey also sets bit 0x4, so the merged value is serialized.
                if ((other.bitField0_ & 0x4) == 0x4) {
                    this.setTailKey(other.tailKey_);
                }
                this.mergeUnknownFields(other.unknownFields);
                return this;
            }
            case GET_PARSER: {
                // Double-checked lazy creation: the volatile PARSER field makes the one parser
                // built under the class lock visible to every thread.
                if (ExtraColumnMsgOuterClass$ExtraColumnMsg.PARSER == null) {
                    synchronized (ExtraColumnMsgOuterClass$ExtraColumnMsg.class) {
                        if (ExtraColumnMsgOuterClass$ExtraColumnMsg.PARSER == null) {
                            ExtraColumnMsgOuterClass$ExtraColumnMsg.PARSER = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<ExtraColumnMsgOuterClass$ExtraColumnMsg>(ExtraColumnMsgOuterClass$ExtraColumnMsg.DEFAULT_INSTANCE);
                        }
                    }
                }
                return ExtraColumnMsgOuterClass$ExtraColumnMsg.PARSER;
            }
            case PARSE_PARTIAL_FROM: {
                return new ExtraColumnMsgOuterClass$ExtraColumnMsg((com.google.protobuf.CodedInputStream)o, (com.google.protobuf.ExtensionRegistryLite)o2);
            }
        }
    }

    @Override
    public final void writeTo(final CodedOutputStream codedOutputStream) throws IOException {
        if ((this.bitField0_ & 0x1) == 0x1) {
            codedOutputStream.writeString(1, this.columnName_);
        }
        if ((this.bitField0_ & 0x2) == 0x2) {
            codedOutputStream.writeString(2, this.value_);
        }
        // Every entry is written under tag 3 in list order, empty strings included, so the parse
        // loop rebuilds the same list.
        for (int i = 0; i < this.valueList_.size(); ++i) {
            codedOutputStream.writeString(3, this.valueList_.get(i));
        }
        if ((this.bitField0_ & 0x4) == 0x4) {
            // Field 999 comes after the known fields, and unknown fields read during parsing are
            // appended last, so they round-trip.
            codedOutputStream.writeUInt32(999, this.tailKey_);
        }
        this.unknownFields.writeTo(codedOutputStream);
    }

    @Override
    public final int getSerializedSize() {
        // -1 means the size has not yet been computed for this instance.
        final int memoizedSerializedSize = super.memoizedSerializedSize;
        if (memoizedSerializedSize != -1) {
            return memoizedSerializedSize;
        }
        int l = 0;
        if ((this.bitField0_ & 0x1) == 0x1) {
            l += CodedOutputStream.computeStringSize(1, this.columnName_);
        }
        if ((this.bitField0_ & 0x2) == 0x2) {
            l += CodedOutputStream.computeStringSize(2, this.value_);
        }
        // The list's contribution is its payload sizes plus one tag byte each. For example,
        // ["ab","c"] gives (1+2) + (1+1) = 5 payload bytes plus 2 tag bytes, 7 in total.
        int n = 0;
        for (int i = 0; i < this.valueList_.size(); ++i) {
            n += CodedOutputStream.computeStringSizeNoTag(this.valueList_.get(i));
        }
        // one tag byte per repeated entry
        int n2 = l + n + this.valueList_.size() * 1;
        // Tag 7992 needs a two-byte varint, so a tailKey_ of 5 adds 2 + 1 = 3 bytes.
        if ((this.bitField0_ & 0x4) == 0x4) {
            n2 += CodedOutputStream.computeUInt32Size(999, this.tailKey_);
        }
        int by;
        super.memoizedSerializedSize = (by = n2 + super.unknownFields.getSerializedSize());
        return by;
    }

    public final String getColumnName() {
        return this.columnName_;
    }

    /**
     * Returns the backing list itself, not a copy.
     */
    public final List<String> getValueList() {
        return this.valueList_;
    }

    public final String getValue() {
        return this.value_;
    }
}
