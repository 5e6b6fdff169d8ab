/*
 * Represents a protobuf-lite message with a column name, a single value, a repeated list of
 * strings and a field numbered 999. The private constructor parses it and writeTo writes it. The
 * column name, the value and field 999 use bits 1, 2 and 4 of bitField0_. The list has no bit and
 * counts as present when it is not empty. valueList_ starts as the shared empty list, is replaced
 * by a modifiable list when elements arrive, and is frozen after parsing or by MAKE_IMMUTABLE.
 * Unknown fields are kept and written last.
 */
package com.teltario.abcdatasdk.facade.protobuf;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSetLite;
import com.google.protobuf.Internal;

import java.io.IOException;

public final class AppExtraColumnMsgOuterClass$AppExtraColumnMsg extends GeneratedMessageLite<AppExtraColumnMsgOuterClass$AppExtraColumnMsg, AppExtraColumnMsgBuilder> implements AppExtraColumnMsgOrBuilder {
    private static final long serialVersionUID = 0;
    /**
     * Each tag 26 (field 3, length-delimited) appends one string, so three such entries give a
     * three-element list in wire order. Scalar fields keep their last value.
     */
    private AppExtraColumnMsgOuterClass$AppExtraColumnMsg(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        this.columnName_ = "";
        this.value_ = "";
        this.valueList_ = GeneratedMessageLite.emptyProtobufList();
        this.tailKey_ = 0;
        UnknownFieldSetLite.Builder unknownFieldsBuilder = UnknownFieldSetLite.newBuilder();
        boolean done = false;
        while (!done) {
            try {
                try {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            String readString = input.readString();
                            this.bitField0_ |= 1;
                            this.columnName_ = readString;
                            break;
                        case 18:
                            String readString2 = input.readString();
                            this.bitField0_ |= 2;
                            this.value_ = readString2;
                            break;
                        case 26:
                            String readString3 = input.readString();
                            // The first element swaps in a new modifiable list instead of adding
                            // to the shared empty one.
                            if (!this.valueList_.isModifiable()) {
                                this.valueList_ = GeneratedMessageLite.newProtobufList();
                            }
                            this.valueList_.add(readString3);
                            break;
                        case 7992:
                            // field 999
                            this.bitField0_ |= 4;
                            this.tailKey_ = input.readUInt32();
                            break;
                        default:
                            // mergeFieldFrom keeps any other field as unknown and returns false on
                            // an end-group tag, which ends parsing just as tag 0 does.
                            done = !unknownFieldsBuilder.mergeFieldFrom(tag, input) ? true : done;
                            break;
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e2) {
                    throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                }
            } catch (Throwable e) {
                // The list is frozen even on failure, so the partial message attached to the
                // exception holds an unmodifiable list like a finished one.
                if (this.valueList_.isModifiable()) {
                    this.valueList_.makeImmutable();
                }
                this.unknownFields = unknownFieldsBuilder.build();
                throw e;
            }
        }
        if (this.valueList_.isModifiable()) {
            this.valueList_.makeImmutable();
        }
        this.unknownFields = unknownFieldsBuilder.build();
    }

