/*
 * Holds one trace entry of three unsigned 32-bit values (x_, y_ and status_) as a lite protobuf
 * message, and converts it to and from wire format. The private constructor is the only parsing
 * path. It reads tags until the input ends, records in bitField0_ which fields appeared, and keeps
 * any unrecognised fields so writeTo can emit them again. getSerializedSize and writeTo check the
 * same presence bits, so only fields that were parsed or merged are written. The runtime reaches
 * construction, merging, parsing and the shared parser through dynamicMethod, and parser() exposes
 * that lazily built parser to the enclosing message.
 */
package com.teltario.abcdatasdk.facade.protobuf;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UnknownFieldSetLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class IMELogMsgOuterClass$IMELogMsg$TraceMsg extends GeneratedMessageLite<IMELogMsgOuterClass$IMELogMsg$TraceMsg, IMELogTraceMsgBuilder> implements IMELogTraceMsgOrBuilder {
    /**
     * Built from an empty input stream, so the first readTag returns 0 and every field keeps its
     * zero default; it is the prototype for the shared parser and the no-op source for merges.
     */
    static final IMELogMsgOuterClass$IMELogMsg$TraceMsg DEFAULT_INSTANCE = new IMELogMsgOuterClass$IMELogMsg$TraceMsg(Internal.EMPTY_CODED_INPUT_STREAM, ExtensionRegistryLite.getEmptyRegistry());
    /**
     * Created lazily in dynamicMethod under a class lock; volatile so the double-checked read sees
     * a fully built parser.
     */
    private static volatile Parser<IMELogMsgOuterClass$IMELogMsg$TraceMsg> PARSER = null;
    private static final long serialVersionUID = 0;
    /**
     * Presence bits: 1 for x_, 2 for y_, 4 for status_. A set bit makes writeTo emit the field
     * even when its value is 0.
     */
    private int bitField0_;
    private int status_;
    private int x_;
    private int y_;

    private IMELogMsgOuterClass$IMELogMsg$TraceMsg(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        this.x_ = 0;
        this.y_ = 0;
        this.status_ = 0;
        UnknownFieldSetLite.Builder unknownFields = UnknownFieldSetLite.newBuilder();
        boolean done = false;
        while (!done) {
            try {
                try {
                    // Each tag is (field number << 3) | wire type; 0 marks the end of input.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 8 is field 1 with varint wire type (1 << 3 | 0); tags 16 and 24
                        // follow the same pattern for fields 2 and 3.
                        case 8:
                            this.bitField0_ |= 1;
                            this.x_ = input.readUInt32();
                            break;
                        case 16:
                            this.bitField0_ |= 2;
                            this.y_ = input.readUInt32();
                            break;
                        case 24:
                            this.bitField0_ |= 4;
                            this.status_ = input.readUInt32();
                            break;
                        default:
                            // Unrecognised tags are kept for re-emission; mergeFieldFrom returns
                            // false on an end-group tag, which also ends this message.
                            if (unknownFields.mergeFieldFrom(tag, input)) {
                                break;
                            }
                            done = true;
                            break;
                    }
                } catch (InvalidProtocolBufferException e) {
                    // The constructor declares no checked exceptions, so the error is wrapped
                    // unchecked, and setUnfinishedMessage attaches the partly filled instance to
                    // it.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    // Plain I/O failures are first turned into InvalidProtocolBufferException, so
                    // callers see one error type carrying the unfinished message.
                    throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                }
            } catch (Throwable t) {
                // unknownFields is built even on failure, so the unfinished message attached to
                // the exception has a usable unknown-field set.
                this.unknownFields = unknownFields.build();
                throw t;
            }
        }
        this.unknownFields = unknownFields.build();
    }

    public static Parser<IMELogMsgOuterClass$IMELogMsg$TraceMsg> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // Fields are written in field-number order, matching what getSerializedSize() measures.
        if ((this.bitField0_ & 1) == 1) {
            output.writeUInt32(1, this.x_);
        }
        if ((this.bitField0_ & 2) == 2) {
            output.writeUInt32(2, this.y_);
        }
        if ((this.bitField0_ & 4) == 4) {
            output.writeUInt32(3, this.status_);
        }
        // Unknown fields kept from parsing or merging are written last, so data this class does
        // not recognise survives a round trip.
        this.unknownFields.writeTo(output);
    }

    @Override
    public final int getSerializedSize() {
        int size = 0;
        // The total is cached in memoizedSerializedSize, where -1 means not yet computed; after
        // the first call the stored value is returned unchanged.
        int size2 = this.memoizedSerializedSize;
        if (size2 != -1) {
            return size2;
        }
        // Example: x_ = 300 with bit 1 set costs 1 tag byte plus 2 varint bytes, giving 3; y_ = 5
        // adds 2 more, so size2 is 5 before status_ and unknown fields are counted.
        if ((this.bitField0_ & 1) == 1) {
            size2 = CodedOutputStream.computeUInt32Size(1, this.x_) + 0;
        } else {
            size2 = 0;
        }
        if ((this.bitField0_ & 2) == 2) {
            size2 += CodedOutputStream.computeUInt32Size(2, this.y_);
        }
        if ((this.bitField0_ & 4) == 4) {
            size = CodedOutputStream.computeUInt32Size(3, this.status_);
        }
        // size2 carries x_ and y_, and size carries status_ (0 when absent); adding the unknown
        // fields makes the total match what writeTo emits.
        size = (size2 + size) + this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            // An empty stream gives a fresh instance with every field at its default.
            case NEW_INSTANCE:
                return new IMELogMsgOuterClass$IMELogMsg$TraceMsg(Internal.EMPTY_CODED_INPUT_STREAM, ExtensionRegistryLite.getEmptyRegistry());
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MERGE_FROM:
                // Merging the default instance would change nothing, so it returns at once.
                if (arg0 == DEFAULT_INSTANCE) {
                    return this;
                }
                IMELogMsgOuterClass$IMELogMsg$TraceMsg other = (IMELogMsgOuterClass$IMELogMsg$TraceMsg) arg0;
                // Only fields present in other overwrite this one; fields absent in other leave
                // the current values and bits as they are.
                if ((other.bitField0_ & 1) == 1) {
                    int x = other.x_;
                    this.bitField0_ |= 1;
                    this.x_ = x;
                }
                if ((other.bitField0_ & 2) == 2) {
                    int y = other.y_;
                    this.bitField0_ |= 2;
                    this.y_ = y;
                }
                if ((other.bitField0_ & 4) == 4) {
                    int status = other.status_;
                    this.bitField0_ |= 4;
                    this.status_ = status;
                }
                mergeUnknownFields(other.unknownFields);
                return this;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new IMELogTraceMsgBuilder((byte) 0);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking makes concurrent first calls share one parser for the
                // class.
                if (PARSER == null) {
                    synchronized (IMELogMsgOuterClass$IMELogMsg$TraceMsg.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            case PARSE_PARTIAL_FROM:
                // arg0 must be a CodedInputStream and arg1 an ExtensionRegistryLite; parsing runs
                // through the same constructor as everything else.
                return new IMELogMsgOuterClass$IMELogMsg$TraceMsg((CodedInputStream) arg0, (ExtensionRegistryLite) arg1);
            default:
                throw new UnsupportedOperationException();
        }
    }
}
