/*
 * Holds the top-level report as a protobuf-lite message: repeated app-extra-column entries and
 * AppMonitorMsg entries, host and calling-app strings, unsigned 64-bit totals plus a byte count
 * and timestamp, and two unsigned 32-bit values, one of them in field 999. The private constructor
 * decodes a CodedInputStream and freezes both lists; the package-level setters each set one bit of
 * bitField0_. MERGE_FROM, writeTo and getSerializedSize read the same ten presence bits, so a
 * singular field travels only when its bit is set. Nested AppMonitorMsg entries are decoded with
 * that class's parser() and encoded through its own writeTo.
 */
package com.teltario.abcdatasdk.facade.protobuf;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

 public final class DCSDKMsgOuterClass$DCSDKMsg extends  GeneratedMessageLite<DCSDKMsgOuterClass$DCSDKMsg, DCSDKMsgBuilder> implements DCSDKMsgOrBuilder {
     /**
      * Repeated field 7; adds must go through ensureAppMonitorsIsMutable.
      */
     com.google.protobuf.Internal.ProtobufList<DCSDKMsgOuterClass$DCSDKMsg$AppMonitorMsg> appMonitors_;
     /**
      * Repeated field 1; it has no ensure method, so MERGE_FROM copies it inline before appending.
      */
     private com.google.protobuf.Internal.ProtobufList<AppExtraColumnMsgOuterClass$AppExtraColumnMsg> appExtraColumns_;
     String callSDKApp_;
     /**
      * Presence bits: 1 hostName, 2 totalRemainBytes, 4 totalRemainRows, 8 totalUploadedBytes, 16
      * totalUploadedRows, 32 timestamp, 64 wholeBytes, 128 callSDKApp, 256 totalInstalledSDKApps,
      * 512 tailKey. The lists have no bit and are written whenever non-empty.
      */
     int bitField0_;
     String hostName_;
     /**
      * Decoded from an empty stream, so every field keeps the constructor default and no bit is
      * set; getDefaultInstance, parser() and both newBuilder overloads start from it.
      */
     static final DCSDKMsgOuterClass$DCSDKMsg defaultInstance = new DCSDKMsgOuterClass$DCSDKMsg(com.google.protobuf.Internal.EMPTY_CODED_INPUT_STREAM,
             com.google.protobuf.ExtensionRegistryLite.getEmptyRegistry());
     private static final long serialVersionUID = 0;
     /**
      * Built lazily in GET_PARSER and then shared; volatile so the double-checked creation
      * publishes a complete parser.
      */
     private static volatile com.google.protobuf.Parser<DCSDKMsgOuterClass$DCSDKMsg> parserCache;
     private long timestamp_;
     /**
      * Field 999, an unsigned 32-bit value held in an int, so values above Integer.MAX_VALUE read
      * back negative; totalInstalledSDKApps_ behaves the same.
      */
     private int tailKey_;
     /**
      * The long totals carry unsigned 64-bit values, so anything above Long.MAX_VALUE shows up
      * negative here.
      */
     private long totalRemainBytes_;
     private long totalRemainRows_;
     private long totalUploadedBytes_;
     private long totalUploadedRows_;
     private int totalInstalledSDKApps_;
     private long wholeBytes_;

     /**
      * Tags follow (field << 3) | wireType, e.g. 18 = (2 << 3) | 2 for hostName, 88 = (11 << 3) |
      * 0 for totalInstalledSDKApps, and 7992 = (999 << 3) | 0 for tailKey. Reading stops at end of
      * input (tag 0) or when an unknown-field merge meets an end-group tag; a singular field seen
      * twice keeps its last value, while list fields append.
      */
     private DCSDKMsgOuterClass$DCSDKMsg(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
         this.appExtraColumns_ = GeneratedMessageLite.emptyProtobufList();
         this.hostName_ = "";
         this.totalRemainBytes_ = 0;
         this.totalRemainRows_ = 0;
         this.totalUploadedBytes_ = 0;
         this.totalUploadedRows_ = 0;
         this.appMonitors_ = GeneratedMessageLite.emptyProtobufList();
         this.timestamp_ = 0;
         this.wholeBytes_ = 0;
         this.callSDKApp_ = "";
         this.totalInstalledSDKApps_ = 0;
         this.tailKey_ = 0;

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
                             // The first entry swaps the shared, non-modifiable empty list for a
                             // fresh modifiable one that later entries reuse.
                             if (!this.appExtraColumns_.isModifiable()) {
                                 this.appExtraColumns_ = GeneratedMessageLite.newProtobufList();
                             }
                             // Each entry is one length-delimited message decoded by that type's
                             // own parser, with the extension registry passed through.
                             this.appExtraColumns_.add(input.readMessage(AppExtraColumnMsgOuterClass$AppExtraColumnMsg.parserForType(), extensionRegistry));
                             break;
                         case 18:
                             String bs = input.readString();
                             this.bitField0_ |= 1;
                             this.hostName_ = bs;
                             break;
                         case 24:
                             this.bitField0_ |= 2;
                             this.totalRemainBytes_ = input.readUInt64();
                             break;
                         case 32:
                             this.bitField0_ |= 4;
                             this.totalRemainRows_ = input.readUInt64();
                             break;
                         case 40:
                             this.bitField0_ |= 8;
                             this.totalUploadedBytes_ = input.readUInt64();
                             break;
                         case 48:
                             this.bitField0_ |= 16;
                             this.totalUploadedRows_ = input.readUInt64();
                             break;
                         case 58:
                             if (!this.appMonitors_.isModifiable()) {
                                 this.appMonitors_ = GeneratedMessageLite.newProtobufList();
                             }
                             // Entry bytes go through AppMonitorMsg's parser, whose
                             // PARSE_PARTIAL_FROM case runs the AppMonitorMsg constructor, so each
                             // entry's own lists are frozen before it lands here.
                             this.appMonitors_.add(input.readMessage(DCSDKMsgOuterClass$DCSDKMsg$AppMonitorMsg.parser(), extensionRegistry));
                             break;
                         case 64:
                             this.bitField0_ |= 32;
                             this.timestamp_ = input.readUInt64();
                             break;
                         case 72:
                             this.bitField0_ |= 64;
                             this.wholeBytes_ = input.readUInt64();
                             break;
                         case 82:
                             String bs2 = input.readString();
                             this.bitField0_ |= 128;
                             this.callSDKApp_ = bs2;
                             break;
                         case 88:
                             this.bitField0_ |= 256;
                             this.totalInstalledSDKApps_ = input.readUInt32();
                             break;
                         // Field 999 as a varint: 999 << 3 = 7992 with wire type 0; 7992 needs 13
                         // bits, so this tag alone takes two bytes.
                         case 7992:
                             this.bitField0_ |= 512;
                             this.tailKey_ = input.readUInt32();
                             break;
                         default:
                             // Any tag not listed is stored in unknownFields and written again
                             // after the known fields; a false return means an end-group tag and
                             // stops the loop.
                             if (unknownFields.mergeFieldFrom(tag, input)) {
                                 break;
                             }
                             done = true;
                             break;
                     }
                 } catch (InvalidProtocolBufferException e) {
                     // The constructor declares no checked exceptions, so decode errors leave
                     // wrapped in RuntimeException with this half-filled message attached to the
                     // cause.
                     RuntimeException runtimeException = new RuntimeException(e.setUnfinishedMessage(this));
                     throw runtimeException;
                 } catch (IOException e) {
                     RuntimeException runtimeException2 = new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                     throw runtimeException2;
                 }
             } catch (Throwable t) {
                 // Reached on every failure path: both lists are frozen and unknownFields is built
                 // before rethrowing, so the attached unfinished message looks like a finished
                 // parse of the bytes read so far.
                 if (this.appExtraColumns_.isModifiable()) {
                     this.appExtraColumns_.makeImmutable();
                 }
                 if (this.appMonitors_.isModifiable()) {
                     this.appMonitors_.makeImmutable();
                 }
                 this.unknownFields = unknownFields.build();
                 throw t;
             }
         }
         // Lists that received entries are frozen here; untouched ones are still the shared empty
         // list, hence the checks.
         if (this.appExtraColumns_.isModifiable()) {
             this.appExtraColumns_.makeImmutable();
         }
         if (this.appMonitors_.isModifiable()) {
             this.appMonitors_.makeImmutable();
         }
         this.unknownFields = unknownFields.build();
     }

     // Field access used by the builder class.
     static void addAppMonitors(DCSDKMsgOuterClass$DCSDKMsg msg, AppMonitorMsgBuilder builder) {
         // ensureAppMonitorsIsMutable must run first because a parsed or default message holds a
         // frozen or shared empty list; builder.build() is called once per add.
         msg.ensureAppMonitorsIsMutable();
         msg.appMonitors_.add(builder.build());
     }

     /**
      * Null is rejected before any state changes, so a failed call keeps bit 1 and the old host
      * name.
      */
     static void setHostName(DCSDKMsgOuterClass$DCSDKMsg msg, String value) {
         if (value == null) {
             throw new NullPointerException();
         }
         msg.bitField0_ |= 1;
         msg.hostName_ = value;
     }

     /**
      * Same contract as setHostName, for bit 128 and field 10.
      */
     static void setCallSDKApp(DCSDKMsgOuterClass$DCSDKMsg msg, String value) {
         if (value == null) {
             throw new NullPointerException();
         }
         msg.bitField0_ |= 128;
         msg.callSDKApp_ = value;
     }

     /**
      * Every field is unset here: lists are empty, strings are empty and numbers are 0.
      */
     public static DCSDKMsgOuterClass$DCSDKMsg getDefaultInstance() {
         return defaultInstance;
     }

     public static com.google.protobuf.Parser<DCSDKMsgOuterClass$DCSDKMsg> parser() {
         return defaultInstance.getParserForType();
     }

     /**
      * Copy-on-write guard: a non-modifiable list, such as the shared empty list or one frozen by
      * parsing or MAKE_IMMUTABLE, is replaced by a modifiable copy of its elements.
      */
     final void ensureAppMonitorsIsMutable() {
         if (!this.appMonitors_.isModifiable()) {
             this.appMonitors_ = GeneratedMessageLite.newProtobufList(this.appMonitors_);
         }
     }

     /**
      * Returns the stored value with no presence check, so 0 comes back both when unset and when
      * set to 0; only bit 256 tells these apart.
      */
     public int getTotalInstalledSDKApps() {
         return this.totalInstalledSDKApps_;
     }

     public static DCSDKMsgBuilder newBuilder() {
         return defaultInstance.toBuilder();
     }

     /**
      * Starts from an empty builder and merges prototype into it, which runs the MERGE_FROM case
      * below: set fields are copied and list entries appended.
      */
     public static DCSDKMsgBuilder newBuilder(DCSDKMsgOuterClass$DCSDKMsg prototype) {
         return (DCSDKMsgBuilder) defaultInstance.toBuilder().mergeFrom(prototype);
     }

     void setTotalUploadedBytes(long value) {
         this.bitField0_ |= 8;
         this.totalUploadedBytes_ = value;
     }

     void setTotalUploadedRows(long value) {
         this.bitField0_ |= 16;
         this.totalUploadedRows_ = value;
     }

     void setTotalRemainBytes(long value) {
         this.bitField0_ |= 2;
         this.totalRemainBytes_ = value;
     }

     void setTotalRemainRows(long value) {
         this.bitField0_ |= 4;
         this.totalRemainRows_ = value;
     }

     /**
      * Bit 64 is set even for 0, so an explicit zero is written as field 9, as tag byte 0x48
      * followed by value byte 0x00.
      */
     void setWholeBytes(long value) {
         this.bitField0_ |= 64;
         this.wholeBytes_ = value;
     }

     /**
      * Stored as a raw int; writeTo encodes it as unsigned, so a negative value takes the full
      * five-byte varint.
      */
     void setTotalInstalledSDKApps(int value) {
         this.bitField0_ |= 256;
         this.totalInstalledSDKApps_ = value;
     }

     void setTimestamp(long value) {
         this.bitField0_ |= 32;
         this.timestamp_ = value;
     }

     @Override
     protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
         switch (method) {
             case NEW_INSTANCE:
                 return new DCSDKMsgOuterClass$DCSDKMsg(com.google.protobuf.Internal.EMPTY_CODED_INPUT_STREAM, com.google.protobuf.ExtensionRegistryLite.getEmptyRegistry());
             case IS_INITIALIZED:
                 return defaultInstance;
             case MAKE_IMMUTABLE:
                 // Freezing both lists means a later add, through ensureAppMonitorsIsMutable or
                 // the inline copy in MERGE_FROM, works on a copy instead of this message's lists.
                 this.appExtraColumns_.makeImmutable();
                 this.appMonitors_.makeImmutable();
                 return null;
             case NEW_BUILDER:
                 return new DCSDKMsgBuilder((byte) 0);
             // Singular fields with their bit set in other overwrite this one, unset ones are left
             // alone, lists are concatenated with this message's entries first, and unknown fields
             // are merged last. Example: this with 2 appMonitors and hostName "a", other with 1
             // appMonitor and no hostName, gives 3 appMonitors and hostName "a". Merging the
             // default instance is skipped by the identity check.
             case MERGE_FROM:
                 if (arg0 != defaultInstance) {
                     DCSDKMsgOuterClass$DCSDKMsg other = (DCSDKMsgOuterClass$DCSDKMsg) arg0;
                     if (!other.appExtraColumns_.isEmpty()) {
                         if (this.appExtraColumns_.isEmpty()) {
                             // When this list is empty, other's list object is adopted by
                             // reference rather than copied.
                             this.appExtraColumns_ = other.appExtraColumns_;
                         } else {
                             // The same copy-on-write step as ensureAppMonitorsIsMutable, done
                             // inline for this list.
                             if (!this.appExtraColumns_.isModifiable()) {
                                 this.appExtraColumns_ = GeneratedMessageLite.newProtobufList(this.appExtraColumns_);
                             }
                             this.appExtraColumns_.addAll(other.appExtraColumns_);
                         }
                     }
                     if ((other.bitField0_ & 1) == 1) {
                         this.bitField0_ |= 1;
                         this.hostName_ = other.hostName_;
                     }
                     if ((other.bitField0_ & 2) == 2) {
                         setTotalRemainBytes(other.totalRemainBytes_);
                     }
                     if ((other.bitField0_ & 4) == 4) {
                         setTotalRemainRows(other.totalRemainRows_);
                     }
                     if ((other.bitField0_ & 8) == 8) {
                         setTotalUploadedBytes(other.totalUploadedBytes_);
                     }
                     if ((other.bitField0_ & 16) == 16) {
                         setTotalUploadedRows(other.totalUploadedRows_);
                     }
                     if (!other.appMonitors_.isEmpty()) {
                         if (this.appMonitors_.isEmpty()) {
                             // Adopts other's list object by reference when this one is empty.
                             this.appMonitors_ = other.appMonitors_;
                         } else {
                             ensureAppMonitorsIsMutable();
                             this.appMonitors_.addAll(other.appMonitors_);
                         }
                     }
                     if ((other.bitField0_ & 32) == 32) {
                         setTimestamp(other.timestamp_);
                     }
                     if ((other.bitField0_ & 64) == 64) {
                         setWholeBytes(other.wholeBytes_);
                     }
                     if ((other.bitField0_ & 128) == 128) {
                         this.bitField0_ |= 128;
                         this.callSDKApp_ = other.callSDKApp_;
                     }
                     if ((other.bitField0_ & 256) == 256) {
                         setTotalInstalledSDKApps(other.totalInstalledSDKApps_);
                     }
                     // tailKey is copied inline together with its bit 512, unlike the fields above
                     // that go through setters.
                     if ((other.bitField0_ & 512) == 512) {
                         int value = other.tailKey_;
                         this.bitField0_ |= 512;
                         this.tailKey_ = value;
                     }
                     mergeUnknownFields(other.unknownFields);
                 }
                 return this;
             case PARSE_PARTIAL_FROM:
                 return new DCSDKMsgOuterClass$DCSDKMsg((com.google.protobuf.CodedInputStream) arg0, (com.google.protobuf.ExtensionRegistryLite) arg1);
             case GET_DEFAULT_INSTANCE:
                 return defaultInstance;
             case GET_PARSER:
                 // Created at most once: the volatile read is the fast path, and the second check
                 // under the class lock keeps racing threads from building two parsers.
                 if (parserCache == null) {
                     synchronized (DCSDKMsgOuterClass$DCSDKMsg.class) {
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

     @Override
     public final void writeTo(CodedOutputStream output) throws IOException {
         // Fields go out in field-number order 1 to 11, then 999, then unknown fields; each list
         // element is written as its own tagged, length-delimited record.
         for (int i = 0; i < this.appExtraColumns_.size(); i++) {
             output.writeMessage(1, this.appExtraColumns_.get(i));
         }
         if ((this.bitField0_ & 1) == 1) {
             output.writeString(2, this.hostName_);
         }
         if ((this.bitField0_ & 2) == 2) {
             output.writeUInt64(3, this.totalRemainBytes_);
         }
         if ((this.bitField0_ & 4) == 4) {
             output.writeUInt64(4, this.totalRemainRows_);
         }
         if ((this.bitField0_ & 8) == 8) {
             output.writeUInt64(5, this.totalUploadedBytes_);
         }
         if ((this.bitField0_ & 16) == 16) {
             output.writeUInt64(6, this.totalUploadedRows_);
         }
         // Each AppMonitorMsg entry is written as tag 58, its size, then its own encoding, which
         // includes its nested error and URI lists.
         for (int i2 = 0; i2 < this.appMonitors_.size(); i2++) {
             output.writeMessage(7, this.appMonitors_.get(i2));
         }
         if ((this.bitField0_ & 32) == 32) {
             output.writeUInt64(8, this.timestamp_);
         }
         if ((this.bitField0_ & 64) == 64) {
             output.writeUInt64(9, this.wholeBytes_);
         }
         if ((this.bitField0_ & 128) == 128) {
             output.writeString(10, this.callSDKApp_);
         }
         if ((this.bitField0_ & 256) == 256) {
             // Int fields 11 and 999 use int32 encoding; their sizes are counted the same way in
             // getSerializedSize().
             output.writeUInt32(11, this.totalInstalledSDKApps_);
         }
         // Tag 7992 needs two varint bytes, so tailKey costs at least three bytes, e.g. 5 is
         // written as 0xB8 0x3E 0x05.
         if ((this.bitField0_ & 512) == 512) {
             output.writeUInt32(999, this.tailKey_);
         }
         this.unknownFields.writeTo(output);
     }

     /**
      * Returns the constructor default, an empty string, when bit 128 is clear; only the bit tells
      * unset apart from explicitly empty.
      */
     public final String getCallSDKApp() {
         return this.callSDKApp_;
     }

     @Override
     public final int getSerializedSize() {
         // Sums the same fields under the same conditions as writeTo and caches the total in
         // memoizedSerializedSize, where -1 means not yet computed. Example: only hostName "ab"
         // and tailKey 5 set gives (1 + 1 + 2) + (2 + 1) = 7 bytes.
         int size = this.memoizedSerializedSize;
         if (size == -1) {
             size = 0;
             // Each entry counts its tag, its length prefix and the entry's own serialized size.
             for (int i = 0; i < this.appExtraColumns_.size(); i++) {
                 size += CodedOutputStream.computeMessageSize(1, this.appExtraColumns_.get(i));
             }
             if ((this.bitField0_ & 1) == 1) {
                 size += CodedOutputStream.computeStringSize(2, this.hostName_);
             }
             if ((this.bitField0_ & 2) == 2) {
                 size += CodedOutputStream.computeUInt64Size(3, this.totalRemainBytes_);
             }
             if ((this.bitField0_ & 4) == 4) {
                 size += CodedOutputStream.computeUInt64Size(4, this.totalRemainRows_);
             }
             if ((this.bitField0_ & 8) == 8) {
                 size += CodedOutputStream.computeUInt64Size(5, this.totalUploadedBytes_);
             }
             if ((this.bitField0_ & 16) == 16) {
                 size += CodedOutputStream.computeUInt64Size(6, this.totalUploadedRows_);
             }
             for (int i2 = 0; i2 < this.appMonitors_.size(); i2++) {
                 size += CodedOutputStream.computeMessageSize(7, this.appMonitors_.get(i2));
             }
             if ((this.bitField0_ & 32) == 32) {
                 size += CodedOutputStream.computeUInt64Size(8, this.timestamp_);
             }
             if ((this.bitField0_ & 64) == 64) {
                 size += CodedOutputStream.computeUInt64Size(9, this.wholeBytes_);
             }
             if ((this.bitField0_ & 128) == 128) {
                 size += CodedOutputStream.computeStringSize(10, this.callSDKApp_);
             }
             if ((this.bitField0_ & 256) == 256) {
                 size += CodedOutputStream.computeUInt32Size(11, this.totalInstalledSDKApps_);
             }
             if ((this.bitField0_ & 512) == 512) {
                 // The two-byte tag for field 999 is included in this count.
                 size += CodedOutputStream.computeUInt32Size(999, this.tailKey_);
             }
             // Unknown fields kept from parsing are counted too, matching the last write in
             // writeTo.
             size += this.unknownFields.getSerializedSize();
             this.memoizedSerializedSize = size;
         }
         return size;
     }
 }
