/*
 * Represents a protobuf-lite message with a name, a type, a timestamp, a modify type, a serial
 * number and a field numbered 999. The private constructor parses it and writeTo writes it. Each
 * field has a bit in bitField0_, and writeTo, getSerializedSize and MERGE_FROM act only on fields
 * whose bit is set. The modify type is held as its wire number and is checked against
 * AccountMsg$AccountLogMsg$ModifyTypeEnum during parsing, so only known numbers reach modifyType_.
 * Unknown fields and unknown enum numbers are kept in unknownFields and written after the known
 * fields.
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

public final class AccountMsg$AccountLogMsg extends GeneratedMessageLite<AccountMsg$AccountLogMsg, AccountLogMsgBuilder> implements AccountLogMsgOrBuilder {
    private static final long serialVersionUID = 0;
    /**
     * Resets every field to its default, then reads tags until tag 0, and the last occurrence of a
     * field wins. A tag is the field number times 8 plus the wire type, so 32 is field 4 as a
     * varint and 40 is field 5.
     */
    private AccountMsg$AccountLogMsg(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        this.name_ = "";
        this.type_ = "";
        this.timestamp_ = 0;
        this.modifyType_ = 0;
        this.serialNumber_ = 0;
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
                        case 32:
                            int readEnum = input.readEnum();
                            // A known number such as 3 (NEW) sets bit 8. An unknown one such as 7
                            // leaves modifyType_ at 0 and bit 8 clear, so the field reads as unset
                            // while the number is still carried.
                            if (AccountMsg$AccountLogMsg$ModifyTypeEnum.forNumber(readEnum) != null) {
                                this.bitField0_ |= 8;
                                this.modifyType_ = readEnum;
                                break;
                            } else {
                                // unrecognized enum values are kept as unknown field 4
                                unknownFieldsBuilder.mergeVarintField(4, readEnum);
                                break;
                            }
                        case 40:
                            this.bitField0_ |= 16;
                            this.serialNumber_ = input.readUInt64();
                            break;
                        case 7992:
                            // field 999
                            this.bitField0_ |= 32;
                            // The tag is 999 × 8 + 0 = 7992, a varint. The unsigned 32-bit value
                            // is held in a Java int.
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
                    // Both failures leave as unchecked exceptions carrying this partly parsed
                    // message. The outer catch first stores the unknown fields gathered so far.
                    throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                }
            } catch (Throwable e) {
                this.unknownFields = unknownFieldsBuilder.build();
                throw e;
            }
        }
        this.unknownFields = unknownFieldsBuilder.build();
    }

    public static Parser<AccountMsg$AccountLogMsg> parserForType() {
        return defaultInstance.getParserForType();
    }

    public static AccountMsg$AccountLogMsg parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (AccountMsg$AccountLogMsg) defaultInstance.getParserForType().parseFrom(data);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_BUILDER:
                return new AccountLogMsgBuilder((byte) 0);
            // Returns non-null whatever the fields hold, so no instance is reported as missing
            // data.
            case IS_INITIALIZED:
                return defaultInstance;
            case MAKE_IMMUTABLE:
                return null;
            case GET_DEFAULT_INSTANCE:
                return defaultInstance;
            case GET_PARSER:
                // The parser is made once, on first request. The check inside the lock stops two
                // threads from both making one, and volatile publishes it to other threads.
                if (PARSER == null) {
                    synchronized (AccountMsg$AccountLogMsg.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(defaultInstance);
                        }
                    }
                }
                return PARSER;
            case NEW_INSTANCE:
                return new AccountMsg$AccountLogMsg(Internal.EMPTY_CODED_INPUT_STREAM, ExtensionRegistryLite.getEmptyRegistry());
            case PARSE_PARTIAL_FROM:
                return new AccountMsg$AccountLogMsg((CodedInputStream) arg0, (ExtensionRegistryLite) arg1);
            // Overwrites only the fields whose bit is set in arg0 and appends its unknown fields.
            // Merging defaultInstance changes nothing, since none of its bits are set. For
            // example, merging {serialNumber 5} into {name "a", serialNumber 2} gives name "a" and
            // serialNumber 5.
            case MERGE_FROM:
                if (arg0 != defaultInstance) {
                    AccountMsg$AccountLogMsg accountMsg$AccountLogMsg = (AccountMsg$AccountLogMsg) arg0;
                    boolean hasField = (accountMsg$AccountLogMsg.bitField0_ & 1) == 1;
                    if (hasField) {
                        this.bitField0_ |= 1;
                        this.name_ = accountMsg$AccountLogMsg.name_;
                    }
                    hasField = (accountMsg$AccountLogMsg.bitField0_ & 2) == 2;
                    if (hasField) {
                        this.bitField0_ |= 2;
                        this.type_ = accountMsg$AccountLogMsg.type_;
                    }
                    hasField = (accountMsg$AccountLogMsg.bitField0_ & 4) == 4;
                    if (hasField) {
                        long timestamp = accountMsg$AccountLogMsg.timestamp_;
                        this.bitField0_ |= 4;
                        this.timestamp_ = timestamp;
                    }
                    hasField = (accountMsg$AccountLogMsg.bitField0_ & 8) == 8;
                    if (hasField) {
                        // The stored number is looked up again. A number with no matching constant
                        // would be stored as NULL_MODIFY_TYPE, that is 0.
                        AccountMsg$AccountLogMsg$ModifyTypeEnum modifyType = AccountMsg$AccountLogMsg$ModifyTypeEnum.forNumber(accountMsg$AccountLogMsg.modifyType_);
                        if (modifyType == null) {
                            modifyType = AccountMsg$AccountLogMsg$ModifyTypeEnum.NULL_MODIFY_TYPE;
                        }
                        if (modifyType == null) {
                            throw new NullPointerException();
                        }
                        this.bitField0_ |= 8;
                        this.modifyType_ = modifyType.getNumber();
                    }
                    hasField = (accountMsg$AccountLogMsg.bitField0_ & 16) == 16;
                    if (hasField) {
                        long serialNumber = accountMsg$AccountLogMsg.serialNumber_;
                        this.bitField0_ |= 16;
                        this.serialNumber_ = serialNumber;
                    }
                    hasField = (accountMsg$AccountLogMsg.bitField0_ & 32) == 32;
                    if (hasField) {
                        int tailKey = accountMsg$AccountLogMsg.tailKey_;
                        this.bitField0_ |= 32;
                        this.tailKey_ = tailKey;
                    }
                    mergeUnknownFields(accountMsg$AccountLogMsg.unknownFields);
                }
                return this;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Writes fields 1 to 5, then field 999, then the unknown fields, each known field only when
     * its bit is set. An unrecognised modify type kept among the unknown fields is therefore
     * written after field 999, not in fourth place.
     */
    @Override
    public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        if ((this.bitField0_ & 1) == 1) {
            codedOutputStream.writeString(1, this.name_);
        }
        if ((this.bitField0_ & 2) == 2) {
            codedOutputStream.writeString(2, this.type_);
        }
        if ((this.bitField0_ & 4) == 4) {
            codedOutputStream.writeUInt64(3, this.timestamp_);
        }
        if ((this.bitField0_ & 8) == 8) {
            codedOutputStream.writeEnum(4, this.modifyType_);
        }
        if ((this.bitField0_ & 16) == 16) {
            codedOutputStream.writeUInt64(5, this.serialNumber_);
        }
        if ((this.bitField0_ & 32) == 32) {
            codedOutputStream.writeUInt32(999, this.tailKey_);
        }
        this.unknownFields.writeTo(codedOutputStream);
    }

    /**
     * Caches the total in memoizedSerializedSize, where -1 means not yet computed. For example,
     * tailKey 5 adds 3 bytes: a two-byte tag, because 7992 is above 127, and one value byte.
     */
    @Override
    public final int getSerializedSize() {
        int size;
        int tailKeySize = 0;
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
            size += CodedOutputStream.computeUInt64Size(3, this.timestamp_);
        }
        if ((this.bitField0_ & 8) == 8) {
            size += CodedOutputStream.computeEnumSize(4, this.modifyType_);
        }
        if ((this.bitField0_ & 16) == 16) {
            size += CodedOutputStream.computeUInt64Size(5, this.serialNumber_);
        }
        if ((this.bitField0_ & 32) == 32) {
            tailKeySize = CodedOutputStream.computeUInt32Size(999, this.tailKey_);
        }
        int total = tailKeySize + size + this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = total;
        return total;
    }

    static final AccountMsg$AccountLogMsg defaultInstance = new AccountMsg$AccountLogMsg(Internal.EMPTY_CODED_INPUT_STREAM, ExtensionRegistryLite.getEmptyRegistry());
    private static volatile Parser<AccountMsg$AccountLogMsg> PARSER;
    /**
     * Presence bits: 1 is name, 2 is type, 4 is timestamp, 8 is modify type, 16 is serial number
     * and 32 is the field numbered 999.
     */
    private int bitField0_;
    private String name_;
    private long serialNumber_;
    /**
     * Both 64-bit unsigned fields are held in signed longs, so values above Long.MAX_VALUE read
     * back as negative.
     */
    private long timestamp_;
    private String type_;
    /**
     * Holds the wire number. 0 means both unset and NULL_MODIFY_TYPE, and only bit 8 tells the two
     * apart.
     */
    private int modifyType_;
    private int tailKey_;
}
