package com.teltario.abcdatasdk.facade.protobuf;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite$MethodToInvoke;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.aa;
import com.google.protobuf.ab;
import com.google.protobuf.k;
import com.google.protobuf.m;
import com.google.protobuf.p;

import java.io.IOException;

   //protobuf message {@code SMPowerSaverModeLogMsg}
    public final class SMPowerSaverModeLogMsgOuterClass$SMPowerSaverModeLogMsg extends GeneratedMessageLite<SMPowerSaverModeLogMsgOuterClass$SMPowerSaverModeLogMsg, SMPowerSaverModeLogMsgBuilder> implements SMPowerSaverModeLogMsgOrBuilder {

        private p<AppExtraColumnMsgOuterClass$AppExtraColumnMsg> appExtraColumns_;
        private long switchTimestamp_;
        private int switchMode_;
        private int isBoot_;
        private p<LocationMsgOuterClass$LocationMsg> location_;
        private long serialNumber_;
        private int tailKey_;
        private int bitField0_;

        /**
         * @param input CodedInputStream
         * @param extensionRegistry ExtensionRegistryLite
         */
        private SMPowerSaverModeLogMsgOuterClass$SMPowerSaverModeLogMsg(final CodedInputStream input,
                                                        final ExtensionRegistryLite extensionRegistry)
           {
            this.appExtraColumns_ = vC();
            this.switchTimestamp_ = 0L;
            this.switchMode_ = 0;
            this.isBoot_ = 0;
            this.location_ = vC();
            this.serialNumber_ = 0L;
            this.tailKey_ = 0;
            ab unknownFields =
                    aa.vY();
            try {
                boolean done = false;
                while (!done) {
                    // A tag is field number times 8 plus wire type, so 10 is field 1
                    // length-delimited, 16 is field 2 varint, 7992 is field 999 varint.
                    int tag = input.ve();
                    switch (tag) {
                        // Tag 0 marks end of input; an unknown tag that cannot be skipped also
                        // ends the loop.
                        case 0:
                            done = true;
                            break;
                        default:
                            if (!unknownFields.a(tag, input)) {
                                done = true;
                            }
                            break;
                        case 10: {
                            // The shared empty list is immutable, so a mutable copy is made before
                            // the first add.
                            if (!this.appExtraColumns_.uY()) {
                                this.appExtraColumns_ = vB();
                            }
                            this.appExtraColumns_.add(
                                    input.readMessage(AppExtraColumnMsgOuterClass$AppExtraColumnMsg.parserForType(), extensionRegistry));
                            break;
                        }
                        case 16: {
                            this.bitField0_ |= 1;
                            this.switchTimestamp_ = input.vf();
                            break;
                        }
                        case 24: {
                            final int rawValue = input.readEnum();
                            // An unrecognised enum number leaves switchMode_ and its presence bit
                            // untouched and is kept in unknown fields, so it still round-trips on
                            // write.
                            if (SMPowerSaverModeLogMsgOuterClass$SMPowerSaverModeLogMsg$PowerSaverModeEnum.forNumber(rawValue) == null) {
                                unknownFields.J(3, rawValue);
                            } else {
                                this.bitField0_ |= 0x00000002;
                                this.switchMode_ = rawValue;
                            }
                            break;
                        }
                        case 32: {
                            final int rawValue = input.readEnum();
                            // Same rule as field 3: numbers outside 0 to 3 go to unknown field 4
                            // and isBoot_ keeps its default.
                            if (SMPowerSaverModeLogMsgOuterClass$SMPowerSaverModeLogMsg$IsValueEnum.forNumber(rawValue) == null) {
                                unknownFields.J(4, rawValue);
                            } else {
                                this.bitField0_ |= 0x00000004;
                                this.isBoot_ = rawValue;
                            }
                            break;
                        }
                        case 42: {
                            if (!this.location_.uY()) {
                                this.location_ = vB();
                            }
                            this.location_.add(
                                    input.readMessage(LocationMsgOuterClass$LocationMsg.parser(), extensionRegistry));
                            break;
                        }
                        case 48: {
                            this.bitField0_ |= 8;
                            this.serialNumber_ = input.vf();
                            break;
                        }
                        case 7992:
                            this.bitField0_ |= 0x00000010;
                            this.tailKey_ = input.vl();
                            break;
                    }
                }
            } catch (final InvalidProtocolBufferException e) {
                // A partially read message is attached to the exception so callers can inspect
                // what was decoded before the failure.
                throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (final java.io.IOException e) {
                throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage())
                        .setUnfinishedMessage(this));
            } finally {
                // Lists are frozen even when parsing fails, so the returned or attached message
                // never exposes a mutable list.
                if (this.appExtraColumns_.uY()) {
                    this.appExtraColumns_.uZ();
                }
                if (this.location_.uY()) {
                    this.location_.uZ();
                }
                // Unknown fields are sealed last, after every field has been read.
                this.unknownFields = unknownFields.wc();
            }
        }

        /**
         * @param output CodedOutputStream
         */
        @Override
        public final void writeTo(final CodedOutputStream output) throws IOException
         {
            // Fields are written in ascending field number, with repeated entries each written as
            // their own field occurrence.
            for (int i = 0; i < this.appExtraColumns_.size(); i++) {
                output.a(1, this.appExtraColumns_.get(i));
            }
            // Each bit in bitField0_ marks a singular field as set: 1 timestamp, 2 mode, 4 isBoot,
            // 8 serial number, 16 tailKey; unset fields are not written at all.
            if ((this.bitField0_ & 1) == 1) {
                output.d(2, this.switchTimestamp_);
            }
            if ((this.bitField0_ & 0x00000002) == 0x00000002) {
                output.D(3, this.switchMode_);
            }
            if ((this.bitField0_ & 0x00000004) == 0x00000004) {
                output.D(4, this.isBoot_);
            }
            for (int i = 0; i < this.location_.size(); i++) {
                output.a(5, this.location_.get(i));
            }
            if ((this.bitField0_ & 8) == 8) {
                output.d(6, this.serialNumber_);
            }
            if ((this.bitField0_ & 0x00000010) == 0x00000010) {
                // Field 999 uses a separate encoder from the enum fields and must match the size
                // call G in by().
                output.C(999, this.tailKey_);
            }
            this.unknownFields.a(output);
        }

        /**
         * @return int
         */
        @Override
        public final int by() {
            // The size is cached after the first call; -1 means not yet computed, so any mutation
            // after sizing leaves a stale value.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            // Each term must mirror the matching write in writeTo, otherwise length prefixes
            // disagree with the written bytes.
            size = 0;
            for (int i = 0; i < this.appExtraColumns_.size(); i++) {
                size += CodedOutputStream
                        .b(1, this.appExtraColumns_.get(i));
            }
            if ((this.bitField0_ & 1) == 1) {
                size += CodedOutputStream
                        .e(2, this.switchTimestamp_);
            }
            if ((this.bitField0_ & 0x00000002) == 0x00000002) {
                size += CodedOutputStream
                        .H(3, this.switchMode_);
            }
            if ((this.bitField0_ & 0x00000004) == 0x00000004) {
                size += CodedOutputStream
                        .H(4, this.isBoot_);
            }
            for (int i = 0; i < this.location_.size(); i++) {
                size += CodedOutputStream
                        .b(5, this.location_.get(i));
            }
            if ((this.bitField0_ & 8) == 8) {
                size += CodedOutputStream
                        .e(6, this.serialNumber_);
            }
            if ((this.bitField0_ & 0x00000010) == 0x00000010) {
                size += CodedOutputStream
                        .G(999, this.tailKey_);
            }
            size += this.unknownFields.by();
            this.memoizedSerializedSize = size;
            return size;
        }

        /**
         * @param tailKey the tailKey to set
         */
        final void setTailKey(final int tailKey) {
            // Setting the presence bit is what makes writeTo emit field 999, even when the value
            // is 0.
            this.bitField0_ |= 0x00000010;
            this.tailKey_ = tailKey;
        }

        /**
         * Built by parsing an empty stream, so every field holds its default and no presence bit
         * is set.
         */
        static final SMPowerSaverModeLogMsgOuterClass$SMPowerSaverModeLogMsg DEFAULT_INSTANCE =
                new SMPowerSaverModeLogMsgOuterClass$SMPowerSaverModeLogMsg(m.avq, ExtensionRegistryLite.vv());

        private static volatile Parser<SMPowerSaverModeLogMsgOuterClass$SMPowerSaverModeLogMsg> PARSER;

        /**
         * @return Parser<SMPowerSaverModeLogMsg>
         */
        public static Parser<SMPowerSaverModeLogMsgOuterClass$SMPowerSaverModeLogMsg> parser() {
            return DEFAULT_INSTANCE.vw();
        }

        /**
         * @param data byte[]
         * @return SMPowerSaverModeLogMsg
         * @throws InvalidProtocolBufferException
         */
        public static SMPowerSaverModeLogMsgOuterClass$SMPowerSaverModeLogMsg parseFrom(
                final byte[] data) throws InvalidProtocolBufferException
         {
            return (SMPowerSaverModeLogMsgOuterClass$SMPowerSaverModeLogMsg) DEFAULT_INSTANCE.vw().U(data);
        }

        @Override
        protected final Object dynamicMethod(final GeneratedMessageLite$MethodToInvoke method,
                                             final Object arg0, final Object arg1) {
            switch (method) {
                case PARSE_PARTIAL_FROM: {
                    return new SMPowerSaverModeLogMsgOuterClass$SMPowerSaverModeLogMsg((CodedInputStream) arg0,
                            (ExtensionRegistryLite) arg1);
                }
                case NEW_INSTANCE: {
                    return new SMPowerSaverModeLogMsgOuterClass$SMPowerSaverModeLogMsg(m.avq,
                            ExtensionRegistryLite.vv());
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    this.appExtraColumns_.uZ();
                    this.location_.uZ();
                    return null;
                }
                case NEW_BUILDER: {
                    return new SMPowerSaverModeLogMsgBuilder((byte) 0);
                }
                case MERGE_FROM: {
                    // Merging the default instance changes nothing, so it returns early.
                    if (arg0 == DEFAULT_INSTANCE) {
                        return this;
                    }
                    final SMPowerSaverModeLogMsgOuterClass$SMPowerSaverModeLogMsg other =
                            (SMPowerSaverModeLogMsgOuterClass$SMPowerSaverModeLogMsg) arg0;
                    if (!other.appExtraColumns_.isEmpty()) {
                        // When this list is empty the other list is shared rather than copied; it
                        // is frozen, so a later add first makes a mutable copy.
                        if (this.appExtraColumns_.isEmpty()) {
                            this.appExtraColumns_ = other.appExtraColumns_;
                        } else {
                            if (!this.appExtraColumns_.uY()) {
                                this.appExtraColumns_ = j(this.appExtraColumns_);
                            }
                            this.appExtraColumns_.addAll(other.appExtraColumns_);
                        }
                    }
                    // Singular fields are copied only when set in the other message, so unset
                    // fields never overwrite values here.
                    if (((other.bitField0_ & 1) == 1)) {
                        this.bitField0_ |= 1;
                        this.switchTimestamp_ = other.switchTimestamp_;
                    }
                    if (((other.bitField0_ & 2) == 2)) {
                        SMPowerSaverModeLogMsgOuterClass$SMPowerSaverModeLogMsg$PowerSaverModeEnum switchMode =
                                SMPowerSaverModeLogMsgOuterClass$SMPowerSaverModeLogMsg$PowerSaverModeEnum.forNumber(other.switchMode_);
                        // An unrecognised stored number merges as NULL_MODE (0) rather than being
                        // copied; the null check below can never throw.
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
                        // Likewise an unrecognised isBoot number becomes NULL (0).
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
                            if (!this.location_.uY()) {
                                this.location_ = j(this.location_);
                            }
                            this.location_.addAll(other.location_);
                        }
                    }
                    if (((other.bitField0_ & 8) == 8)) {
                        this.bitField0_ |= 8;
                        this.serialNumber_ = other.serialNumber_;
                    }
                    if (((other.bitField0_ & 0x00000010) == 0x00000010)) {
                        // Goes through setTailKey, so the presence bit is set along with the
                        // value.
                        this.setTailKey(other.tailKey_);
                    }
                    a(other.unknownFields);
                    return this;
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked locking on a volatile field creates the parser only once
                    // across threads.
                    if (PARSER == null) {
                        synchronized (SMPowerSaverModeLogMsgOuterClass$SMPowerSaverModeLogMsg.class) {
                            if (PARSER == null) {
                                PARSER =
                                        new k<>(
                                                DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            // Any method kind not listed above is unsupported.
            throw new UnsupportedOperationException();
        }

        private static final long serialVersionUID = 0L;
    }
