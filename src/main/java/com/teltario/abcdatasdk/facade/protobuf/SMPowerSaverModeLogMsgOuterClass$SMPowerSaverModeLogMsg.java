/*
 * Holds one power saver mode log record in protobuf lite form and converts it between bytes and
 * fields. The private constructor is the parser: it reads tags from a CodedInputStream into the
 * fields, sets a presence bit in bitField0_ for each scalar it accepts, and files unrecognized
 * input into unknownFields. writeTo and getSerializedSize walk the same fields in the same order
 * and test the same bits, so the two must change together. dynamicMethod is the single entry the
 * protobuf runtime calls to parse, create, freeze or merge a message or to fetch the parser, with
 * DEFAULT_INSTANCE as the empty template.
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

   //protobuf message {@code SMPowerSaverModeLogMsg}
    public final class SMPowerSaverModeLogMsgOuterClass$SMPowerSaverModeLogMsg extends GeneratedMessageLite<SMPowerSaverModeLogMsgOuterClass$SMPowerSaverModeLogMsg, SMPowerSaverModeLogMsgBuilder> implements SMPowerSaverModeLogMsgOrBuilder {

        /**
         * Repeated field 1; it starts as the shared empty list, is replaced by a mutable list on
         * the first add, and is frozen when parsing ends.
         */
        private Internal.ProtobufList<AppExtraColumnMsgOuterClass$AppExtraColumnMsg> appExtraColumns_;
        /**
         * Field 2, an unsigned 64-bit varint, meaningful only while bit 1 of bitField0_ is set.
         */
        private long switchTimestamp_;
        /**
         * Field 3 as a raw PowerSaverModeEnum number, guarded by bit 2; parsing stores only
         * numbers that forNumber recognizes.
         */
        private int switchMode_;
        /**
         * Field 4 as a raw IsValueEnum number from 0 to 3, guarded by bit 4.
         */
        private int isBoot_;
        /**
         * Repeated field 5, handled the same way as appExtraColumns_.
         */
        private Internal.ProtobufList<LocationMsgOuterClass$LocationMsg> location_;
        /**
         * Field 6, unsigned 64-bit, guarded by bit 8.
         */
        private long serialNumber_;
        /**
         * Field 999, unsigned 32-bit, guarded by bit 0x10.
         */
        private int tailKey_;
        /**
         * Presence bits for the five scalar fields: 1 switchTimestamp_, 2 switchMode_, 4 isBoot_,
         * 8 serialNumber_, 0x10 tailKey_; repeated fields have no bit and count as present when
         * nonempty.
         */
        private int bitField0_;

        /**
         * @param input CodedInputStream
         * @param extensionRegistry ExtensionRegistryLite
         */
        private SMPowerSaverModeLogMsgOuterClass$SMPowerSaverModeLogMsg(final CodedInputStream input,
                                                        final ExtensionRegistryLite extensionRegistry)
           {
            // Defaults are set before reading so that fields absent from the input keep zero or
            // empty values; with an empty stream the loop ends at once and these become the
            // message's values.
            this.appExtraColumns_ = emptyProtobufList();
            this.switchTimestamp_ = 0L;
            this.switchMode_ = 0;
            this.isBoot_ = 0;
            this.location_ = emptyProtobufList();
            this.serialNumber_ = 0L;
            this.tailKey_ = 0;
            // Collects fields with unknown tags and out-of-range enum numbers so that writeTo can
            // emit them again.
            UnknownFieldSetLite.Builder unknownFields =
                    UnknownFieldSetLite.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // A tag is the field number times 8 plus the wire type; readTag returns 0 at
                    // the end of input, which ends the loop.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default:
                            // mergeFieldFrom returns false on an end-group tag, which also stops
                            // parsing.
                            if (!unknownFields.mergeFieldFrom(tag, input)) {
                                done = true;
                            }
                            break;
                        // Tag 10 is field 1 with wire type 2, length-delimited: 1*8+2.
                        case 10: {
                            if (!this.appExtraColumns_.isModifiable()) {
                                this.appExtraColumns_ = newProtobufList();
                            }
                            this.appExtraColumns_.add(
                                    input.readMessage(AppExtraColumnMsgOuterClass$AppExtraColumnMsg.parserForType(), extensionRegistry));
                            break;
                        }
                        case 16: {
                            this.bitField0_ |= 1;
                            this.switchTimestamp_ = input.readUInt64();
                            break;
                        }
                        // Tag 24 is field 3 as a varint: 3*8+0.
                        case 24: {
                            final int rawValue = input.readEnum();
                            // A number forNumber does not know, such as 12, goes into unknown
                            // fields as field 3 and leaves bit 2 clear, so switchMode_ keeps its
                            // previous value.
                            if (SMPowerSaverModeLogMsgOuterClass$SMPowerSaverModeLogMsg$PowerSaverModeEnum.forNumber(rawValue) == null) {
                                unknownFields.mergeVarintField(3, rawValue);
                            } else {
                                this.bitField0_ |= 0x00000002;
                                this.switchMode_ = rawValue;
                            }
                            break;
                        }
                        case 32: {
                            final int rawValue = input.readEnum();
                            // Same rule for field 4: numbers outside 0 to 3 go to unknown fields.
                            if (SMPowerSaverModeLogMsgOuterClass$SMPowerSaverModeLogMsg$IsValueEnum.forNumber(rawValue) == null) {
                                unknownFields.mergeVarintField(4, rawValue);
                            } else {
                                this.bitField0_ |= 0x00000004;
                                this.isBoot_ = rawValue;
                            }
                            break;
                        }
                        // Tag 42 is field 5, length-delimited: 5*8+2.
                        case 42: {
                            if (!this.location_.isModifiable()) {
                                this.location_ = newProtobufList();
                            }
                            this.location_.add(
                                    input.readMessage(LocationMsgOuterClass$LocationMsg.parser(), extensionRegistry));
                            break;
                        }
                        case 48: {
                            this.bitField0_ |= 8;
                            this.serialNumber_ = input.readUInt64();
                            break;
                        }
                        // Tag 7992 is field 999 as a varint: 999*8+0 = 7992.
                        case 7992:
                            this.bitField0_ |= 0x00000010;
                            this.tailKey_ = input.readUInt32();
                            break;
                    }
                }
            } catch (final InvalidProtocolBufferException e) {
                // Parse errors leave as an unchecked exception carrying the partly filled message;
                // the finally block still runs first, freezing lists and building unknown fields.
                throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (final java.io.IOException e) {
                throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage())
                        .setUnfinishedMessage(this));
            } finally {
                // Freezes any list created during this parse so the finished message cannot be
                // changed through it.
                if (this.appExtraColumns_.isModifiable()) {
                    this.appExtraColumns_.makeImmutable();
                }
                if (this.location_.isModifiable()) {
                    this.location_.makeImmutable();
                }
                this.unknownFields = unknownFields.build();
            }
        }

        /**
         * @param output CodedOutputStream
         */
        @Override
        public final void writeTo(final CodedOutputStream output) throws IOException
         {
            // Fields go out in field-number order, each repeated element as its own tagged message
            // and each scalar only when its presence bit is set; a zero value whose bit is set is
            // still written.
            for (int i = 0; i < this.appExtraColumns_.size(); i++) {
                output.writeMessage(1, this.appExtraColumns_.get(i));
            }
            if ((this.bitField0_ & 1) == 1) {
                output.writeUInt64(2, this.switchTimestamp_);
            }
            if ((this.bitField0_ & 0x00000002) == 0x00000002) {
                output.writeEnum(3, this.switchMode_);
            }
            if ((this.bitField0_ & 0x00000004) == 0x00000004) {
                output.writeEnum(4, this.isBoot_);
            }
            for (int i = 0; i < this.location_.size(); i++) {
                output.writeMessage(5, this.location_.get(i));
            }
            if ((this.bitField0_ & 8) == 8) {
                output.writeUInt64(6, this.serialNumber_);
            }
            if ((this.bitField0_ & 0x00000010) == 0x00000010) {
                // Field 999 uses a separate encoder from the enum fields and must match the size
                // call computeUInt32Size in getSerializedSize().
                output.writeUInt32(999, this.tailKey_);
            }
            // Unknown fields come last, so an unrecognized field 3 value read earlier is written
            // after field 999.
            this.unknownFields.writeTo(output);
        }

        /**
         * @return int
         */
        @Override
        public final int getSerializedSize() {
            // memoizedSerializedSize caches the result; -1 means not yet computed, and any other
            // value is returned without walking the fields.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            for (int i = 0; i < this.appExtraColumns_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(1, this.appExtraColumns_.get(i));
            }
            if ((this.bitField0_ & 1) == 1) {
                size += CodedOutputStream
                        .computeUInt64Size(2, this.switchTimestamp_);
            }
            if ((this.bitField0_ & 0x00000002) == 0x00000002) {
                size += CodedOutputStream
                        .computeEnumSize(3, this.switchMode_);
            }
            if ((this.bitField0_ & 0x00000004) == 0x00000004) {
                size += CodedOutputStream
                        .computeEnumSize(4, this.isBoot_);
            }
            for (int i = 0; i < this.location_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(5, this.location_.get(i));
            }
            // Each term mirrors one write in writeTo; for example a serialNumber_ of 300 with bit
            // 8 set adds 1 tag byte plus 2 varint bytes, 3 in all.
            if ((this.bitField0_ & 8) == 8) {
                size += CodedOutputStream
                        .computeUInt64Size(6, this.serialNumber_);
            }
            if ((this.bitField0_ & 0x00000010) == 0x00000010) {
                size += CodedOutputStream
                        .computeUInt32Size(999, this.tailKey_);
            }
            size += this.unknownFields.getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }

        /**
         * @param tailKey the tailKey to set
         */
        final void setTailKey(final int tailKey) {
            // Sets the presence bit as well as the value, so writeTo and getSerializedSize include
            // field 999 afterwards; the merge path uses it too.
            this.bitField0_ |= 0x00000010;
            this.tailKey_ = tailKey;
        }

        /**
         * Built by parsing an empty stream, so every scalar is zero, both lists are empty and no
         * presence bit is set; merges from it are skipped.
         */
        static final SMPowerSaverModeLogMsgOuterClass$SMPowerSaverModeLogMsg DEFAULT_INSTANCE =
                new SMPowerSaverModeLogMsgOuterClass$SMPowerSaverModeLogMsg(Internal.EMPTY_CODED_INPUT_STREAM, ExtensionRegistryLite.getEmptyRegistry());

        private static volatile Parser<SMPowerSaverModeLogMsgOuterClass$SMPowerSaverModeLogMsg> PARSER;

        /**
         * @return Parser<SMPowerSaverModeLogMsg>
         */
        public static Parser<SMPowerSaverModeLogMsgOuterClass$SMPowerSaverModeLogMsg> parser() {
            // getParserForType reaches the GET_PARSER case below, which creates the parser once
            // and returns it.
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * @param data byte[]
         * @return SMPowerSaverModeLogMsg
         * @throws InvalidProtocolBufferException
         */
        public static SMPowerSaverModeLogMsgOuterClass$SMPowerSaverModeLogMsg parseFrom(
                final byte[] data) throws InvalidProtocolBufferException
         {
            // Uses the same shared parser, which builds the message through the PARSE_PARTIAL_FROM
            // case.
            return (SMPowerSaverModeLogMsgOuterClass$SMPowerSaverModeLogMsg) DEFAULT_INSTANCE.getParserForType().parseFrom(data);
        }

        @Override
        protected final Object dynamicMethod(final MethodToInvoke method,
                                             final Object arg0, final Object arg1) {
            switch (method) {
                // arg0 is the input stream and arg1 the extension registry; the constructor does
                // all the reading.
                case PARSE_PARTIAL_FROM: {
                    return new SMPowerSaverModeLogMsgOuterClass$SMPowerSaverModeLogMsg((CodedInputStream) arg0,
                            (ExtensionRegistryLite) arg1);
                }
                // A fresh empty message, built the same way as DEFAULT_INSTANCE but as a separate
                // object.
                case NEW_INSTANCE: {
                    return new SMPowerSaverModeLogMsgOuterClass$SMPowerSaverModeLogMsg(Internal.EMPTY_CODED_INPUT_STREAM,
                            ExtensionRegistryLite.getEmptyRegistry());
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Freezes both repeated lists; scalar fields need no freezing.
                    this.appExtraColumns_.makeImmutable();
                    this.location_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new SMPowerSaverModeLogMsgBuilder((byte) 0);
                }
                case MERGE_FROM: {
                    // Merging the default instance would change nothing, so it returns early.
                    if (arg0 == DEFAULT_INSTANCE) {
                        return this;
                    }
                    final SMPowerSaverModeLogMsgOuterClass$SMPowerSaverModeLogMsg other =
                            (SMPowerSaverModeLogMsgOuterClass$SMPowerSaverModeLogMsg) arg0;
                    // The other's elements are appended after this message's; if this list is
                    // empty the other's list object is taken over instead of copied, and a frozen
                    // list is first copied into a new mutable one before addAll.
                    if (!other.appExtraColumns_.isEmpty()) {
                        if (this.appExtraColumns_.isEmpty()) {
                            this.appExtraColumns_ = other.appExtraColumns_;
                        } else {
                            if (!this.appExtraColumns_.isModifiable()) {
                                this.appExtraColumns_ = newProtobufList(this.appExtraColumns_);
                            }
                            this.appExtraColumns_.addAll(other.appExtraColumns_);
                        }
                    }
                    // Scalars present in other overwrite this message's value and set its bit;
                    // scalars absent in other leave this message untouched.
                    if (((other.bitField0_ & 1) == 1)) {
                        this.bitField0_ |= 1;
                        this.switchTimestamp_ = other.switchTimestamp_;
                    }
                    if (((other.bitField0_ & 2) == 2)) {
                        SMPowerSaverModeLogMsgOuterClass$SMPowerSaverModeLogMsg$PowerSaverModeEnum switchMode =
                                SMPowerSaverModeLogMsgOuterClass$SMPowerSaverModeLogMsg$PowerSaverModeEnum.forNumber(other.switchMode_);
                        if (switchMode == null) {
                            switchMode = SMPowerSaverModeLogMsgOuterClass$SMPowerSaverModeLogMsg$PowerSaverModeEnum.NULL_MODE;
                        }
                        if (switchMode == null) {
                            throw new NullPointerException();
                        }
                        this.bitField0_ |= 2;
                        this.switchMode_ = switchMode.getNumber();
                    }
                    if (((other.bitField0_ & 4) == 4)) {
                        SMPowerSaverModeLogMsgOuterClass$SMPowerSaverModeLogMsg$IsValueEnum isBoot =
                                SMPowerSaverModeLogMsgOuterClass$SMPowerSaverModeLogMsg$IsValueEnum.forNumber(other.isBoot_);
                        if (isBoot == null) {
                            isBoot = SMPowerSaverModeLogMsgOuterClass$SMPowerSaverModeLogMsg$IsValueEnum.NULL;
                        }
                        if (isBoot == null) {
                            throw new NullPointerException();
                        }
                        this.bitField0_ |= 4;
                        this.isBoot_ = isBoot.getNumber();
                    }
                    if (!other.location_.isEmpty()) {
                        if (this.location_.isEmpty()) {
                            this.location_ = other.location_;
                        } else {
                            if (!this.location_.isModifiable()) {
                                this.location_ = newProtobufList(this.location_);
                            }
                            this.location_.addAll(other.location_);
                        }
                    }
                    if (((other.bitField0_ & 8) == 8)) {
                        this.bitField0_ |= 8;
                        this.serialNumber_ = other.serialNumber_;
                    }
                    if (((other.bitField0_ & 0x00000010) == 0x00000010)) {
                        // Goes through setTailKey, which sets bit 0x10 along with the value.
                        this.setTailKey(other.tailKey_);
                    }
                    // Unknown fields of other are added to this message's, including enum numbers
                    // other could not recognize.
                    mergeUnknownFields(other.unknownFields);
                    return this;
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked lazy creation: PARSER is volatile, so a thread that sees it
                    // non-null also sees the built parser, and the lock lets only one thread
                    // create it.
                    if (PARSER == null) {
                        synchronized (SMPowerSaverModeLogMsgOuterClass$SMPowerSaverModeLogMsg.class) {
                            if (PARSER == null) {
                                PARSER =
                                        new GeneratedMessageLite.DefaultInstanceBasedParser<>(
                                                DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }

        private static final long serialVersionUID = 0L;
    }
