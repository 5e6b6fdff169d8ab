package com.teltario.abcdatasdk.facade.protobuf;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite$MethodToInvoke;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.util.List;

/**
 * Lite protobuf message with column name (field 1), value (field 2), a repeated string list (field
 * 3) and an int at field 999.
 */
public final class ExtraColumnMsgOuterClass$ExtraColumnMsg extends GeneratedMessageLite<ExtraColumnMsgOuterClass$ExtraColumnMsg, ExtraColumnMsgBuilder> implements ExtraColumnMsgOrBuilder   {
    /**
     * Built from an empty input, so the shared default has empty strings, an empty list and no
     * presence bits set.
     */
    static final ExtraColumnMsgOuterClass$ExtraColumnMsg DEFAULT_INSTANCE = new ExtraColumnMsgOuterClass$ExtraColumnMsg(com.google.protobuf.m.avq, com.google.protobuf.i.vv());
    private static volatile com.google.protobuf.v<ExtraColumnMsgOuterClass$ExtraColumnMsg> PARSER;
    private static final long serialVersionUID = 0L;
    String columnName_;
    String value_;
    com.google.protobuf.p<String> valueList_;
    /**
     * Presence bits: 0x1 column name, 0x2 value, 0x4 field 999; only fields with their bit set are
     * written.
     */
    int bitField0_;
    private int tailKey_;

