/*
 * Holds one error entry as a protobuf-lite message: a string code as field 1 and an unsigned
 * 64-bit timestamp as field 2, each with a presence bit in bitField0_. The private constructor
 * decodes it from a CodedInputStream and is reached through dynamicMethod, which also creates
 * builders, merges, and hands out the cached parser. writeTo and getSerializedSize emit only the
 * fields whose bit is set, then any unknown fields kept from parsing. AppMonitorMsg decodes its
 * field 6 entries with parser() from this class.
 */
package com.teltario.abcdatasdk.facade.protobuf;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

 public final class DCSDKMsgOuterClass$DCSDKMsg$ErrorMsg extends GeneratedMessageLite<DCSDKMsgOuterClass$DCSDKMsg$ErrorMsg, ErrorMsgBuilder> implements ErrorMsgOrBuilder {
     /**
      * Shared empty instance: decoding an empty stream reads tag 0 at once, so code stays empty,
      * timestamp stays 0 and no bit is set.
      */
     static final DCSDKMsgOuterClass$DCSDKMsg$ErrorMsg defaultInstance = new DCSDKMsgOuterClass$DCSDKMsg$ErrorMsg(com.google.protobuf.Internal.EMPTY_CODED_INPUT_STREAM,
             com.google.protobuf.ExtensionRegistryLite.getEmptyRegistry());
     private static final long serialVersionUID = 0;
     /**
      * Filled lazily by the GET_PARSER case and then shared; volatile so the double-checked
      * creation publishes a complete parser.
      */
     private static volatile com.google.protobuf.Parser<DCSDKMsgOuterClass$DCSDKMsg$ErrorMsg> parserCache;
     String code_;
     /**
      * Bit 1 marks code (field 1), bit 2 marks timestamp (field 2).
      */
     int bitField0_;
     /**
      * Unsigned 64-bit on the wire in a signed long, so values above Long.MAX_VALUE read back
      * negative.
      */
     private long timestamp_;

     /**
      * Reads tags until end of input: 10 = (1 << 3) | 2 is the length-delimited code string, 16 =
      * (2 << 3) | 0 is the varint timestamp, and any other tag goes to unknownFields. A field that
      * appears twice keeps its last value.
      */
     private DCSDKMsgOuterClass$DCSDKMsg$ErrorMsg(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
         this.code_ = "";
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
                             String bs = input.readString();
                             this.bitField0_ |= 1;
                             this.code_ = bs;
                             break;
                         case 16:
                             this.bitField0_ |= 2;
                             this.timestamp_ = input.readUInt64();
                             break;
                         default:
                             // mergeFieldFrom returns false on an end-group tag, which stops the
                             // loop the same way tag 0 does.
                             if (unknownFields.mergeFieldFrom(tag, input)) {
                                 break;
                             }
                             done = true;
                             break;
                     }
                 } catch (InvalidProtocolBufferException e) {
                     // Checked errors cannot leave the constructor directly, so they are wrapped
                     // in RuntimeException with this partly decoded message attached to the cause.
                     RuntimeException runtimeException = new RuntimeException(e.setUnfinishedMessage(this));
                     throw runtimeException;
                 } catch (IOException e) {
                     RuntimeException runtimeException2 = new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                     throw runtimeException2;
                 }
             } catch (Throwable t) {
                 // unknownFields is built even on failure, so the attached unfinished message
                 // holds everything read up to the error.
                 this.unknownFields = unknownFields.build();
                 throw t;
             }
         }
         this.unknownFields = unknownFields.build();
     }

     // Field access used by the builder class.
     static void setCode(DCSDKMsgOuterClass$DCSDKMsg$ErrorMsg msg, String value) {
         // Throws before changing anything, so a null leaves bit 1 and the old code untouched.
         if (value == null) {
             throw new NullPointerException();
         }
         msg.bitField0_ |= 1;
         msg.code_ = value;
     }

     public static com.google.protobuf.Parser<DCSDKMsgOuterClass$DCSDKMsg$ErrorMsg> parser() {
         return defaultInstance.getParserForType();
     }

     public static ErrorMsgBuilder newBuilder() {
         return defaultInstance.toBuilder();
     }

     /**
      * Sets bit 2 even for 0, so a zero timestamp is still written, as the bytes 0x10 0x00.
      */
     void setTimestamp(long value) {
         this.bitField0_ |= 2;
         this.timestamp_ = value;
     }

     @Override
     protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
         switch (method) {
             case NEW_INSTANCE:
                 return new DCSDKMsgOuterClass$DCSDKMsg$ErrorMsg(com.google.protobuf.Internal.EMPTY_CODED_INPUT_STREAM, com.google.protobuf.ExtensionRegistryLite.getEmptyRegistry());
             case IS_INITIALIZED:
                 return defaultInstance;
             case MAKE_IMMUTABLE:
                 return null;
             case NEW_BUILDER:
                 return new ErrorMsgBuilder((byte) 0);
             case MERGE_FROM:
                 // Copies only the fields whose bit is set in other, overwriting this message's
                 // values; the default instance is skipped by identity since it has no bits set.
                 if (arg0 != defaultInstance) {
                     DCSDKMsgOuterClass$DCSDKMsg$ErrorMsg other = (DCSDKMsgOuterClass$DCSDKMsg$ErrorMsg) arg0;
                     if ((other.bitField0_ & 1) == 1) {
                         this.bitField0_ |= 1;
                         this.code_ = other.code_;
                     }
                     if ((other.bitField0_ & 2) == 2) {
                         setTimestamp(other.timestamp_);
                     }
                     mergeUnknownFields(other.unknownFields);
                 }
                 return this;
             case PARSE_PARTIAL_FROM:
                 return new DCSDKMsgOuterClass$DCSDKMsg$ErrorMsg((com.google.protobuf.CodedInputStream) arg0, (com.google.protobuf.ExtensionRegistryLite) arg1);
             case GET_DEFAULT_INSTANCE:
                 return defaultInstance;
             case GET_PARSER:
                 // Created at most once: the unlocked read is the fast path, and the second check
                 // under the class lock stops racing threads from building two parsers.
                 if (parserCache == null) {
                     synchronized (DCSDKMsgOuterClass$DCSDKMsg$ErrorMsg.class) {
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
         // Writes set fields in field order, then unknown fields; getSerializedSize tests the same
         // bits so both agree.
         if ((this.bitField0_ & 1) == 1) {
             output.writeString(1, this.code_);
         }
         if ((this.bitField0_ & 2) == 2) {
             output.writeUInt64(2, this.timestamp_);
         }
         this.unknownFields.writeTo(output);
     }

     @Override
     public final int getSerializedSize() {
         // Cached in memoizedSerializedSize, with -1 meaning not yet computed. Example: code "E1"
         // and timestamp 300 give (1 + 1 + 2) + (1 + 2) = 7 bytes, since 300 needs a two-byte
         // varint.
         int size = this.memoizedSerializedSize;
         if (size == -1) {
             size = 0;
             if ((this.bitField0_ & 1) == 1) {
                 size = 0 + CodedOutputStream.computeStringSize(1, this.code_);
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
