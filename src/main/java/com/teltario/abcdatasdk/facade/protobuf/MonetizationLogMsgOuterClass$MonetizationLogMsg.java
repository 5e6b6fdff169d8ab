/*
 * Holds one protobuf-lite message: a repeated list of AppExtraColumnMsg submessages as field 1,
 * scalar fields 2 to 8 (serialNumber_, appNameID_, pageViewID_, versionName_, enterTimestamp_,
 * exitTimestamp_, positionValue_), and tailKey_ as field 999. The private constructor is also the
 * parser. It reads tags from a CodedInputStream, stores each known field, sets that field's bit in
 * bitField0_, and keeps any other field in an unknown-field set. The protobuf runtime reaches
 * construction, parsing, merging, the default instance and the parser through dynamicMethod.
 * writeTo and getSerializedSize walk the fields in the same order and emit a scalar only when its
 * presence bit is set, so every write to a value must also set its bit.
 */
package com.teltario.abcdatasdk.facade.protobuf;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class MonetizationLogMsgOuterClass$MonetizationLogMsg
        extends GeneratedMessageLite<MonetizationLogMsgOuterClass$MonetizationLogMsg, MonetizationLogMsgBuilder>
        implements MonetizationLogMsgOrBuilder {
    /**
     * Repeated field 1. It starts as the shared empty list, is replaced by a modifiable list when
     * the first element is parsed, and is frozen when parsing ends.
     */
    private com.google.protobuf.Internal.ProtobufList<AppExtraColumnMsgOuterClass$AppExtraColumnMsg> appExtraColumns_;
    private long serialNumber_;
    private int appNameID_;
    private int pageViewID_;
    String versionName_;
    private long enterTimestamp_;
    private long exitTimestamp_;
    /**
     * Presence bits: 1 serialNumber_, 2 appNameID_, 4 pageViewID_, 8 versionName_, 16
     * enterTimestamp_, 32 exitTimestamp_, 64 positionValue_, 128 tailKey_. A set bit writes the
     * field even when its value is zero; for example, setAppNameID(0) still emits field 3 with
     * value 0.
     */
    int bitField0_;
    private int positionValue_;
    private int tailKey_;
    /**
     * Built by running the parsing constructor over an empty stream. Every field therefore holds
     * its zero value, no bit is set and the list is empty. parser(), newBuilder() and parseFrom
     * all start from this instance.
     */
    static final MonetizationLogMsgOuterClass$MonetizationLogMsg DEFAULT_INSTANCE = new MonetizationLogMsgOuterClass$MonetizationLogMsg(
            com.google.protobuf.Internal.EMPTY_CODED_INPUT_STREAM,
            com.google.protobuf.ExtensionRegistryLite.getEmptyRegistry());
    /**
     * Created on first GET_PARSER request. It is volatile so that a thread reading a non-null
     * reference also sees the fully built parser.
     */
    private static volatile com.google.protobuf.Parser<MonetizationLogMsgOuterClass$MonetizationLogMsg> PARSER;
    private static final long serialVersionUID = 0L;

    /**
     * A tag is the field number times 8 plus the wire type. For example, 16 = 2×8+0 is a varint
     * for serialNumber_, 42 = 5×8+2 is a length-delimited string for versionName_, and 7992 =
     * 999×8+0.
     */
    private MonetizationLogMsgOuterClass$MonetizationLogMsg(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
    {
        // Defaults are assigned before the loop, so any field missing from the input keeps its
        // zero value with its bit clear.
        appExtraColumns_ = emptyProtobufList();
        serialNumber_ = 0L;
        appNameID_ = 0;
        pageViewID_ = 0;
        versionName_ = "";

        enterTimestamp_ = 0L;
        exitTimestamp_ = 0L;

        positionValue_ = 0;
        tailKey_ = 0;
        com.google.protobuf.UnknownFieldSetLite.Builder unknownFieldsBuilder = com.google.protobuf.UnknownFieldSetLite.newBuilder();
        boolean done = false;
        try {
            while (!done) {
                // readTag returns 0 at the end of the input, and case 0 then ends the loop.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10:
                        // The shared empty list cannot be added to, so the first element swaps in
                        // a new list. Each later tag 10 appends, so the element order follows the
                        // input.
                        if (!appExtraColumns_.isModifiable()) {
                            appExtraColumns_ = newProtobufList();
                        }
                        appExtraColumns_.add(
                                input.readMessage(AppExtraColumnMsgOuterClass$AppExtraColumnMsg.parserForType(), extensionRegistry));
                        break;
                    case 16:
                        // For scalar fields a repeated tag overwrites the earlier value, so the
                        // last occurrence in the input wins.
                        bitField0_ |= 1;
                        serialNumber_ = input.readUInt64();
                        break;
                    case 24:
                        bitField0_ |= 2;
                        appNameID_ = input.readUInt32();
                        break;
                    case 32:
                        bitField0_ |= 4;
                        pageViewID_ = input.readUInt32();
                        break;
                    case 42:
                        // The string is read before bit 8 is set, so a read that throws leaves the
                        // bit clear.
                        String s = input.readString();
                        bitField0_ |= 8;
                        versionName_ = s;
                        break;
                    case 48:
                        bitField0_ |= 16;
                        enterTimestamp_ = input.readUInt64();
                        break;
                    case 56:
                        bitField0_ |= 32;
                        exitTimestamp_ = input.readUInt64();
                        break;
                    case 64:
                        bitField0_ |= 64;
                        positionValue_ = input.readUInt32();
                        break;
                    // tail key: field 999, varint
                    case 7992: {
                        bitField0_ |= 128;
                        tailKey_ = input.readUInt32();
                        break;
                    }
                    default: {
                        // Stores any unrecognised field, including a known number sent with
                        // another wire type (for example tag 18, field 2 as length-delimited). A
                        // false return marks an end-group tag, which stops the loop.
                        if (!unknownFieldsBuilder.mergeFieldFrom(tag, input)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The constructor declares no checked exceptions, so the error is wrapped unchecked,
            // with the partly filled message attached.
            throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (IOException e) {
            // A plain IOException is first turned into an InvalidProtocolBufferException with the
            // same message, so callers see one exception type carrying the unfinished message.
            throw new RuntimeException(
                    new InvalidProtocolBufferException(
                            e.getMessage()).setUnfinishedMessage(this));
        } finally {
            // Runs on success and on failure, so even a partly parsed message has a frozen list
            // and a built unknown-field set.
            if (appExtraColumns_.isModifiable()) {
                appExtraColumns_.makeImmutable();
            }
            this.unknownFields = unknownFieldsBuilder.build();
        }
    }

    /**
     * The setters below pair each value with its presence bit; MERGE_FROM calls them.
     */
    final void setAppNameID(int value) {
        bitField0_ |= 2;
        appNameID_ = value;
    }

    final void setPageViewID(int value) {
        bitField0_ |= 4;
        pageViewID_ = value;
    }

    final void setSerialNumber(long value) {
        bitField0_ |= 1;
        serialNumber_ = value;
    }

    final void setEnterTimestamp(long value) {
        bitField0_ |= 16;
        enterTimestamp_ = value;
    }

    final void setExitTimestamp(long value) {
        bitField0_ |= 32;
        exitTimestamp_ = value;
    }

    /**
     * Takes the target message explicitly. A null value throws before anything changes, so bit 8
     * is never left set over a null string that writeTo would pass to writeString.
     */
    static void setVersionName(MonetizationLogMsgOuterClass$MonetizationLogMsg msg, String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        msg.bitField0_ |= 8;
        msg.versionName_ = value;
    }

    final void setTailKey(int value) {
        bitField0_ |= 128;
        tailKey_ = value;
    }

    /**
     * Returns the single parser that GET_PARSER creates lazily.
     */
    public static com.google.protobuf.Parser<MonetizationLogMsgOuterClass$MonetizationLogMsg> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static MonetizationLogMsgBuilder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Parses the whole array. Malformed bytes surface as InvalidProtocolBufferException.
     */
    public static MonetizationLogMsgOuterClass$MonetizationLogMsg parseFrom(byte[] data)
            throws InvalidProtocolBufferException
    {
        return DEFAULT_INSTANCE.getParserForType().parseFrom(data);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_INSTANCE:
                return new MonetizationLogMsgOuterClass$MonetizationLogMsg(
                        com.google.protobuf.Internal.EMPTY_CODED_INPUT_STREAM,
                        com.google.protobuf.ExtensionRegistryLite.getEmptyRegistry());

            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;

            // Only the list is a container here, so it is the only field to freeze.
            case MAKE_IMMUTABLE:
                appExtraColumns_.makeImmutable();
                return null;

            case NEW_BUILDER:
                return new MonetizationLogMsgBuilder((byte) 0);

            case PARSE_PARTIAL_FROM:
                return new MonetizationLogMsgOuterClass$MonetizationLogMsg((com.google.protobuf.CodedInputStream) arg0, (com.google.protobuf.ExtensionRegistryLite) arg1);

            // Merging the default instance changes nothing and returns this message. Otherwise,
            // when this list is empty the other message's list object is taken over without
            // copying. When this list is not empty the other's elements are appended after a
            // modifiable copy is made, so 2 existing plus 3 merged elements give 5, with this
            // message's elements first.
            case MERGE_FROM:
                if (arg0 != DEFAULT_INSTANCE) {
                    MonetizationLogMsgOuterClass$MonetizationLogMsg other = (MonetizationLogMsgOuterClass$MonetizationLogMsg) arg0;
                    if (!other.appExtraColumns_.isEmpty()) {
                        if (appExtraColumns_.isEmpty()) {
                            appExtraColumns_ = other.appExtraColumns_;
                        } else {
                            if (!appExtraColumns_.isModifiable()) {
                                appExtraColumns_ = newProtobufList(appExtraColumns_);
                            }
                            appExtraColumns_.addAll(other.appExtraColumns_);
                        }
                    }

                    // Only fields whose bit is set in the other message overwrite this one. If
                    // this message has appNameID_ 7 and the other has only serialNumber_ 9 set,
                    // the result holds 7 and 9.
                    if (((other.bitField0_ & 1) == 1)) {
                        setSerialNumber(other.serialNumber_);
                    }
                    if (((other.bitField0_ & 2) == 2)) {
                        setAppNameID(other.appNameID_);
                    }
                    if (((other.bitField0_ & 4) == 4)) {
                        setPageViewID(other.pageViewID_);
                    }
                    if (((other.bitField0_ & 8) == 8)) {
                        bitField0_ |= 8;
                        versionName_ = other.versionName_;
                    }
                    if (((other.bitField0_ & 16) == 16)) {
                        setEnterTimestamp(other.enterTimestamp_);
                    }
                    if (((other.bitField0_ & 32) == 32)) {
                        setExitTimestamp(other.exitTimestamp_);
                    }
                    if (((other.bitField0_ & 64) == 64)) {
                        bitField0_ |= 64;
                        positionValue_ = other.positionValue_;
                    }
                    if (((other.bitField0_ & 128) == 128)) {
                        setTailKey(other.tailKey_);
                    }
                    // Unknown fields of the other message are added to this message's own unknown
                    // fields.
                    mergeUnknownFields(other.unknownFields);
                }
                return this;

            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;

            case GET_PARSER:
                // The volatile field is read once into a local variable. The check is repeated
                // under the class lock so that concurrent first calls publish one parser.
                com.google.protobuf.Parser<MonetizationLogMsgOuterClass$MonetizationLogMsg> p = PARSER;

                if (p == null) {
                    synchronized (MonetizationLogMsgOuterClass$MonetizationLogMsg.class) {
                        p = PARSER;
                        if (p == null) {
                            p = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = p;
                        }
                    }
                }
                return p;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Writes list elements as field 1, then each set scalar in ascending field number, then the
     * unknown fields. Unknown fields read from the input therefore move to the end when the
     * message is written again.
     */
    @Override
    public final void writeTo(CodedOutputStream output)
            throws IOException {
        // The list has no presence bit, and an empty list writes nothing.
        for (int i = 0; i < appExtraColumns_.size(); i++) {
            output.writeMessage(1, appExtraColumns_.get(i));
        }
        if (((bitField0_ & 1) == 1)) {
            output.writeUInt64(2, serialNumber_);
        }
        if (((bitField0_ & 2) == 2)) {
            output.writeUInt32(3, appNameID_);
        }
        if (((bitField0_ & 4) == 4)) {
            output.writeUInt32(4, pageViewID_);
        }
        if (((bitField0_ & 8) == 8)) {
            output.writeString(5, versionName_);
        }
        if (((bitField0_ & 16) == 16)) {
            output.writeUInt64(6, enterTimestamp_);
        }
        if (((bitField0_ & 32) == 32)) {
            output.writeUInt64(7, exitTimestamp_);
        }
        if (((bitField0_ & 64) == 64)) {
            output.writeUInt32(8, positionValue_);
        }
        if (((bitField0_ & 128) == 128)) {
            output.writeUInt32(999, tailKey_);
        }
        unknownFields.writeTo(output);
    }

    /**
     * The result is cached in memoizedSerializedSize, where -1 means not yet computed; later calls
     * return the cached value. Each branch must match its branch in writeTo, or the reported size
     * will differ from the bytes written.
     */
    @Override
    public final int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        for (int i = 0; i < appExtraColumns_.size(); i++) {
            // The count covers the tag, the length prefix and the submessage's own encoded size.
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(1, appExtraColumns_.get(i));
        }
        if (((bitField0_ & 1) == 1)) {
            size += CodedOutputStream
                    .computeUInt64Size(2, serialNumber_);
        }
        if (((bitField0_ & 2) == 2)) {
            size += CodedOutputStream
                    .computeUInt32Size(3, appNameID_);
        }
        if (((bitField0_ & 4) == 4)) {
            size += CodedOutputStream
                    .computeUInt32Size(4, pageViewID_);
        }
        if (((bitField0_ & 8) == 8)) {
            size += CodedOutputStream
                    .computeStringSize(5, versionName_);
        }
        if (((bitField0_ & 16) == 16)) {
            size += CodedOutputStream
                    .computeUInt64Size(6, enterTimestamp_);
        }
        if (((bitField0_ & 32) == 32)) {
            size += CodedOutputStream
                    .computeUInt64Size(7, exitTimestamp_);
        }
        if (((bitField0_ & 64) == 64)) {
            size += CodedOutputStream
                    .computeUInt32Size(8, positionValue_);
        }
        if (((bitField0_ & 128) == 128)) {
            // Tag 7992 needs two varint bytes because it lies between 128 and 16383, and the
            // value's own varint bytes are added to that.
            size += CodedOutputStream
                    .computeUInt32Size(999, tailKey_);
        }

        // Unknown fields are counted so that messages written again keep them.
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }
}
