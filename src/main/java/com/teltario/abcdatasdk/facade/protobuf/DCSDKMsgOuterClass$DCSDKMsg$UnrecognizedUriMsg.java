package com.teltario.abcdatasdk.facade.protobuf;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite$MethodToInvoke;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

 /**
  * Protobuf lite message for a URI that was not recognized: its content string and a timestamp.
  */
 public final class DCSDKMsgOuterClass$DCSDKMsg$UnrecognizedUriMsg extends GeneratedMessageLite<DCSDKMsgOuterClass$DCSDKMsg$UnrecognizedUriMsg, UnrecognizedUriMsgBuilder> implements UnrecognizedUriMsgOrBuilder {
     /**
      * Default instance parsed from empty input, with no presence bits set.
      */
     static final DCSDKMsgOuterClass$DCSDKMsg$UnrecognizedUriMsg defaultInstance = new DCSDKMsgOuterClass$DCSDKMsg$UnrecognizedUriMsg(com.google.protobuf.m.avq,
             com.google.protobuf.i.vv());
     private static final long serialVersionUID = 0;
     private static volatile com.google.protobuf.v<DCSDKMsgOuterClass$DCSDKMsg$UnrecognizedUriMsg> parserCache;
     /**
      * Presence bits: 1 uriContent, 2 timestamp.
      */
     int bitField0_;
     private long timestamp_;
     String uriContent_;

     /**
      * Parsing constructor. Tag 10 is field 1 as a string and tag 16 is field 2 as a varint;
      * parsing ends at tag 0 or at an unknown tag that cannot be skipped.
      */
     private DCSDKMsgOuterClass$DCSDKMsg$UnrecognizedUriMsg(com.google.protobuf.g input, com.google.protobuf.i extensionRegistry) {
         this.uriContent_ = "";
         this.timestamp_ = 0;

         com.google.protobuf.ab unknownFields = com.google.protobuf.aa.vY();
         boolean done = false;
         while (!done) {
             try {
                 try {
                     int tag = input.ve();
                     switch (tag) {
                         case 0:
                             done = true;
                             break;
                         case 10:
                             String bs = input.readString();
                             this.bitField0_ |= 1;
                             this.uriContent_ = bs;
                             break;
                         case 16:
                             this.bitField0_ |= 2;
                             this.timestamp_ = input.vf();
                             break;
                         default:
                             if (unknownFields.a(tag, input)) {
                                 break;
                             }
                             done = true;
                             break;
                     }
                 } catch (InvalidProtocolBufferException e) {
                     // IO and protocol errors both become unchecked exceptions carrying the
                     // partial message.
                     RuntimeException runtimeException = new RuntimeException(e.c(this));
                     throw runtimeException;
                 } catch (IOException e) {
                     RuntimeException runtimeException2 = new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).c(this));
                     throw runtimeException2;
                 }
             } catch (Throwable t) {
                 // Unknown fields are captured before rethrowing, so the partial result stays
                 // consistent.
                 this.unknownFields = unknownFields.wc();
                 throw t;
             }
         }
         this.unknownFields = unknownFields.wc();
     }

     // Field access used by the builder class.
     static void access$3000(DCSDKMsgOuterClass$DCSDKMsg$UnrecognizedUriMsg msg, String value) {
         if (value == null) {
             throw new NullPointerException();
         }
         msg.bitField0_ |= 1;
         msg.uriContent_ = value;
     }

     public static com.google.protobuf.v<DCSDKMsgOuterClass$DCSDKMsg$UnrecognizedUriMsg> parser() {
         return defaultInstance.vw();
     }

     public static UnrecognizedUriMsgBuilder newBuilder() {
         return defaultInstance.vy();
     }

     void setTimestamp(long value) {
         this.bitField0_ |= 2;
         this.timestamp_ = value;
     }

     @Override
     protected final Object a(GeneratedMessageLite$MethodToInvoke method, Object arg0, Object arg1) {
         switch (method) {
             case NEW_INSTANCE:
                 return new DCSDKMsgOuterClass$DCSDKMsg$UnrecognizedUriMsg(com.google.protobuf.m.avq,
                         com.google.protobuf.i.vv());
             case IS_INITIALIZED:
                 return defaultInstance;
             // No repeated fields, so there is nothing to freeze.
             case MAKE_IMMUTABLE:
                 return null;
             case NEW_BUILDER:
                 return new UnrecognizedUriMsgBuilder((byte) 0);
             case MERGE_FROM:
                 // Overwrite semantics for set fields; merging the default instance is skipped.
                 if (arg0 != defaultInstance) {
                     DCSDKMsgOuterClass$DCSDKMsg$UnrecognizedUriMsg other = (DCSDKMsgOuterClass$DCSDKMsg$UnrecognizedUriMsg) arg0;
                     if ((other.bitField0_ & 1) == 1) {
                         this.bitField0_ |= 1;
                         this.uriContent_ = other.uriContent_;
                     }
                     if ((other.bitField0_ & 2) == 2) {
                         setTimestamp(other.timestamp_);
                     }
                     a(other.unknownFields);
                 }
                 return this;
             case PARSE_PARTIAL_FROM:
                 return new DCSDKMsgOuterClass$DCSDKMsg$UnrecognizedUriMsg((com.google.protobuf.g) arg0, (com.google.protobuf.i) arg1);
             case GET_DEFAULT_INSTANCE:
                 return defaultInstance;
             case GET_PARSER:
                 // Parser created once on first request and then reused.
                 if (parserCache == null) {
                     synchronized (DCSDKMsgOuterClass$DCSDKMsg$UnrecognizedUriMsg.class) {
                         if (parserCache == null) {
                             parserCache = new com.google.protobuf.k<>(defaultInstance);
                         }
                     }
                 }
                 return parserCache;
             default:
                 throw new UnsupportedOperationException();
         }
     }

     @Override
     public final void a(CodedOutputStream output) throws IOException {
         if ((this.bitField0_ & 1) == 1) {
             output.k(1, this.uriContent_);
         }
         if ((this.bitField0_ & 2) == 2) {
             output.d(2, this.timestamp_);
         }
         this.unknownFields.a(output);
     }

     @Override
     public final int by() {
         // Memoized size, -1 until first computed; assumes no later mutation.
         int size = this.memoizedSerializedSize;
         if (size == -1) {
             size = 0;
             if ((this.bitField0_ & 1) == 1) {
                 size = 0 + CodedOutputStream.l(1, this.uriContent_);
             }
             if ((this.bitField0_ & 2) == 2) {
                 size += CodedOutputStream.e(2, this.timestamp_);
             }
             size += this.unknownFields.by();
             this.memoizedSerializedSize = size;
         }
         return size;
     }
 }
