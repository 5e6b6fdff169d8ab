package com.teltario.abcdatasdk.facade.protobuf;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite$MethodToInvoke;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

/**
 * Lite protobuf message with a repeated string at field 1 and presence-tracked fields 2 to 4
 * (totalInstalledApps, timestamp, listStatus).
 */
public final class DVPLogMsgOuterClass$DVPLogMsg$DVPStatsMsg
        extends GeneratedMessageLite<DVPLogMsgOuterClass$DVPLogMsg$DVPStatsMsg, DVPStatsMsgBuilder> implements DVPStatsMsgOrBuilder
{
    private static volatile com.google.protobuf.v<DVPLogMsgOuterClass$DVPLogMsg$DVPStatsMsg> parserInstance;
    private static final long serialVersionUID = 0L;
    static final DVPLogMsgOuterClass$DVPLogMsg$DVPStatsMsg defaultInstance = new DVPLogMsgOuterClass$DVPLogMsg$DVPStatsMsg(com.google.protobuf.m.avq, com.google.protobuf.i
            .vv());
    /**
     * Starts as the shared immutable empty list and is swapped for a mutable one on the first add.
     */
    private com.google.protobuf.p<String> dVPPreloadList_ = vC();
    private int listStatus_ = 0;
    private int totalInstalledApps_ = 0;
    private long timestamp_ = 0L;
    /**
     * Presence bits: 0x1 totalInstalledApps, 0x2 timestamp, 0x4 listStatus. Serialization and
     * merge only touch fields whose bit is set.
     */
    private int bitField0_;

    /**
     * Parses fields until tag 0 (end of input) or an end-group tag. Unrecognised tags are kept in
     * unknownFields so they are written back out unchanged.
     */
    private DVPLogMsgOuterClass$DVPLogMsg$DVPStatsMsg(com.google.protobuf.g input, com.google.protobuf.i extensionRegistry)
    {
        com.google.protobuf.ab unknownFieldsBuilder = com.google.protobuf.aa.vY();
        boolean done = false;
        while (!done) {
            try {
                try {
                    // Tag is field number times 8 plus wire type, e.g. 10 = field 1
                    // length-delimited, 16 = field 2 varint, 24 = field 3 varint, 32 = field 4
                    // varint.
                    int tag = input.ve();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            final String s = input.readString();
                            // The default list is immutable, so it is replaced with a mutable one
                            // before the first add.
                            if (!this.dVPPreloadList_.uY()) {
                                this.dVPPreloadList_ = GeneratedMessageLite.vB();
                            }
                            this.dVPPreloadList_.add(s);
                            break;
                        case 16:
                            this.bitField0_ |= 1;
                            this.totalInstalledApps_ = input.vl();
                            break;
                        case 24:
                            this.bitField0_ |= 2;
                            this.timestamp_ = input.vf();
                            break;
                        case 32:
                            this.bitField0_ |= 4;
                            this.listStatus_ = input.vl();
                            break;
                        default:
                            // A false return means an end-group tag was read, which ends this
                            // message.
                            if (!unknownFieldsBuilder.a(tag, input)) {
                                done = true;
                            }
                            break;
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Both failure kinds are rethrown with this partly parsed message attached.
                    throw new RuntimeException(e.c(this));
                } catch (IOException e) {
                    throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).c(this));
                }
            } catch (Throwable e) {
                // The list and unknown fields are frozen even on failure, so the attached partial
                // message stays consistent.
                if (this.dVPPreloadList_.uY()) {
                    this.dVPPreloadList_.uZ();
                }
                this.unknownFields = unknownFieldsBuilder.wc();
                throw e;
            }
        }
        if (this.dVPPreloadList_.uY()) {
            this.dVPPreloadList_.uZ();
        }
        this.unknownFields = unknownFieldsBuilder.wc();
    }

    /**
     * Builder seeded with a copy of the prototype's contents.
     */
    public static DVPStatsMsgBuilder newBuilderFrom(final DVPLogMsgOuterClass$DVPLogMsg$DVPStatsMsg prototype) {
        return (DVPStatsMsgBuilder)((DVPStatsMsgBuilder) defaultInstance.vy()).a(prototype);
    }

    public static com.google.protobuf.v<DVPLogMsgOuterClass$DVPLogMsg$DVPStatsMsg> parser() {
        return defaultInstance.vw();
    }

    public static DVPLogMsgOuterClass$DVPLogMsg$DVPStatsMsg getDefaultInstance() {
        return DVPLogMsgOuterClass$DVPLogMsg$DVPStatsMsg.defaultInstance;
    }

    @Override
    protected final Object a(final GeneratedMessageLite$MethodToInvoke methodToInvoke, final Object firstArgument, final Object secondArgument) {
        Object result = null;
        switch (methodToInvoke) {
            case PARSE_PARTIAL_FROM:
                result = new DVPLogMsgOuterClass$DVPLogMsg$DVPStatsMsg((com.google.protobuf.g) firstArgument, (com.google.protobuf.i) secondArgument);
                break;
            case MERGE_FROM:
                // Merging the default instance changes nothing, so it is skipped.
                if (firstArgument == DVPLogMsgOuterClass$DVPLogMsg$DVPStatsMsg.getDefaultInstance()) {
                    result = this;
                    break;
                }
                final DVPLogMsgOuterClass$DVPLogMsg$DVPStatsMsg other = (DVPLogMsgOuterClass$DVPLogMsg$DVPStatsMsg) firstArgument;
                if (!other.dVPPreloadList_.isEmpty()) {
                    if (this.dVPPreloadList_.isEmpty()) {
                        // Shares the other list without copying. This works because parsed and
                        // built lists are frozen.
                        this.dVPPreloadList_ = other.dVPPreloadList_;
                    }
                    else {
                        // A frozen list is copied into a mutable one before appending, so the
                        // other message's list is never modified.
                        if (!this.dVPPreloadList_.uY()) {
                            this.dVPPreloadList_ = GeneratedMessageLite.j(this.dVPPreloadList_);
                        }
                        // Repeated entries are appended, never replaced, so merging twice
                        // duplicates them.
                        this.dVPPreloadList_.addAll(other.dVPPreloadList_);
                    }
                }
                // Scalars are copied only when set in the other message, so unset fields never
                // overwrite values here.
                if ((other.bitField0_ & 0x1) == 0x1) {
                    final int totalInstalledApps_ = other.totalInstalledApps_;
                    this.bitField0_ |= 0x1;
                    this.totalInstalledApps_ = totalInstalledApps_;
                }
                if ((other.bitField0_ & 0x2) == 0x2) {
                    final long timestamp_ = other.timestamp_;
                    this.bitField0_ |= 0x2;
                    this.timestamp_ = timestamp_;
                }
                if ((other.bitField0_ & 0x4) == 0x4) {
                    final int listStatus_ = other.listStatus_;
                    this.bitField0_ |= 0x4;
                    this.listStatus_ = listStatus_;
                }
                this.a(other.unknownFields);
                result = this;
                break;
            case NEW_INSTANCE:
                result = new DVPLogMsgOuterClass$DVPLogMsg$DVPStatsMsg(com.google.protobuf.m.avq, com.google.protobuf.i.vv());
                break;
            case IS_INITIALIZED:
                // The result is non-null, which the base class reads as "initialized". This
                // message has no required fields.
                result = DVPLogMsgOuterClass$DVPLogMsg$DVPStatsMsg.defaultInstance;
                break;
            case MAKE_IMMUTABLE:
                // Freezes the list so the built message cannot change through it.
                this.dVPPreloadList_.uZ();
                break;
            case NEW_BUILDER:
                result = new DVPStatsMsgBuilder((byte) 0);
                break;
            case GET_DEFAULT_INSTANCE:
                result = DVPLogMsgOuterClass$DVPLogMsg$DVPStatsMsg.defaultInstance;
                break;
            case GET_PARSER:
                // Double-checked lazy init. The volatile field makes the parser visible to other
                // threads once it is published.
                if (DVPLogMsgOuterClass$DVPLogMsg$DVPStatsMsg.parserInstance == null) {
                    synchronized (DVPLogMsgOuterClass$DVPLogMsg$DVPStatsMsg.class) {
                        if (DVPLogMsgOuterClass$DVPLogMsg$DVPStatsMsg.parserInstance == null) {
                            parserInstance = new com.google.protobuf.k<DVPLogMsgOuterClass$DVPLogMsg$DVPStatsMsg>(defaultInstance);
                        }
                    }
                }
                result = DVPLogMsgOuterClass$DVPLogMsg$DVPStatsMsg.parserInstance;
                break;
            default:
                throw new UnsupportedOperationException();
        }
        return result;
    }

    @Override
    public final void a(final CodedOutputStream codedOutputStream) throws IOException {
        for (int i = 0; i < this.dVPPreloadList_.size(); ++i) {
            codedOutputStream.k(1, this.dVPPreloadList_.get(i));
        }
        if ((this.bitField0_ & 0x1) == 0x1) {
            codedOutputStream.C(2, this.totalInstalledApps_);
        }
        if ((this.bitField0_ & 0x2) == 0x2) {
            codedOutputStream.d(3, this.timestamp_);
        }
        if ((this.bitField0_ & 0x4) == 0x4) {
            codedOutputStream.C(4, this.listStatus_);
        }
        this.unknownFields.a(codedOutputStream);
    }

    @Override
    public final int by() {
        int memoizedSerializedSize = this.memoizedSerializedSize;
        if (memoizedSerializedSize != -1) {
            return memoizedSerializedSize;
        }
        int n = 0;
        for (int i = 0; i < this.dVPPreloadList_.size(); ++i) {
            // Adds each string's length-prefixed size; tag bytes are added below.
            n += CodedOutputStream.gU(this.dVPPreloadList_.get(i));
        }
        // one tag byte per repeated entry of field 1
        memoizedSerializedSize = n + 0 + this.dVPPreloadList_.size() * 1;
        if ((this.bitField0_ & 0x1) == 0x1) {
            memoizedSerializedSize += CodedOutputStream.G(2, this.totalInstalledApps_);
        }
        if ((this.bitField0_ & 0x2) == 0x2) {
            memoizedSerializedSize += CodedOutputStream.e(3, this.timestamp_);
        }
        if ((this.bitField0_ & 0x4) == 0x4) {
            memoizedSerializedSize += CodedOutputStream.G(4, this.listStatus_);
        }
        memoizedSerializedSize += this.unknownFields.by();
        this.memoizedSerializedSize = memoizedSerializedSize;
        return memoizedSerializedSize;
    }
}
