/*
 * Holds one record of per-app counters as a protobuf-lite message: package name and app version
 * strings, four unsigned 64-bit counters of remaining and uploaded bytes and rows, and repeated
 * lists of nested ErrorMsg and UnrecognizedUriMsg entries. The private constructor decodes a
 * CodedInputStream, and the library reaches it through dynamicMethod's PARSE_PARTIAL_FROM and
 * NEW_INSTANCE cases. The setters, MERGE_FROM, writeTo and getSerializedSize all share the
 * presence bits in bitField0_, so a singular field is encoded only when its bit is set. Both lists
 * start as the shared empty list, get a modifiable one on first add, and are frozen after parsing.
 */
package com.teltario.abcdatasdk.facade.protobuf;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

 public final class DCSDKMsgOuterClass$DCSDKMsg$AppMonitorMsg extends  GeneratedMessageLite<DCSDKMsgOuterClass$DCSDKMsg$AppMonitorMsg, AppMonitorMsgBuilder> implements AppMonitorMsgOrBuilder {
     /**
      * Shared instance decoded from an empty stream, so readTag returns 0 at once, every field
      * keeps its constructor default and bitField0_ stays 0. MERGE_FROM skips it by an identity
      * check, and parser() and newBuilder() both start from it.
      */
     static final DCSDKMsgOuterClass$DCSDKMsg$AppMonitorMsg defaultInstance = new DCSDKMsgOuterClass$DCSDKMsg$AppMonitorMsg(com.google.protobuf.Internal.EMPTY_CODED_INPUT_STREAM,
             com.google.protobuf.ExtensionRegistryLite.getEmptyRegistry());
     private static final long serialVersionUID = 0;
     /**
      * Built lazily by the GET_PARSER case and then shared by all threads; volatile so the
      * double-checked creation there publishes a fully constructed parser.
      */
     private static volatile com.google.protobuf.Parser<DCSDKMsgOuterClass$DCSDKMsg$AppMonitorMsg> parserCache;
     String appVersion_;
     /**
      * Presence bits for the singular fields: 1 packageName, 2 remainBytes, 4 remainRows, 8
      * uploadedBytes, 16 uploadedRows, 32 appVersion. The two lists have no bit; they are written
      * whenever they hold entries.
      */
     int bitField0_;
     /**
      * Repeated field 6, kept in the order read or added; any add must go through
      * ensureErrorsIsMutable first.
      */
     com.google.protobuf.Internal.ProtobufList<DCSDKMsgOuterClass$DCSDKMsg$ErrorMsg> errors_;
     String packageName_;
     /**
      * Unsigned 64-bit on the wire but held in a signed long, so values above Long.MAX_VALUE read
      * back as negative numbers; the same holds for the other three counters.
      */
     private long remainBytes_;
     private long remainRows_;
     com.google.protobuf.Internal.ProtobufList<DCSDKMsgOuterClass$DCSDKMsg$UnrecognizedUriMsg> unrecognizedUris_;
     private long uploadedBytes_;
     private long uploadedRows_;

     /**
      * Starts from the defaults below, then loops over tags until end of input. Each tag is the
      * field number shifted left by 3 plus the wire type, e.g. 10 = (1 << 3) | 2 for the
      * length-delimited packageName and 16 = (2 << 3) | 0 for the varint remainBytes. A singular
      * field seen twice keeps its last value, while list fields append.
      */
     private DCSDKMsgOuterClass$DCSDKMsg$AppMonitorMsg(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
         this.packageName_ = "";
         this.remainBytes_ = 0;
         this.remainRows_ = 0;
         this.uploadedBytes_ = 0;
         this.uploadedRows_ = 0;
         this.errors_ = GeneratedMessageLite.emptyProtobufList();
         this.unrecognizedUris_ = GeneratedMessageLite.emptyProtobufList();
         this.appVersion_ = "";

         // Collects fields with tags not listed below so writeTo can emit them again after the
         // known fields.
         com.google.protobuf.UnknownFieldSetLite.Builder unknownFields = com.google.protobuf.UnknownFieldSetLite.newBuilder();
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
                             // The string is decoded before bit 1 is set, so a decode failure here
                             // leaves packageName marked unset.
                             String bs = input.readString();
                             this.bitField0_ |= 1;
                             this.packageName_ = bs;
                             break;
                         case 16:
                             this.bitField0_ |= 2;
                             this.remainBytes_ = input.readUInt64();
                             break;
                         case 24:
                             this.bitField0_ |= 4;
                             this.remainRows_ = input.readUInt64();
                             break;
                         case 32:
                             this.bitField0_ |= 8;
                             this.uploadedBytes_ = input.readUInt64();
                             break;
                         case 40:
                             this.bitField0_ |= 16;
                             this.uploadedRows_ = input.readUInt64();
                             break;
                         case 50:
                             // The field may still be the shared empty list, which rejects adds,
                             // so the first element swaps in a fresh modifiable list that later
                             // elements reuse.
                             if (!this.errors_.isModifiable()) {
                                 this.errors_ = GeneratedMessageLite.newProtobufList();
                             }
                             // readMessage decodes one length-delimited ErrorMsg with that class's
                             // parser and passes the extension registry down.
                             this.errors_.add(input.readMessage(DCSDKMsgOuterClass$DCSDKMsg$ErrorMsg.parser(), extensionRegistry));
                             break;
                         case 58:
                             if (!this.unrecognizedUris_.isModifiable()) {
                                 this.unrecognizedUris_ = GeneratedMessageLite.newProtobufList();
                             }
                             this.unrecognizedUris_.add(input.readMessage(DCSDKMsgOuterClass$DCSDKMsg$UnrecognizedUriMsg.parser(), extensionRegistry));
                             break;
                         case 66:
                             String bs2 = input.readString();
                             this.bitField0_ |= 32;
                             this.appVersion_ = bs2;
                             break;
                         // mergeFieldFrom returns false on an end-group tag, which ends this
                         // message just as tag 0 does.
                         default:
                             if (unknownFields.mergeFieldFrom(tag, input)) {
                                 break;
                             }
                             done = true;
                             break;
                     }
                 } catch (InvalidProtocolBufferException e) {
                     // The constructor declares no checked exceptions, so decode errors leave
                     // wrapped in RuntimeException, with this partly filled object attached to the
                     // cause through setUnfinishedMessage.
                     RuntimeException runtimeException = new RuntimeException(e.setUnfinishedMessage(this));
                     throw runtimeException;
                 } catch (IOException e) {
                     // Plain I/O failures are first turned into InvalidProtocolBufferException
                     // carrying the same message, so the wrapped cause has one type either way.
                     RuntimeException runtimeException2 = new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                     throw runtimeException2;
                 }
             } catch (Throwable t) {
                 // Runs on any failure, including the wrapped ones above: both lists are frozen
                 // and unknownFields is built before rethrowing, so the unfinished message
                 // attached to the exception ends in the same state as a finished parse of the
                 // bytes read so far.
                 if (this.errors_.isModifiable()) {
                     this.errors_.makeImmutable();
                 }
                 if (this.unrecognizedUris_.isModifiable()) {
                     this.unrecognizedUris_.makeImmutable();
                 }
                 this.unknownFields = unknownFields.build();
                 throw t;
             }
         }
         // Normal end of input; an untouched list is still the shared empty list and already not
         // modifiable, hence the checks before freezing.
         if (this.errors_.isModifiable()) {
             this.errors_.makeImmutable();
         }
         if (this.unrecognizedUris_.isModifiable()) {
             this.unrecognizedUris_.makeImmutable();
         }
         this.unknownFields = unknownFields.build();
     }

     // Field access used by the builder classes.
     static void setRemainBytesOf(DCSDKMsgOuterClass$DCSDKMsg$AppMonitorMsg msg, long value) {
         msg.setRemainBytes(value);
     }

     static void addUnrecognizedUris(DCSDKMsgOuterClass$DCSDKMsg$AppMonitorMsg msg, UnrecognizedUriMsgBuilder builder) {
         // Must come before the add, since a parsed or default message holds a frozen or shared
         // empty list whose add would throw.
         msg.ensureUnrecognizedUrisIsMutable();
         msg.unrecognizedUris_.add(builder.build());
     }

     static void addErrors(DCSDKMsgOuterClass$DCSDKMsg$AppMonitorMsg msg, ErrorMsgBuilder builder) {
         msg.ensureErrorsIsMutable();
         msg.errors_.add(builder.build());
     }

     /**
      * Rejects null before touching state, so a failed call leaves bit 1 and the old value intact;
      * any non-null value sets bit 1, and writeTo then encodes it even when it equals the default.
      */
     static void setPackageName(DCSDKMsgOuterClass$DCSDKMsg$AppMonitorMsg msg, String value) {
         if (value == null) {
             throw new NullPointerException();
         }
         msg.bitField0_ |= 1;
         msg.packageName_ = value;
     }

     static void setRemainRowsOf(DCSDKMsgOuterClass$DCSDKMsg$AppMonitorMsg msg, long value) {
         msg.setRemainRows(value);
     }

     /**
      * Same contract as setPackageName, for bit 32 and field 8.
      */
     static void setAppVersion(DCSDKMsgOuterClass$DCSDKMsg$AppMonitorMsg msg, String value) {
         if (value == null) {
             throw new NullPointerException();
         }
         msg.bitField0_ |= 32;
         msg.appVersion_ = value;
     }

     /**
      * Goes through getParserForType, which lands in the GET_PARSER case, so every caller gets the
      * one cached parser.
      */
     public static com.google.protobuf.Parser<DCSDKMsgOuterClass$DCSDKMsg$AppMonitorMsg> parser() {
         return defaultInstance.getParserForType();
     }

     /**
      * Copy-on-write guard: when the current list is not modifiable, for example the shared empty
      * list or one frozen after parsing, it is replaced by a modifiable copy holding the same
      * elements.
      */
     final void ensureErrorsIsMutable() {
         if (!this.errors_.isModifiable()) {
             this.errors_ = GeneratedMessageLite.newProtobufList(this.errors_);
         }
     }

     final void ensureUnrecognizedUrisIsMutable() {
         if (!this.unrecognizedUris_.isModifiable()) {
             this.unrecognizedUris_ = GeneratedMessageLite.newProtobufList(this.unrecognizedUris_);
         }
     }

     /**
      * Turns the default instance into a builder by way of the NEW_BUILDER case, so the builder
      * starts with no bits set and empty lists.
      */
     public static AppMonitorMsgBuilder newBuilder() {
         return defaultInstance.toBuilder();
     }

     /**
      * Marks bit 8 even for 0, so an explicitly set zero is still encoded as field 4, as the two
      * bytes 0x20 0x00.
      */
     void setUploadedBytes(long value) {
         this.bitField0_ |= 8;
         this.uploadedBytes_ = value;
     }

     void setUploadedRows(long value) {
         this.bitField0_ |= 16;
         this.uploadedRows_ = value;
     }

     private void setRemainBytes(long value) {
         this.bitField0_ |= 2;
         this.remainBytes_ = value;
     }

     private void setRemainRows(long value) {
         this.bitField0_ |= 4;
         this.remainRows_ = value;
     }

     /**
      * Single dispatch point through which the protobuf-lite runtime asks for new instances,
      * builders, merging, parsing, the default instance and the parser; any other request throws
      * UnsupportedOperationException.
      */
     @Override
     protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
         switch (method) {
             case NEW_INSTANCE:
                 // A fresh empty instance, built the same way as defaultInstance.
                 return new DCSDKMsgOuterClass$DCSDKMsg$AppMonitorMsg(com.google.protobuf.Internal.EMPTY_CODED_INPUT_STREAM,
                         com.google.protobuf.ExtensionRegistryLite.getEmptyRegistry());
             case IS_INITIALIZED:
                 return defaultInstance;
             case MAKE_IMMUTABLE:
                 // Freezing both lists means a later add through ensureErrorsIsMutable or
                 // ensureUnrecognizedUrisIsMutable works on a copy, not on this message's lists.
                 this.errors_.makeImmutable();
                 this.unrecognizedUris_.makeImmutable();
                 return null;
             case NEW_BUILDER:
                 return new AppMonitorMsgBuilder((byte) 0);
             // Singular fields whose bit is set in other overwrite this message's values and set
             // the same bit here; unset ones leave this unchanged. Lists are concatenated with
             // this message's entries first, e.g. 2 errors here plus 3 in other give 5, and
             // unknown fields are merged last.
             case MERGE_FROM:
                 if (arg0 != defaultInstance) {
                     DCSDKMsgOuterClass$DCSDKMsg$AppMonitorMsg other = (DCSDKMsgOuterClass$DCSDKMsg$AppMonitorMsg) arg0;
                     if ((other.bitField0_ & 1) == 1) {
                         this.bitField0_ |= 1;
                         this.packageName_ = other.packageName_;
                     }
                     if ((other.bitField0_ & 2) == 2) {
                         setRemainBytes(other.remainBytes_);
                     }
                     if ((other.bitField0_ & 4) == 4) {
                         setRemainRows(other.remainRows_);
                     }
                     if ((other.bitField0_ & 8) == 8) {
                         setUploadedBytes(other.uploadedBytes_);
                     }
                     if ((other.bitField0_ & 16) == 16) {
                         setUploadedRows(other.uploadedRows_);
                     }
                     if (!other.errors_.isEmpty()) {
                         if (this.errors_.isEmpty()) {
                             // When this list is empty, other's list object is taken over by
                             // reference rather than copied.
                             this.errors_ = other.errors_;
                         } else {
                             ensureErrorsIsMutable();
                             this.errors_.addAll(other.errors_);
                         }
                     }
                     if (!other.unrecognizedUris_.isEmpty()) {
                         if (this.unrecognizedUris_.isEmpty()) {
                             this.unrecognizedUris_ = other.unrecognizedUris_;
                         } else {
                             ensureUnrecognizedUrisIsMutable();
                             this.unrecognizedUris_.addAll(other.unrecognizedUris_);
                         }
                     }
                     if ((other.bitField0_ & 32) == 32) {
                         this.bitField0_ |= 32;
                         this.appVersion_ = other.appVersion_;
                     }
                     mergeUnknownFields(other.unknownFields);
                 }
                 return this;
             case PARSE_PARTIAL_FROM:
                 return new DCSDKMsgOuterClass$DCSDKMsg$AppMonitorMsg((com.google.protobuf.CodedInputStream) arg0, (com.google.protobuf.ExtensionRegistryLite) arg1);
             case GET_DEFAULT_INSTANCE:
                 return defaultInstance;
             case GET_PARSER:
                 // Double-checked locking: the unlocked read is the fast path, and the second
                 // check under the class lock keeps two threads from each creating a parser.
                 if (parserCache == null) {
                     synchronized (DCSDKMsgOuterClass$DCSDKMsg$AppMonitorMsg.class) {
                         if (parserCache == null) {
                             parserCache = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(defaultInstance);
                         }
                     }
                 }
                 return parserCache;
             default:
                 throw new UnsupportedOperationException();
         }
     }

     /**
      * Writes singular fields in field-number order, skipping any whose bit is clear, with the
      * lists in their field slots and unknown fields last; getSerializedSize must apply the same
      * conditions so its count matches the bytes written here.
      */
     @Override
     public final void writeTo(CodedOutputStream output) throws IOException {
         if ((this.bitField0_ & 1) == 1) {
             output.writeString(1, this.packageName_);
         }
         if ((this.bitField0_ & 2) == 2) {
             output.writeUInt64(2, this.remainBytes_);
         }
         if ((this.bitField0_ & 4) == 4) {
             output.writeUInt64(3, this.remainRows_);
         }
         if ((this.bitField0_ & 8) == 8) {
             output.writeUInt64(4, this.uploadedBytes_);
         }
         if ((this.bitField0_ & 16) == 16) {
             output.writeUInt64(5, this.uploadedRows_);
         }
         // Each element goes out as tag 50 (field 6, length-delimited), then its size, then its
         // bytes; an empty list writes nothing.
         for (int i = 0; i < this.errors_.size(); i++) {
             output.writeMessage(6, this.errors_.get(i));
         }
         for (int i2 = 0; i2 < this.unrecognizedUris_.size(); i2++) {
             output.writeMessage(7, this.unrecognizedUris_.get(i2));
         }
         if ((this.bitField0_ & 32) == 32) {
             output.writeString(8, this.appVersion_);
         }
         this.unknownFields.writeTo(output);
     }

     @Override
     public final int getSerializedSize() {
         // The result is cached in memoizedSerializedSize, where -1 means not yet computed.
         // Example: with only packageName "ab" set, the size is 1 tag byte + 1 length byte + 2
         // content bytes = 4.
         int size = this.memoizedSerializedSize;
         if (size == -1) {
             size = 0;
             if ((this.bitField0_ & 1) == 1) {
                 size = 0 + CodedOutputStream.computeStringSize(1, this.packageName_);
             }
             if ((this.bitField0_ & 2) == 2) {
                 size += CodedOutputStream.computeUInt64Size(2, this.remainBytes_);
             }
             if ((this.bitField0_ & 4) == 4) {
                 size += CodedOutputStream.computeUInt64Size(3, this.remainRows_);
             }
             if ((this.bitField0_ & 8) == 8) {
                 size += CodedOutputStream.computeUInt64Size(4, this.uploadedBytes_);
             }
             if ((this.bitField0_ & 16) == 16) {
                 size += CodedOutputStream.computeUInt64Size(5, this.uploadedRows_);
             }
             // Each list entry counts its tag, its length prefix and the nested message's own
             // serialized size.
             for (int i = 0; i < this.errors_.size(); i++) {
                 size += CodedOutputStream.computeMessageSize(6, this.errors_.get(i));
             }
             for (int i2 = 0; i2 < this.unrecognizedUris_.size(); i2++) {
                 size += CodedOutputStream.computeMessageSize(7, this.unrecognizedUris_.get(i2));
             }
             if ((this.bitField0_ & 32) == 32) {
                 size += CodedOutputStream.computeStringSize(8, this.appVersion_);
             }
             // Unknown fields are counted too, matching the last write in writeTo.
             size += this.unknownFields.getSerializedSize();
             this.memoizedSerializedSize = size;
         }
         return size;
     }
 }
