/*
 * Holds one URI entry as a protobuf-lite message: a string uriContent as field 1 and an unsigned
 * 64-bit timestamp as field 2, each with a presence bit in bitField0_. The private constructor
 * decodes a CodedInputStream and is reached through dynamicMethod's PARSE_PARTIAL_FROM and
 * NEW_INSTANCE cases; the same method also creates builders, merges, and hands out the lazily
 * cached parser. writeTo and getSerializedSize both skip any field whose bit is clear and end with
 * the unknown fields kept from parsing. AppMonitorMsg decodes its field 7 entries with parser()
 * from this class.
 */
package com.teltario.abcdatasdk.facade.protobuf;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

 public final class DCSDKMsgOuterClass$DCSDKMsg$UnrecognizedUriMsg extends GeneratedMessageLite<DCSDKMsgOuterClass$DCSDKMsg$UnrecognizedUriMsg, UnrecognizedUriMsgBuilder> implements UnrecognizedUriMsgOrBuilder {
     /**
      * Decoded from an empty stream, so uriContent stays empty, timestamp stays 0 and no bit is
      * set; parser() and newBuilder() both start from this instance.
      */
     static final DCSDKMsgOuterClass$DCSDKMsg$UnrecognizedUriMsg defaultInstance = new DCSDKMsgOuterClass$DCSDKMsg$UnrecognizedUriMsg(com.google.protobuf.Internal.EMPTY_CODED_INPUT_STREAM,
             com.google.protobuf.ExtensionRegistryLite.getEmptyRegistry());
     private static final long serialVersionUID = 0;
     /**
      * Lazily created in GET_PARSER and then shared; volatile so other threads see a fully built
      * parser.
      */
     private static volatile com.google.protobuf.Parser<DCSDKMsgOuterClass$DCSDKMsg$UnrecognizedUriMsg> parserCache;
     /**
      * Bit 1 marks uriContent (field 1), bit 2 marks timestamp (field 2).
      */
     int bitField0_;
     /**
      * Unsigned 64-bit value held in a signed long; anything above Long.MAX_VALUE reads back
      * negative.
      */
     private long timestamp_;
     String uriContent_;

     /**
      * Tag 10 = (1 << 3) | 2 carries the length-delimited uriContent and tag 16 = (2 << 3) | 0 the
      * varint timestamp; other tags are kept in unknownFields. Reading stops at end of input, and
      * a repeated field keeps its last value.
      */
     private DCSDKMsgOuterClass$DCSDKMsg$UnrecognizedUriMsg(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
         this.uriContent_ = "";
         this.timestamp_ = 0;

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
                             // The string is decoded before bit 1 is set, so a decode failure
                             // leaves uriContent marked unset.
                             String bs = input.readString();
                             this.bitField0_ |= 1;
                             this.uriContent_ = bs;
                             break;
                         case 16:
                             this.bitField0_ |= 2;
                             this.timestamp_ = input.readUInt64();
                             break;
                         default:
                             // A false return means an end-group tag, which ends this message just
                             // as tag 0 does.
                             if (unknownFields.mergeFieldFrom(tag, input)) {
                                 break;
                             }
                             done = true;
                             break;
                     }
                 } catch (InvalidProtocolBufferException e) {
                     // The constructor cannot throw checked exceptions, so decode errors are
                     // wrapped, with this partial message attached through setUnfinishedMessage.
                     RuntimeException runtimeException = new RuntimeException(e.setUnfinishedMessage(this));
                     throw runtimeException;
                 } catch (IOException e) {
                     RuntimeException runtimeException2 = new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                     throw runtimeException2;
                 }
             } catch (Throwable t) {
                 // Builds unknownFields before rethrowing, so the partial message carries
                 // everything decoded before the failure.
                 this.unknownFields = unknownFields.build();
                 throw t;
             }
         }
         this.unknownFields = unknownFields.build();
     }

     // Field access used by the builder class.
     static void setUriContent(DCSDKMsgOuterClass$DCSDKMsg$UnrecognizedUriMsg msg, String value) {
         // Rejects null before any state changes, so bit 1 and the old value survive a failed
         // call.
         if (value == null) {
             throw new NullPointerException();
         }
         msg.bitField0_ |= 1;
         msg.uriContent_ = value;
     }

     public static com.google.protobuf.Parser<DCSDKMsgOuterClass$DCSDKMsg$UnrecognizedUriMsg> parser() {
         return defaultInstance.getParserForType();
     }

     public static UnrecognizedUriMsgBuilder newBuilder() {
         return defaultInstance.toBuilder();
     }

     /**
      * Sets bit 2 even for 0, so an explicit zero timestamp is still encoded as field 2.
      */
     void setTimestamp(long value) {
         this.bitField0_ |= 2;
         this.timestamp_ = value;
     }

     @Override
     protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
         switch (method) {
             case NEW_INSTANCE:
                 return new DCSDKMsgOuterClass$DCSDKMsg$UnrecognizedUriMsg(com.google.protobuf.Internal.EMPTY_CODED_INPUT_STREAM,
                         com.google.protobuf.ExtensionRegistryLite.getEmptyRegistry());
             case IS_INITIALIZED:
                 return defaultInstance;
             case MAKE_IMMUTABLE:
                 return null;
             case NEW_BUILDER:
                 return new UnrecognizedUriMsgBuilder((byte) 0);
             case MERGE_FROM:
                 // Only fields set in other are copied, overwriting this message's values; merging
                 // the default instance does nothing, so it is skipped by identity.
                 if (arg0 != defaultInstance) {
                     DCSDKMsgOuterClass$DCSDKMsg$UnrecognizedUriMsg other = (DCSDKMsgOuterClass$DCSDKMsg$UnrecognizedUriMsg) arg0;
                     if ((other.bitField0_ & 1) == 1) {
                         this.bitField0_ |= 1;
                         this.uriContent_ = other.uriContent_;
                     }
                     if ((other.bitField0_ & 2) == 2) {
                         setTimestamp(other.timestamp_);
                     }
                     mergeUnknownFields(other.unknownFields);
                 }
                 return this;
             case PARSE_PARTIAL_FROM:
                 return new DCSDKMsgOuterClass$DCSDKMsg$UnrecognizedUriMsg((com.google.protobuf.CodedInputStream) arg0, (com.google.protobuf.ExtensionRegistryLite) arg1);
             case GET_DEFAULT_INSTANCE:
                 return defaultInstance;
             case GET_PARSER:
                 // The volatile read avoids locking once the parser exists; the second check under
                 // the lock keeps two threads from each creating one.
                 if (parserCache == null) {
                     synchronized (DCSDKMsgOuterClass$DCSDKMsg$UnrecognizedUriMsg.class) {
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
         // Field order and presence tests here must match getSerializedSize, or the precomputed
         // size and the bytes written would differ.
         if ((this.bitField0_ & 1) == 1) {
             output.writeString(1, this.uriContent_);
         }
         if ((this.bitField0_ & 2) == 2) {
             output.writeUInt64(2, this.timestamp_);
         }
         this.unknownFields.writeTo(output);
     }

     @Override
     public final int getSerializedSize() {
         // Cached in memoizedSerializedSize, where -1 means not yet computed. Example: uriContent
         // "abc" and timestamp 1 give (1 + 1 + 3) + (1 + 1) = 7 bytes.
         int size = this.memoizedSerializedSize;
         if (size == -1) {
             size = 0;
             if ((this.bitField0_ & 1) == 1) {
                 size = 0 + CodedOutputStream.computeStringSize(1, this.uriContent_);
             }
             if ((this.bitField0_ & 2) == 2) {
                 size += CodedOutputStream.computeUInt64Size(2, this.timestamp_);
             }
             size += this.unknownFields.getSerializedSize();
             this.memoizedSerializedSize = size;
         }
         return size;
     }
 }
