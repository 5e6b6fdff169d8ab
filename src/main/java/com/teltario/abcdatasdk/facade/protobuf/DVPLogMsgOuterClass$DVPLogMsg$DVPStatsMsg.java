/*
 * Holds one message made of a repeated string list (field 1) and three optional unsigned integers
 * (fields 2 to 4), and converts it to and from the protobuf wire format. The private constructor
 * parses a stream tag by tag. It sets one presence bit in bitField0_ for each optional field it
 * sees, and keeps unrecognised fields so writeTo can emit them again. dynamicMethod answers the
 * lite runtime's requests for parsing, merging, freezing, builders, the default instance and the
 * shared parser. writeTo and getSerializedSize walk the same fields in the same order and must
 * stay in step, because the size frames this message when it is nested in another.
 */
package com.teltario.abcdatasdk.facade.protobuf;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class DVPLogMsgOuterClass$DVPLogMsg$DVPStatsMsg
        extends GeneratedMessageLite<DVPLogMsgOuterClass$DVPLogMsg$DVPStatsMsg, DVPStatsMsgBuilder> implements DVPStatsMsgOrBuilder
{
    /**
     * Created lazily under the class lock in GET_PARSER; volatile so that a thread seeing it
     * non-null also sees a fully built parser.
     */
    private static volatile com.google.protobuf.Parser<DVPLogMsgOuterClass$DVPLogMsg$DVPStatsMsg> parserInstance;
    private static final long serialVersionUID = 0L;
    /**
     * Built by parsing an empty stream, so every field holds its default and no presence bit is
     * set; MERGE_FROM treats it as a source that adds nothing.
     */
    static final DVPLogMsgOuterClass$DVPLogMsg$DVPStatsMsg defaultInstance = new DVPLogMsgOuterClass$DVPLogMsg$DVPStatsMsg(com.google.protobuf.Internal.EMPTY_CODED_INPUT_STREAM, com.google.protobuf.ExtensionRegistryLite
            .getEmptyRegistry());
    /**
     * Starts as the shared immutable empty list; parsing and merging swap in a modifiable list
     * before the first add.
     */
    private com.google.protobuf.Internal.ProtobufList<String> dVPPreloadList_ = emptyProtobufList();
    private int listStatus_ = 0;
    private int totalInstalledApps_ = 0;
    private long timestamp_ = 0L;
    /**
     * Presence bits are 0x1 for totalInstalledApps_, 0x2 for timestamp_ and 0x4 for listStatus_.
     * Only fields whose bit is set are merged, written or counted in the size, so a field set to 0
     * is still sent when its bit is on.
     */
    private int bitField0_;

    /**
     * Reads until readTag returns 0 at end of input, or until mergeFieldFrom reports an end-group
     * tag. Each tag is the field number shifted left three bits plus the wire type: 10 is field 1
     * length-delimited, and 16, 24 and 32 are fields 2 to 4 as varints. A scalar field seen twice
     * keeps its last value, while strings for field 1 accumulate in the order read.
     */
    private DVPLogMsgOuterClass$DVPLogMsg$DVPStatsMsg(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
    {
        com.google.protobuf.UnknownFieldSetLite.Builder unknownFieldsBuilder = com.google.protobuf.UnknownFieldSetLite.newBuilder();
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
                            final String s = input.readString();
                            // The list may still be the shared empty one, which cannot take an
                            // add, so a fresh modifiable list is made only before the first
                            // string.
                            if (!this.dVPPreloadList_.isModifiable()) {
                                this.dVPPreloadList_ = GeneratedMessageLite.newProtobufList();
                            }
                            this.dVPPreloadList_.add(s);
                            break;
                        case 16:
                            this.bitField0_ |= 1;
                            this.totalInstalledApps_ = input.readUInt32();
                            break;
                        case 24:
                            this.bitField0_ |= 2;
                            this.timestamp_ = input.readUInt64();
                            break;
                        case 32:
                            this.bitField0_ |= 4;
                            this.listStatus_ = input.readUInt32();
                            break;
                        default:
                            // Unknown tags are stored rather than dropped so re-serialising keeps
                            // them; false here means an end-group tag, which ends this message.
                            if (!unknownFieldsBuilder.mergeFieldFrom(tag, input)) {
                                done = true;
                            }
                            break;
                    }
                } catch (InvalidProtocolBufferException e) {
                    // The partly filled message is attached before wrapping, so a caller
                    // unwrapping the cause can still inspect what was read.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    // Other I/O failures are turned into the protobuf exception type so that every
                    // parse failure surfaces in the same form.
                    throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                }
            } catch (Throwable e) {
                if (this.dVPPreloadList_.isModifiable()) {
                    this.dVPPreloadList_.makeImmutable();
                }
                this.unknownFields = unknownFieldsBuilder.build();
                throw e;
            }
        }
        // Freezing the list makes the parsed message immutable; a later merge into it must copy
        // the list before appending.
        if (this.dVPPreloadList_.isModifiable()) {
            this.dVPPreloadList_.makeImmutable();
        }
        this.unknownFields = unknownFieldsBuilder.build();
    }

    /**
     * Starts from an empty builder and merges the prototype in, giving a builder whose set fields
     * match the prototype's; DVPLogMsg uses this to merge nested stats.
     */
    public static DVPStatsMsgBuilder newBuilderFrom(final DVPLogMsgOuterClass$DVPLogMsg$DVPStatsMsg prototype) {
        return (DVPStatsMsgBuilder)((DVPStatsMsgBuilder) defaultInstance.toBuilder()).mergeFrom(prototype);
    }

    public static com.google.protobuf.Parser<DVPLogMsgOuterClass$DVPLogMsg$DVPStatsMsg> parser() {
        return defaultInstance.getParserForType();
    }

    public static DVPLogMsgOuterClass$DVPLogMsg$DVPStatsMsg getDefaultInstance() {
        return DVPLogMsgOuterClass$DVPLogMsg$DVPStatsMsg.defaultInstance;
    }

    /**
     * Dispatches each runtime request by kind; requests not listed throw
     * UnsupportedOperationException, and MAKE_IMMUTABLE returns null.
     */
    @Override
    protected final Object dynamicMethod(final MethodToInvoke methodToInvoke, final Object firstArgument, final Object secondArgument) {
        Object result = null;
        switch (methodToInvoke) {
            case PARSE_PARTIAL_FROM:
                result = new DVPLogMsgOuterClass$DVPLogMsg$DVPStatsMsg((com.google.protobuf.CodedInputStream) firstArgument, (com.google.protobuf.ExtensionRegistryLite) secondArgument);
                break;
            case MERGE_FROM:
                // Merging the default instance adds nothing, so this returns at once.
                if (firstArgument == DVPLogMsgOuterClass$DVPLogMsg$DVPStatsMsg.getDefaultInstance()) {
                    result = this;
                    break;
                }
                final DVPLogMsgOuterClass$DVPLogMsg$DVPStatsMsg other = (DVPLogMsgOuterClass$DVPLogMsg$DVPStatsMsg) firstArgument;
                // An empty source list leaves this list untouched. When this list is empty, the
                // source list is shared by reference; otherwise this list is copied first if
                // frozen and the source entries are appended. For example, ["a"] merged with
                // ["b","c"] gives ["a","b","c"].
                if (!other.dVPPreloadList_.isEmpty()) {
                    if (this.dVPPreloadList_.isEmpty()) {
                        this.dVPPreloadList_ = other.dVPPreloadList_;
                    }
                    else {
                        if (!this.dVPPreloadList_.isModifiable()) {
                            this.dVPPreloadList_ = GeneratedMessageLite.newProtobufList(this.dVPPreloadList_);
                        }
                        this.dVPPreloadList_.addAll(other.dVPPreloadList_);
                    }
                }
                // Only fields set in the source overwrite this one. With this timestamp_ at 100
                // and the source's set to 200 the result is 200, while an unset source field
                // leaves 100.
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
                // Source unknown fields are combined with these, so values kept during parsing
                // survive the merge.
                this.mergeUnknownFields(other.unknownFields);
                result = this;
                break;
            case NEW_INSTANCE:
                result = new DVPLogMsgOuterClass$DVPLogMsg$DVPStatsMsg(com.google.protobuf.Internal.EMPTY_CODED_INPUT_STREAM, com.google.protobuf.ExtensionRegistryLite.getEmptyRegistry());
                break;
            case IS_INITIALIZED:
                result = DVPLogMsgOuterClass$DVPLogMsg$DVPStatsMsg.defaultInstance;
                break;
            case MAKE_IMMUTABLE:
                this.dVPPreloadList_.makeImmutable();
                break;
            case NEW_BUILDER:
                result = new DVPStatsMsgBuilder((byte) 0);
                break;
            case GET_DEFAULT_INSTANCE:
                result = DVPLogMsgOuterClass$DVPLogMsg$DVPStatsMsg.defaultInstance;
                break;
            case GET_PARSER:
                // Double-checked locking: the unlocked read skips the lock once the parser exists,
                // and the second check inside stops two threads from each creating one.
                if (DVPLogMsgOuterClass$DVPLogMsg$DVPStatsMsg.parserInstance == null) {
                    synchronized (DVPLogMsgOuterClass$DVPLogMsg$DVPStatsMsg.class) {
                        if (DVPLogMsgOuterClass$DVPLogMsg$DVPStatsMsg.parserInstance == null) {
                            parserInstance = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<DVPLogMsgOuterClass$DVPLogMsg$DVPStatsMsg>(defaultInstance);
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
    public final void writeTo(final CodedOutputStream codedOutputStream) throws IOException {
        // Each list entry is written with its own field-1 tag, and an empty list writes nothing.
        // Fields go out in number order followed by the unknown fields, matching what
        // getSerializedSize counts.
        for (int i = 0; i < this.dVPPreloadList_.size(); ++i) {
            codedOutputStream.writeString(1, this.dVPPreloadList_.get(i));
        }
        if ((this.bitField0_ & 0x1) == 0x1) {
            codedOutputStream.writeUInt32(2, this.totalInstalledApps_);
        }
        if ((this.bitField0_ & 0x2) == 0x2) {
            codedOutputStream.writeUInt64(3, this.timestamp_);
        }
        if ((this.bitField0_ & 0x4) == 0x4) {
            codedOutputStream.writeUInt32(4, this.listStatus_);
        }
        this.unknownFields.writeTo(codedOutputStream);
    }

    @Override
    public final int getSerializedSize() {
        // -1 marks a size not yet computed. Once stored, later calls return the cached value
        // without looking at the fields, so fields must not change after the first call.
        int memoizedSerializedSize = this.memoizedSerializedSize;
        if (memoizedSerializedSize != -1) {
            return memoizedSerializedSize;
        }
        int n = 0;
        // For example, a list holding "ab" costs 1 length byte plus 2 data bytes (3 here), and 1
        // more for the tag below, 4 in all. Adding totalInstalledApps_ = 5 adds 1 tag byte and 1
        // value byte, for 6.
        for (int i = 0; i < this.dVPPreloadList_.size(); ++i) {
            n += CodedOutputStream.computeStringSizeNoTag(this.dVPPreloadList_.get(i));
        }
        // one tag byte per repeated entry of field 1
        memoizedSerializedSize = n + 0 + this.dVPPreloadList_.size() * 1;
        if ((this.bitField0_ & 0x1) == 0x1) {
            memoizedSerializedSize += CodedOutputStream.computeUInt32Size(2, this.totalInstalledApps_);
        }
        if ((this.bitField0_ & 0x2) == 0x2) {
            memoizedSerializedSize += CodedOutputStream.computeUInt64Size(3, this.timestamp_);
        }
        if ((this.bitField0_ & 0x4) == 0x4) {
            memoizedSerializedSize += CodedOutputStream.computeUInt32Size(4, this.listStatus_);
        }
        // Unknown fields are counted because writeTo emits them as well.
        memoizedSerializedSize += this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = memoizedSerializedSize;
        return memoizedSerializedSize;
    }
}