    public static Parser<AppExtraColumnMsgOuterClass$AppExtraColumnMsg> parserForType() {
        return defaultInstance.getParserForType();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_BUILDER:
                return new AppExtraColumnMsgBuilder((byte) 0);
            case IS_INITIALIZED:
                return defaultInstance;
            case MAKE_IMMUTABLE:
                // Only the list needs freezing; the scalar fields have no mutable state of their
                // own.
                this.valueList_.makeImmutable();
                return null;
            case GET_DEFAULT_INSTANCE:
                return defaultInstance;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (AppExtraColumnMsgOuterClass$AppExtraColumnMsg.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(defaultInstance);
                        }
                    }
                }
                return PARSER;
            case NEW_INSTANCE:
                return new AppExtraColumnMsgOuterClass$AppExtraColumnMsg(Internal.EMPTY_CODED_INPUT_STREAM, ExtensionRegistryLite.getEmptyRegistry());
            case PARSE_PARTIAL_FROM:
                return new AppExtraColumnMsgOuterClass$AppExtraColumnMsg((CodedInputStream) arg0, (ExtensionRegistryLite) arg1);
            // Scalars are copied only when their bit is set in arg0, and the list is appended:
            // ["a"] merged with ["b","c"] becomes ["a","b","c"]. When this list is empty, it takes
            // arg0's list object itself rather than copying it.
            case MERGE_FROM:
                if (arg0 != defaultInstance) {
                    AppExtraColumnMsgOuterClass$AppExtraColumnMsg accountMsgLite = (AppExtraColumnMsgOuterClass$AppExtraColumnMsg) arg0;
                    boolean hasField = (accountMsgLite.bitField0_ & 1) == 1;
                    if (hasField) {
                        this.bitField0_ |= 1;
                        this.columnName_ = accountMsgLite.columnName_;
                    }
                    hasField = (accountMsgLite.bitField0_ & 2) == 2;
                    if (hasField) {
                        this.bitField0_ |= 2;
                        this.value_ = accountMsgLite.value_;
                    }
                    if (!accountMsgLite.valueList_.isEmpty()) {
                        if (this.valueList_.isEmpty()) {
                            this.valueList_ = accountMsgLite.valueList_;
                        } else {
                            // A frozen list is first copied into a new modifiable one, so neither
                            // arg0's list nor the shared empty list is altered by addAll.
                            if (!this.valueList_.isModifiable()) {
                                this.valueList_ = GeneratedMessageLite.newProtobufList(this.valueList_);
                            }
                            this.valueList_.addAll(accountMsgLite.valueList_);
                        }
                    }
                    hasField = (accountMsgLite.bitField0_ & 4) == 4;
                    if (hasField) {
                        int tailKey = accountMsgLite.tailKey_;
                        this.bitField0_ |= 4;
                        this.tailKey_ = tailKey;
                    }
                    mergeUnknownFields(accountMsgLite.unknownFields);
                }
                return this;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        if ((this.bitField0_ & 1) == 1) {
            codedOutputStream.writeString(1, this.columnName_);
        }
        if ((this.bitField0_ & 2) == 2) {
            codedOutputStream.writeString(2, this.value_);
        }
        // Each element is written as its own field 3 entry, in list order, between field 2 and
        // field 999. An empty list writes nothing.
        for (int i = 0; i < this.valueList_.size(); i++) {
            codedOutputStream.writeString(3, this.valueList_.get(i));
        }
        if ((this.bitField0_ & 4) == 4) {
            codedOutputStream.writeUInt32(999, this.tailKey_);
        }
        this.unknownFields.writeTo(codedOutputStream);
    }

    /**
     * Caches the total in memoizedSerializedSize, where -1 means not yet computed, so later calls
     * skip the work.
     */
    @Override
    public final int getSerializedSize() {
        int size;
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        if ((this.bitField0_ & 1) == 1) {
            size = CodedOutputStream.computeStringSize(1, this.columnName_) + 0;
        } else {
            size = 0;
        }
        if ((this.bitField0_ & 2) == 2) {
            size += CodedOutputStream.computeStringSize(2, this.value_);
        }
        i = 0;
        for (int i2 = 0; i2 < this.valueList_.size(); i2++) {
            // For example, ["ab", "c"] gives 3 + 2 = 5 bytes of lengths and data, so with tags the
            // list costs 7.
            i = CodedOutputStream.computeStringSizeNoTag(this.valueList_.get(i2)) + i;
        }
        // one tag byte per repeated element
        i = (size + i) + (this.valueList_.size() * 1);
        if ((this.bitField0_ & 4) == 4) {
            // The 999 tag is 7992, above 127, so it takes two bytes; a tailKey of 5 adds 3 bytes
            // in all.
            i += CodedOutputStream.computeUInt32Size(999, this.tailKey_);
        }
        i = i + this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = i;
        return i;
    }

    static final AppExtraColumnMsgOuterClass$AppExtraColumnMsg defaultInstance = new AppExtraColumnMsgOuterClass$AppExtraColumnMsg(Internal.EMPTY_CODED_INPUT_STREAM, ExtensionRegistryLite.getEmptyRegistry());
    private static volatile Parser<AppExtraColumnMsgOuterClass$AppExtraColumnMsg> PARSER;
    /**
     * Presence bits: 1 is column name, 2 is value and 4 is the field numbered 999. The list has no
     * bit.
     */
    private int bitField0_;
    private String columnName_;
    private String value_;
    private Internal.ProtobufList<String> valueList_;
    private int tailKey_;
}
