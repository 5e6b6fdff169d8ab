/*
 * Represents a protobuf-lite message with two strings and an unsigned 64-bit number, and reads and
 * writes its wire form by hand. Parsing happens in the private constructor: the parser reaches it
 * through PARSE_PARTIAL_FROM, and NEW_INSTANCE and defaultInstance call it with an empty stream.
 * bitField0_ records which fields were set. writeTo, getSerializedSize and MERGE_FROM act on those
 * bits rather than on field values. Fields it does not know are kept in unknownFields and written
 * back after the known ones.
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

public final class AccountMsg$AccountListMsg extends GeneratedMessageLite<AccountMsg$AccountListMsg, AccountListMsgBuilder> implements AccountListMsgOrBuilder {
    private static final long serialVersionUID = 0;
    /**
     * Reads tags until tag 0 marks the end, storing each known field and setting its bit. A field
     * seen twice keeps its last value. A tag is the field number times 8 plus the wire type, so 10
     * is field 1 length-delimited, 18 is field 2 and 24 is field 3 as a varint.
     */
    private AccountMsg$AccountListMsg(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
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
                            this.name_ = readString;
                            break;
                        case 18:
                            String readString2 = input.readString();
                            this.bitField0_ |= 2;
                            this.type_ = readString2;
                            break;
                        case 24:
                            this.bitField0_ |= 4;
                            this.timestamp_ = input.readUInt64();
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
                    // Both kinds of failure leave as unchecked exceptions that carry this partly
                    // filled message.
                    throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                }
            } catch (Throwable e) {
                // unknownFields is stored before rethrowing, so the partial message attached to
                // the exception holds the unknown fields read so far.
                this.unknownFields = unknownFieldsBuilder.build();
                throw e;
            }
        }
        this.unknownFields = unknownFieldsBuilder.build();
    }

    /**
     * Changes msg in place. A null name throws before the bit is touched, so msg is left as it
     * was. Setting "" still sets bit 1, so writeTo emits field 1 as a tag byte and a zero length,
     * two bytes in all.
     */
    static void setName(AccountMsg$AccountListMsg msg, String name) {
        if (name == null) {
            throw new NullPointerException();
        }
        msg.bitField0_ |= 1;
        msg.name_ = name;
    }

    static void setType(AccountMsg$AccountListMsg msg, String type) {
        if (type == null) {
            throw new NullPointerException();
        }
        msg.bitField0_ |= 2;
        msg.type_ = type;
    }

    public static AccountMsg$AccountListMsg parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (AccountMsg$AccountListMsg) defaultInstance.getParserForType().parseFrom(data);
    }

    public static AccountListMsgBuilder newBuilder() {
        return defaultInstance.toBuilder();
    }

    public static Parser<AccountMsg$AccountListMsg> parserForType() {
        return defaultInstance.getParserForType();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_BUILDER:
                return new AccountListMsgBuilder((byte) 0);
            // Returns non-null whatever the fields hold, so no instance is reported as missing
            // data.
            case IS_INITIALIZED:
                return defaultInstance;
            case MAKE_IMMUTABLE:
                return null;
            case GET_DEFAULT_INSTANCE:
                return defaultInstance;
            case GET_PARSER:
                // The parser is made once, on first request. The second null check inside the lock
                // stops two threads from each making one, and the volatile field makes the stored
                // parser visible to other threads.
                if (PARSER == null) {
                    synchronized (AccountMsg$AccountListMsg.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(defaultInstance);
                        }
                    }
                }
                return PARSER;
            case NEW_INSTANCE:
                // Internal.EMPTY_CODED_INPUT_STREAM is handed to the parsing constructor to get a fresh instance with every
                // field at its default.
                return new AccountMsg$AccountListMsg(Internal.EMPTY_CODED_INPUT_STREAM, ExtensionRegistryLite.getEmptyRegistry());
            case PARSE_PARTIAL_FROM:
                return new AccountMsg$AccountListMsg((CodedInputStream) arg0, (ExtensionRegistryLite) arg1);
            // Copies only the fields whose bit is set in arg0, so unset fields never overwrite
            // values here. For example, merging {type "t"} into {name "a"} gives name "a" and type
            // "t". Merging defaultInstance is skipped because none of its bits are set.
            case MERGE_FROM:
                if (arg0 != defaultInstance) {
                    AccountMsg$AccountListMsg accountMsg$AccountListMsg = (AccountMsg$AccountListMsg) arg0;
                    boolean hasField = (accountMsg$AccountListMsg.bitField0_ & 1) == 1;
                    if (hasField) {
                        this.bitField0_ |= 1;
                        this.name_ = accountMsg$AccountListMsg.name_;
                    }
                    hasField = (accountMsg$AccountListMsg.bitField0_ & 2) == 2;
                    if (hasField) {
                        this.bitField0_ |= 2;
                        this.type_ = accountMsg$AccountListMsg.type_;
                    }
                    hasField = (accountMsg$AccountListMsg.bitField0_ & 4) == 4;
                    if (hasField) {
                        setTimestamp(accountMsg$AccountListMsg.timestamp_);
                    }
                    mergeUnknownFields(accountMsg$AccountListMsg.unknownFields);
                }
                return this;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Writes fields in number order 1, 2, 3, each only when its bit is set, and then the
        // unknown fields.
        if ((this.bitField0_ & 1) == 1) {
            codedOutputStream.writeString(1, this.name_);
        }
        if ((this.bitField0_ & 2) == 2) {
            codedOutputStream.writeString(2, this.type_);
        }
        if ((this.bitField0_ & 4) == 4) {
            codedOutputStream.writeUInt64(3, this.timestamp_);
        }
        this.unknownFields.writeTo(codedOutputStream);
    }

    /**
     * Caches the byte count in memoizedSerializedSize, where -1 means not yet computed, so later
     * calls return the stored number. For example, a name of "ab" alone costs a tag byte, a length
     * byte and 2 data bytes, 4 in all.
     */
    @Override
    public final int getSerializedSize() {
        int size;
        int timestampSize = 0;
        int memoized = this.memoizedSerializedSize;
        if (memoized != -1) {
            return memoized;
        }
        if ((this.bitField0_ & 1) == 1) {
            size = CodedOutputStream.computeStringSize(1, this.name_) + 0;
        } else {
            size = 0;
        }
        if ((this.bitField0_ & 2) == 2) {
            size += CodedOutputStream.computeStringSize(2, this.type_);
        }
        if ((this.bitField0_ & 4) == 4) {
            timestampSize = CodedOutputStream.computeUInt64Size(3, this.timestamp_);
        }
        int total = timestampSize + size + this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = total;
        return total;
    }

    final void setTimestamp(long timestamp) {
        this.bitField0_ |= 4;
        this.timestamp_ = timestamp;
    }

    /**
     * The default instance is built by running the parser on Internal.EMPTY_CODED_INPUT_STREAM, so it holds the field defaults
     * with no presence bits set.
     */
    static final AccountMsg$AccountListMsg defaultInstance = new AccountMsg$AccountListMsg(Internal.EMPTY_CODED_INPUT_STREAM, ExtensionRegistryLite.getEmptyRegistry());
    private static volatile Parser<AccountMsg$AccountListMsg> PARSER;
    /**
     * Presence bits: 1 is name, 2 is type and 4 is timestamp. A field whose bit is clear is
     * neither written nor counted, whatever it holds.
     */
    int bitField0_;
    /**
     * The unsigned 64-bit wire value is held in a signed long, so values above Long.MAX_VALUE read
     * back as negative.
     */
    private long timestamp_ = 0;
    String name_ = "";
    String type_ = "";
}
