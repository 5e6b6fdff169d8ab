/*
 * Holds one custom label of an analytics event as a protobuf-lite message with three optional
 * fields: a string at field 1, a 32-bit integer at field 2 and a boolean at field 3. The private
 * constructor parses a CodedInputStream, and with the empty stream it also builds blank instances
 * such as defaultInstance. bitField0_ records which fields were read or set, and writeTo,
 * getSerializedSize and the MERGE_FROM branch of dynamicMethod act only on fields whose bit is on.
 * The event message reads each of its labels through parser().
 */
package com.teltario.abcdatasdk.facade.protobuf;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class EventAnalyticsMsgOuterClass$EventAnalyticsMsg$CustomLabelMsg
        extends GeneratedMessageLite<EventAnalyticsMsgOuterClass$EventAnalyticsMsg$CustomLabelMsg, CustomLabelMsgBuilder>
        implements CustomLabelMsgOrBuilder {
    /**
     * Created on the first GET_PARSER request; volatile so the double-checked lock in
     * dynamicMethod publishes it fully to other threads.
     */
    private static volatile com.google.protobuf.Parser<EventAnalyticsMsgOuterClass$EventAnalyticsMsg$CustomLabelMsg> parserCache;
    private static final long serialVersionUID = 0L;
    /**
     * Built from the empty input stream, so every field keeps its default and bitField0_ is 0.
     */
    static final EventAnalyticsMsgOuterClass$EventAnalyticsMsg$CustomLabelMsg defaultInstance = new EventAnalyticsMsgOuterClass$EventAnalyticsMsg$CustomLabelMsg(
            com.google.protobuf.Internal.EMPTY_CODED_INPUT_STREAM, com.google.protobuf.ExtensionRegistryLite.getEmptyRegistry());
    private String labelName_ = "";
    private int value_ = 0;
    private boolean isAccumulated_ = false;
    /**
     * Presence bits: 1 for labelName_, 2 for value_, 4 for isAccumulated_. A field whose bit is
     * clear is neither written nor counted, and a field whose bit is set is written even when it
     * holds 0 or false.
     */
    private int bitField0_;

    private EventAnalyticsMsgOuterClass$EventAnalyticsMsg$CustomLabelMsg(com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
        com.google.protobuf.UnknownFieldSetLite.Builder unknownFieldsBuilder = com.google.protobuf.UnknownFieldSetLite.newBuilder();
        int done = 0;
        // Reads tagged fields until tag 0 or an unknown field that cannot be kept.
        while (done == 0) {
            try {
                try {
                    int tag = input.readTag();
                    // Each tag is the field number shifted left three bits, OR the wire type: 10
                    // is field 1 length-delimited (1 << 3 | 2), 16 is field 2 as a varint, 24 is
                    // field 3 as a varint.
                    switch (tag) {
                        // Tag 0 means the input has ended.
                        case 0:
                            done = 1;
                            continue;
                        case 10:
                            {
                                String labelName = input.readString();
                                bitField0_ |= 1;
                                labelName_ = labelName;
                                continue;
                            }
                        case 16:
                            bitField0_ |= 2;
                            value_ = input.readInt32();
                            continue;
                        case 24:
                            bitField0_ |= 4;
                            // Any nonzero varint counts as true, so an encoded 2 still reads as
                            // true.
                            isAccumulated_ = input.readRawVarint64() != 0L;
                            continue;
                        default:
                            // Other tags are kept in unknownFields so writeTo emits them again;
                            // mergeFieldFrom returns false on an end-group tag, which stops
                            // reading.
                            if (!unknownFieldsBuilder.mergeFieldFrom(tag, input)) {
                                done = 1;
                            }
                            continue;
                    }
                } catch (InvalidProtocolBufferException e) {
                    // A constructor cannot throw this checked exception, so it leaves as a
                    // RuntimeException carrying the partly filled message.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                }
            } catch (Throwable e) {
                // unknownFields is set even on failure, so the unfinished message holds everything
                // read so far.
                unknownFields = unknownFieldsBuilder.build();
                throw e;
            }
        }
        unknownFields = unknownFieldsBuilder.build();
    }

    public static com.google.protobuf.Parser<EventAnalyticsMsgOuterClass$EventAnalyticsMsg$CustomLabelMsg> parser() {
        return defaultInstance.getParserForType();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke invoke, Object arg0, Object arg1) {
        Object result = this;
        int trueValue = 1;
        switch (invoke) {
            case PARSE_PARTIAL_FROM:
                result = new EventAnalyticsMsgOuterClass$EventAnalyticsMsg$CustomLabelMsg((com.google.protobuf.CodedInputStream) arg0,
                        (com.google.protobuf.ExtensionRegistryLite) arg1);
                break;
            case NEW_INSTANCE:
                result = new EventAnalyticsMsgOuterClass$EventAnalyticsMsg$CustomLabelMsg(com.google.protobuf.Internal.EMPTY_CODED_INPUT_STREAM,
                        com.google.protobuf.ExtensionRegistryLite.getEmptyRegistry());
                break;
            case IS_INITIALIZED:
                result = defaultInstance;
                break;
            case MAKE_IMMUTABLE:
                // Nothing to freeze here: every field is a primitive or a string.
                result = null;
                break;
            case NEW_BUILDER:
                result = new CustomLabelMsgBuilder((byte) 0);
                break;
            case MERGE_FROM:
                // The default instance has no bits set, so merging it would change nothing. Each
                // field set in the source overwrites this message's value and sets its bit; fields
                // not set in the source are left as they are.
                if (arg0 != defaultInstance) {
                    EventAnalyticsMsgOuterClass$EventAnalyticsMsg$CustomLabelMsg msg = (EventAnalyticsMsgOuterClass$EventAnalyticsMsg$CustomLabelMsg) arg0;
                    if (((msg.bitField0_ & 1) == 1 ? 1 : 0) != 0) {
                        bitField0_ |= 1;
                        labelName_ = msg.labelName_;
                    }
                    if (((msg.bitField0_ & 2) == 2 ? 1 : 0) != 0) {
                        int value_ = msg.value_;
                        bitField0_ |= 2;
                        this.value_ = value_;
                    }
                    if (((msg.bitField0_ & 4) != 4 ? 0 : trueValue) != 0) {
                        boolean isAccumulated_ = msg.isAccumulated_;
                        bitField0_ |= 4;
                        this.isAccumulated_ = isAccumulated_;
                    }
                    mergeUnknownFields(msg.unknownFields);
                }
                break;
            case GET_DEFAULT_INSTANCE:
                result = defaultInstance;
                break;
            case GET_PARSER:
                if (parserCache == null) {
                    synchronized (EventAnalyticsMsgOuterClass$EventAnalyticsMsg$CustomLabelMsg.class) {
                        if (parserCache == null) {
                            parserCache = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(defaultInstance);
                        }
                    }
                }
                result = parserCache;
                break;
            default:
                throw new UnsupportedOperationException();
        }
        return result;
    }

    @Override
    public final void writeTo(CodedOutputStream stream) throws IOException {
        int trueValue = 1;
        if ((bitField0_ & 1) == 1) {
            stream.writeString(1, labelName_);
        }
        if ((bitField0_ & 2) == 2) {
            stream.writeInt32(2, value_);
        }
        if ((bitField0_ & 4) == 4) {
            boolean isAccumulated_ = this.isAccumulated_;
            // Tag 3 with wire type 0 followed by varint 0 or 1 gives the two bytes that
            // computeBoolSize(3, ...) counts.
            stream.writeTag(3, 0);
            stream.writeRawVarint32(!isAccumulated_ ? 0 : trueValue);
        }
        unknownFields.writeTo(stream);
    }

    @Override
    public final int getSerializedSize() {
        // -1 means the size has not been computed; the result is cached, so the message must not
        // change after getSerializedSize() is first called.
        int memoizedSerializedSize = this.memoizedSerializedSize;
        if (memoizedSerializedSize == -1) {
            // Example: labelName_ "ab" costs 1 tag byte, 1 length byte and 2 data bytes, so 4;
            // value_ 300 adds 3 (1 tag, 2 varint), a negative value_ adds 11 because int32
            // negatives are sign-extended to 10 bytes, and isAccumulated_ adds 2.
            int size = 0;
            if ((bitField0_ & 1) == 1) {
                size = CodedOutputStream.computeStringSize(1, labelName_) + 0;
            }
            if ((bitField0_ & 2) == 2) {
                size += CodedOutputStream.computeInt32Size(2, value_);
            }
            memoizedSerializedSize = ((bitField0_ & 4) == 4 ? size + CodedOutputStream.computeBoolSize(3, isAccumulated_) : size)
                    + unknownFields.getSerializedSize();
            this.memoizedSerializedSize = memoizedSerializedSize;
        }
        return memoizedSerializedSize;
    }
}