    private ExtraColumnMsgOuterClass$ExtraColumnMsg(final com.google.protobuf.g input, final com.google.protobuf.i extensionRegistry) {
        this.columnName_ = "";
        this.value_ = "";
        this.valueList_ = GeneratedMessageLite.vC();
        this.tailKey_ = 0;
        final com.google.protobuf.ab unknownFieldsBuilder = com.google.protobuf.aa.vY();
        boolean done = false;
        try {
            while (!done) {
                // Tag is field number shifted left three bits plus wire type, e.g. field 3
                // length-delimited gives 3*8+2 = 26.
                final int tag = input.ve();
                switch (tag) {
                    // Tag 0 marks end of input.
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
                        // The initial list is shared and immutable, so a mutable one replaces it
                        // before the first add.
                        if (!this.valueList_.uY()) {
                            this.valueList_ = GeneratedMessageLite.vB();
                        }
                        this.valueList_.add(listValue);
                        break;
                    }
                    // field 999, varint
                    case 7992: {
                        this.bitField0_ |= 0x4;
                        this.tailKey_ = input.vl();
                        break;
                    }
                    default: {
                        // Unrecognised fields are kept so they survive re-serialisation; a false
                        // return ends parsing.
                        if (!unknownFieldsBuilder.a(tag, input)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        }
        catch (InvalidProtocolBufferException ex) {
            // Parse failures are rethrown unchecked, carrying this partly read message.
            throw new RuntimeException(ex.c(this));
        }
        catch (IOException ex2) {
            throw new RuntimeException(new InvalidProtocolBufferException(ex2.getMessage()).c(this));
        }
        finally {
            // Runs even on failure, so the list is frozen and unknown fields are attached whatever
            // was read.
            if (this.valueList_.uY()) {
                this.valueList_.uZ();
            }
            this.unknownFields = unknownFieldsBuilder.wc();
        }
    }

    public static com.google.protobuf.v<ExtraColumnMsgOuterClass$ExtraColumnMsg> parser() {
        return ExtraColumnMsgOuterClass$ExtraColumnMsg.DEFAULT_INSTANCE.vw();
    }

    static void access$3000(final ExtraColumnMsgOuterClass$ExtraColumnMsg message, final Iterable values) {
        message.ensureValueListIsMutable();
        // The list is copied before appending, so a frozen list is never changed.
        com.google.protobuf.a.a(values, message.valueList_);
    }

    static void access$3100(final ExtraColumnMsgOuterClass$ExtraColumnMsg message, final String columnName) {
        // Null is rejected here because a presence bit would otherwise mark a null string.
        if (columnName == null) {
            throw new NullPointerException();
        }
        message.bitField0_ |= 0x1;
        message.columnName_ = columnName;
    }

    static void access$3200(final ExtraColumnMsgOuterClass$ExtraColumnMsg message, final String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        message.bitField0_ |= 0x2;
        message.value_ = value;
    }

    final void ensureValueListIsMutable() {
        if (!this.valueList_.uY()) {
            // Copies a frozen list rather than changing it in place, since other messages may
            // share it.
            this.valueList_ = GeneratedMessageLite.j(this.valueList_);
        }
    }

    public static ExtraColumnMsgBuilder newBuilder() {
        return ExtraColumnMsgOuterClass$ExtraColumnMsg.DEFAULT_INSTANCE.vy();
    }

    final void setTailKey(final int tailKey) {
        this.bitField0_ |= 0x4;
        this.tailKey_ = tailKey;
    }

    public static ExtraColumnMsgOuterClass$ExtraColumnMsg parseFrom(final byte[] array) throws InvalidProtocolBufferException {
        return (ExtraColumnMsgOuterClass$ExtraColumnMsg)ExtraColumnMsgOuterClass$ExtraColumnMsg.DEFAULT_INSTANCE.vw().U(array);
    }

    @Override
    protected final Object a(final GeneratedMessageLite$MethodToInvoke method, final Object o, final Object o2) {
        switch (method) {
            default: {
                throw new UnsupportedOperationException();
            }
            case GET_DEFAULT_INSTANCE: {
                return ExtraColumnMsgOuterClass$ExtraColumnMsg.DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // Freezes the list so later writes go through the copying path.
                this.valueList_.uZ();
                return null;
            }
            case IS_INITIALIZED: {
                return ExtraColumnMsgOuterClass$ExtraColumnMsg.DEFAULT_INSTANCE;
            }
            case NEW_BUILDER: {
                return new ExtraColumnMsgBuilder((byte)0);
            }
            case NEW_INSTANCE: {
                return new ExtraColumnMsgOuterClass$ExtraColumnMsg(com.google.protobuf.m.avq, com.google.protobuf.i.vv());
            }
            case MERGE_FROM: {
                // Merging the default adds nothing, so this returns at once.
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
                // An empty list takes the other list by reference; a non-empty one is copied
                // before appending.
                if (!other.valueList_.isEmpty()) {
                    if (this.valueList_.isEmpty()) {
                        this.valueList_ = other.valueList_;
                    }
                    else {
                        this.ensureValueListIsMutable();
                        this.valueList_.addAll(other.valueList_);
                    }
                }
                if ((other.bitField0_ & 0x4) == 0x4) {
                    // Goes through setTailKey so the presence bit is set with the value.
                    this.setTailKey(other.tailKey_);
                }
                // Unknown fields are merged too.
                this.a(other.unknownFields);
                return this;
            }
            case GET_PARSER: {
                // Double-checked lock on a volatile field builds one parser only, even under
                // concurrent first calls.
                if (ExtraColumnMsgOuterClass$ExtraColumnMsg.PARSER == null) {
                    synchronized (ExtraColumnMsgOuterClass$ExtraColumnMsg.class) {
                        if (ExtraColumnMsgOuterClass$ExtraColumnMsg.PARSER == null) {
                            ExtraColumnMsgOuterClass$ExtraColumnMsg.PARSER = new com.google.protobuf.k<ExtraColumnMsgOuterClass$ExtraColumnMsg>(ExtraColumnMsgOuterClass$ExtraColumnMsg.DEFAULT_INSTANCE);
                        }
                    }
                }
                return ExtraColumnMsgOuterClass$ExtraColumnMsg.PARSER;
            }
            case PARSE_PARTIAL_FROM: {
                return new ExtraColumnMsgOuterClass$ExtraColumnMsg((com.google.protobuf.g)o, (com.google.protobuf.i)o2);
            }
        }
    }

    @Override
    public final void a(final CodedOutputStream codedOutputStream) throws IOException {
        // Fields are written in field-number order, with unknown fields last.
        if ((this.bitField0_ & 0x1) == 0x1) {
            codedOutputStream.k(1, this.columnName_);
        }
        if ((this.bitField0_ & 0x2) == 0x2) {
            codedOutputStream.k(2, this.value_);
        }
        for (int i = 0; i < this.valueList_.size(); ++i) {
            codedOutputStream.k(3, this.valueList_.get(i));
        }
        if ((this.bitField0_ & 0x4) == 0x4) {
            // Field 999 is written as a varint; a two-byte tag follows from 999 being above 15.
            codedOutputStream.C(999, this.tailKey_);
        }
        this.unknownFields.a(codedOutputStream);
    }

    @Override
    public final int by() {
        final int memoizedSerializedSize = super.memoizedSerializedSize;
        // -1 means not yet computed; the result is cached because the message is not changed after
        // being built.
        if (memoizedSerializedSize != -1) {
            return memoizedSerializedSize;
        }
        int l = 0;
        if ((this.bitField0_ & 0x1) == 0x1) {
            l += CodedOutputStream.l(1, this.columnName_);
        }
        if ((this.bitField0_ & 0x2) == 0x2) {
            l += CodedOutputStream.l(2, this.value_);
        }
        int n = 0;
        for (int i = 0; i < this.valueList_.size(); ++i) {
            n += CodedOutputStream.gU(this.valueList_.get(i));
        }
        // one tag byte per repeated entry
        int n2 = l + n + this.valueList_.size() * 1;
        if ((this.bitField0_ & 0x4) == 0x4) {
            n2 += CodedOutputStream.G(999, this.tailKey_);
        }
        int by;
        super.memoizedSerializedSize = (by = n2 + super.unknownFields.by());
        return by;
    }

    public final String getColumnName() {
        return this.columnName_;
    }

    /**
     * Returns the stored list itself; after parsing or MAKE_IMMUTABLE it is frozen.
     */
    public final List<String> getValueList() {
        return this.valueList_;
    }

    public final String getValue() {
        return this.value_;
    }
}
