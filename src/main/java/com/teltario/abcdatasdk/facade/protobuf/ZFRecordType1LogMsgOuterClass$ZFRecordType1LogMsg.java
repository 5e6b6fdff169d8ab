/*
 * Holds one protobuf-lite log record: a list of extra-column messages, user and device strings,
 * start and end timestamps, several int32 readings, a list of location messages, a serial number
 * and a field numbered 999. The private constructor parses a CodedInputStream and sets a bit in
 * bitField0_ for each scalar it reads. writeTo and getSerializedSize then emit only the scalars
 * whose bit is set, plus every list element, in field-number order, followed by retained unknown
 * fields. The protobuf runtime reaches creation, merging, freezing and parser lookup through
 * dynamicMethod, with the shared defaultInstance as prototype.
 */
package com.teltario.abcdatasdk.facade.protobuf;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class ZFRecordType1LogMsgOuterClass$ZFRecordType1LogMsg
  extends GeneratedMessageLite<ZFRecordType1LogMsgOuterClass$ZFRecordType1LogMsg, ZFRecordType1LogMsgBuilder>
  implements ZFRecordType1LogMsgOrBuilder
{
  private static final long serialVersionUID = 0L;
  /**
   * Built by parsing the empty input stream, so every field holds its default and no presence bit
   * is set. It is the prototype for parsing and builders, and the no-op case in MERGE_FROM.
   */
  static final ZFRecordType1LogMsgOuterClass$ZFRecordType1LogMsg defaultInstance = new ZFRecordType1LogMsgOuterClass$ZFRecordType1LogMsg(com.google.protobuf.Internal.EMPTY_CODED_INPUT_STREAM, com.google.protobuf.ExtensionRegistryLite.getEmptyRegistry());
  /**
   * Filled lazily in GET_PARSER. It is volatile so that a thread passing the unlocked null check
   * sees a fully built parser.
   */
  private static volatile com.google.protobuf.Parser<ZFRecordType1LogMsgOuterClass$ZFRecordType1LogMsg> cachedParser;
  private com.google.protobuf.Internal.ProtobufList<AppExtraColumnMsgOuterClass$AppExtraColumnMsg> appExtraColumns_;
  private String userId_;
  private String deviceId_;
  private long startTimestamp_;
  private long endTimestamp_;
  private int type_;
  private int value1_;
  private int value2_;
  private int value3_;
  private int distance_;
  private int calories_;
  private com.google.protobuf.Internal.ProtobufList<LocationMsgOuterClass$LocationMsg> location_;
  private long serialNumber_;
  private int tailKey_;
  /**
   * Presence bits for the scalar fields: 0x1 userId_, 0x2 deviceId_, 0x4 startTimestamp_, 0x8
   * endTimestamp_, 0x10 type_, 0x20 to 0x80 value1_ to value3_, 0x100 distance_, 0x200 calories_,
   * 0x400 serialNumber_ and 0x800 tailKey_. The two lists have no bit; they count as present when
   * non-empty.
   */
  private int bitField0_;
  
  public static com.google.protobuf.Parser<ZFRecordType1LogMsgOuterClass$ZFRecordType1LogMsg> parser()
  {
    // Resolves through dynamicMethod's GET_PARSER case, so every caller shares one cached parser.
    return defaultInstance.getParserForType();
  }
  
  final void setTailKey(int tailKey)
  {
    // Setting the bit makes the value serialize even when it is zero; for example, setTailKey(0)
    // still writes field 999.
    this.bitField0_ |= 0x800;
    this.tailKey_ = tailKey;
  }
  
  public static ZFRecordType1LogMsgOuterClass$ZFRecordType1LogMsg parseFrom(byte[] data)
    throws InvalidProtocolBufferException
  {
    // Malformed bytes surface as InvalidProtocolBufferException from the parser.
    return (ZFRecordType1LogMsgOuterClass$ZFRecordType1LogMsg)defaultInstance.getParserForType().parseFrom(data);
  }
  
  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1)
  {
    switch (method)
    {
    case PARSE_PARTIAL_FROM: 
      // arg0 is the input stream and arg1 the extension registry.
      return new ZFRecordType1LogMsgOuterClass$ZFRecordType1LogMsg((com.google.protobuf.CodedInputStream)arg0, (com.google.protobuf.ExtensionRegistryLite)arg1);
    case NEW_INSTANCE: 
      return new ZFRecordType1LogMsgOuterClass$ZFRecordType1LogMsg(com.google.protobuf.Internal.EMPTY_CODED_INPUT_STREAM, com.google.protobuf.ExtensionRegistryLite.getEmptyRegistry());
    case IS_INITIALIZED: 
      return defaultInstance;
    case MAKE_IMMUTABLE: 
      // Only the two lists need freezing; the scalar fields carry no mutable state.
      this.appExtraColumns_.makeImmutable();
      this.location_.makeImmutable();
      return null;
    case NEW_BUILDER: 
      return new ZFRecordType1LogMsgBuilder((byte) 0);
    case MERGE_FROM: 
      // The default instance has no bits set and empty lists, so merging it would change nothing.
      if (arg0 != defaultInstance) {
        ZFRecordType1LogMsgOuterClass$ZFRecordType1LogMsg other = (ZFRecordType1LogMsgOuterClass$ZFRecordType1LogMsg)arg0;
        if (!other.appExtraColumns_.isEmpty()) {
          if (this.appExtraColumns_.isEmpty()) {
            // An empty list here simply takes other's list instead of copying it; a later merge
            // copies that list before appending if it is not modifiable.
            this.appExtraColumns_ = other.appExtraColumns_;
          } else {
            // If isModifiable() is false for the current list, it is replaced through newProtobufList() before other's
            // elements are appended.
            if (!this.appExtraColumns_.isModifiable()) {
              this.appExtraColumns_ = newProtobufList(this.appExtraColumns_);
            }
            this.appExtraColumns_.addAll(other.appExtraColumns_);
          }
        }
        // Each scalar whose bit is set in other overwrites this value and sets the same bit here,
        // while unset ones leave this unchanged. For example, an other with only deviceId set
        // changes just deviceId_ and bit 0x2.
        if ((other.bitField0_ & 0x1) == 1) {
          this.bitField0_ |= 0x1;
          this.userId_ = other.userId_;
        }
        if ((other.bitField0_ & 0x2) == 2) {
          this.bitField0_ |= 0x2;
          this.deviceId_ = other.deviceId_;
        }
        if ((other.bitField0_ & 0x4) == 4) {
          this.bitField0_ |= 0x4;
          this.startTimestamp_ = other.startTimestamp_;
        }
        if ((other.bitField0_ & 0x8) == 8) {
          this.bitField0_ |= 0x8;
          this.endTimestamp_ = other.endTimestamp_;
        }
        if ((other.bitField0_ & 0x10) == 16) {
          this.bitField0_ |= 0x10;
          this.type_ = other.type_;
        }
        if ((other.bitField0_ & 0x20) == 32) {
          this.bitField0_ |= 0x20;
          this.value1_ = other.value1_;
        }
        if ((other.bitField0_ & 0x40) == 64) {
          this.bitField0_ |= 0x40;
          this.value2_ = other.value2_;
        }
        if ((other.bitField0_ & 0x80) == 128) {
          this.bitField0_ |= 0x80;
          this.value3_ = other.value3_;
        }
        if ((other.bitField0_ & 0x100) == 256) {
          this.bitField0_ |= 0x100;
          this.distance_ = other.distance_;
        }
        if ((other.bitField0_ & 0x200) == 512) {
          this.bitField0_ |= 0x200;
          this.calories_ = other.calories_;
        }
        // Locations merge like the extra columns: other's entries are appended after this
        // message's own entries.
        if (!other.location_.isEmpty()) {
          if (this.location_.isEmpty()) {
            this.location_ = other.location_;
          } else {
            if (!this.location_.isModifiable()) {
              this.location_ = newProtobufList(this.location_);
            }
            this.location_.addAll(other.location_);
          }
        }
        if ((other.bitField0_ & 0x400) == 1024) {
          this.bitField0_ |= 0x400;
          this.serialNumber_ = other.serialNumber_;
        }
        if ((other.bitField0_ & 0x800) == 2048) {
          // Goes through setTailKey, which sets bit 0x800 together with the value.
          setTailKey(other.tailKey_);
        }
        // Unknown fields from other are carried over, so fields this class does not read survive a
        // merge.
        mergeUnknownFields(other.unknownFields);
      }
      return this;
    case GET_DEFAULT_INSTANCE: 
      return defaultInstance;
    case GET_PARSER: 
      if (cachedParser == null) {
        synchronized (ZFRecordType1LogMsgOuterClass$ZFRecordType1LogMsg.class)
        {
          // Checked a second time inside the lock so that only one parser is built when threads
          // race.
          if (cachedParser == null) {
            cachedParser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(defaultInstance);
          }
        }
      }
      return cachedParser;
    default: 
      // Any other MethodToInvoke value has no handler here.
      throw new UnsupportedOperationException();
    }
  }
  
  // Reads fields from the stream until the end tag or an unhandled tag is reached.
  private ZFRecordType1LogMsgOuterClass$ZFRecordType1LogMsg(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
  {
    // These defaults stay in place, with bits clear, for every field absent from the input.
    this.appExtraColumns_ = emptyProtobufList();
    this.userId_ = "";
    this.deviceId_ = "";
    this.startTimestamp_ = 0L;
    this.endTimestamp_ = 0L;
    this.type_ = 0;
    this.value1_ = 0;
    this.value2_ = 0;
    this.value3_ = 0;
    this.distance_ = 0;
    this.calories_ = 0;
    this.location_ = emptyProtobufList();
    this.serialNumber_ = 0L;
    this.tailKey_ = 0;
    boolean done = false;
    com.google.protobuf.UnknownFieldSetLite.Builder unknownFieldsBuilder = com.google.protobuf.UnknownFieldSetLite.newBuilder();
    while (!done) {
      try
      {
        try
        {
          // A tag is the field number shifted left three bits, ORed with the wire type. For
          // example, 18 is field 2 (16) with wire type 2, a length-delimited string, and 32 is
          // field 4 with wire type 0, a varint.
          int tag = input.readTag();
          String s;
          switch (tag)
          {
          // readTag returns 0 at end of input, which ends the loop.
          case 0: 
            done = true;
            break;
          case 10: 
            // The first element replaces the frozen empty list with a modifiable one; later
            // elements append to it, so repeated entries keep stream order.
            if (!this.appExtraColumns_.isModifiable()) {
              this.appExtraColumns_ = newProtobufList();
            }
            this.appExtraColumns_.add(input.readMessage(AppExtraColumnMsgOuterClass$AppExtraColumnMsg.parserForType(), extensionRegistry));
            break;
          case 18: 
            // If a scalar tag occurs twice, the later value overwrites the earlier one and the bit
            // stays set.
            s = input.readString();
            this.bitField0_ |= 0x1;
            this.userId_ = s;
            break;
          case 26: 
            s = input.readString();
            this.bitField0_ |= 0x2;
            this.deviceId_ = s;
            break;
          case 32: 
            this.bitField0_ |= 0x4;
            this.startTimestamp_ = input.readUInt64();
            break;
          case 40: 
            this.bitField0_ |= 0x8;
            this.endTimestamp_ = input.readUInt64();
            break;
          case 48: 
            this.bitField0_ |= 0x10;
            this.type_ = input.readInt32();
            break;
          case 56: 
            this.bitField0_ |= 32;
            this.value1_ = input.readInt32();
            break;
          case 64: 
            this.bitField0_ |= 64;
            this.value2_ = input.readInt32();
            break;
          case 72: 
            this.bitField0_ |= 128;
            this.value3_ = input.readInt32();
            break;
          case 80: 
            this.bitField0_ |= 256;
            this.distance_ = input.readInt32();
            break;
          case 88: 
            this.bitField0_ |= 512;
            this.calories_ = input.readInt32();
            break;
          case 98: 
            if (!this.location_.isModifiable()) {
              this.location_ = newProtobufList();
            }
            this.location_.add(input.readMessage(LocationMsgOuterClass$LocationMsg.parser(), extensionRegistry));
            break;
          case 104: 
            this.bitField0_ |= 1024;
            this.serialNumber_ = input.readUInt64();
            break;
          // field 999, varint
          case 7992: 
            this.bitField0_ |= 2048;
            this.tailKey_ = input.readUInt32();
            break;
          default: 
            // Unrecognised tags are kept in the unknown-field set for re-serialization.
            // mergeFieldFrom returns false on an end-group tag, which also stops reading.
            if (!unknownFieldsBuilder.mergeFieldFrom(tag, input)) {
              done = true;
            }
            break;
          }
        }
        catch (InvalidProtocolBufferException e)
        {
          // Attaches the partly filled message to the exception, then rethrows it wrapped in a
          // RuntimeException.
          throw new RuntimeException(e.setUnfinishedMessage(this));
        }
        catch (IOException e)
        {
          // Plain I/O failures are turned into InvalidProtocolBufferException with the same
          // message before wrapping.
          throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
        }
      }
      catch (Throwable e)
      {
        // On any failure, the lists are frozen and the unknown fields are stored before
        // rethrowing, so the partial message attached above is in its final state.
        if (this.appExtraColumns_.isModifiable()) {
          this.appExtraColumns_.makeImmutable();
        }
        if (this.location_.isModifiable()) {
          this.location_.makeImmutable();
        }
        this.unknownFields = unknownFieldsBuilder.build();
        throw e;
      }
    }
    // On normal completion the lists are frozen here as well, making the parsed message read-only.
    if (this.appExtraColumns_.isModifiable()) {
      this.appExtraColumns_.makeImmutable();
    }
    if (this.location_.isModifiable()) {
      this.location_.makeImmutable();
    }
    this.unknownFields = unknownFieldsBuilder.build();
  }
  
  @Override
  public final void writeTo(CodedOutputStream output)
    throws IOException
  {
    // Fields are written in field-number order, under the same presence conditions that getSerializedSize() uses.
    // The two methods must change together, or the computed size will not match the bytes written.
    for (int i = 0; i < this.appExtraColumns_.size(); i++) {
      // Each element becomes its own length-delimited entry under field 1.
      output.writeMessage(1, this.appExtraColumns_.get(i));
    }
    if ((this.bitField0_ & 0x1) == 1) {
      output.writeString(2, this.userId_);
    }
    if ((this.bitField0_ & 0x2) == 2) {
      output.writeString(3, this.deviceId_);
    }
    if ((this.bitField0_ & 0x4) == 4) {
      output.writeUInt64(4, this.startTimestamp_);
    }
    if ((this.bitField0_ & 0x8) == 8) {
      output.writeUInt64(5, this.endTimestamp_);
    }
    if ((this.bitField0_ & 0x10) == 16) {
      output.writeInt32(6, this.type_);
    }
    if ((this.bitField0_ & 0x20) == 32) {
      output.writeInt32(7, this.value1_);
    }
    if ((this.bitField0_ & 0x40) == 64) {
      output.writeInt32(8, this.value2_);
    }
    if ((this.bitField0_ & 0x80) == 128) {
      output.writeInt32(9, this.value3_);
    }
    if ((this.bitField0_ & 0x100) == 256) {
      output.writeInt32(10, this.distance_);
    }
    if ((this.bitField0_ & 0x200) == 512) {
      output.writeInt32(11, this.calories_);
    }
    for (int i = 0; i < this.location_.size(); i++) {
      output.writeMessage(12, this.location_.get(i));
    }
    if ((this.bitField0_ & 0x400) == 1024) {
      output.writeUInt64(13, this.serialNumber_);
    }
    if ((this.bitField0_ & 0x800) == 2048) {
      // Field 999 is written as an unsigned 32-bit varint.
      output.writeUInt32(999, this.tailKey_);
    }
    // Unknown fields go last, after all known fields.
    this.unknownFields.writeTo(output);
  }
  
  @Override
  public final int getSerializedSize()
  {
    // -1 means the size has not been computed yet; any other value is returned straight from the
    // cache.
    int i = this.memoizedSerializedSize;
    if (i != -1) {
      return i;
    }
    i = 0;
    for (int j = 0; j < this.appExtraColumns_.size(); j++)
    {
      // computeMessageSize counts the tag, the length prefix and the nested message bytes.
      i += CodedOutputStream.computeMessageSize(1, this.appExtraColumns_.get(j));
    }
    if ((this.bitField0_ & 0x1) == 1) {
      i += CodedOutputStream.computeStringSize(2, this.userId_);
    }
    if ((this.bitField0_ & 0x2) == 2) {
      i += CodedOutputStream.computeStringSize(3, this.deviceId_);
    }
    if ((this.bitField0_ & 0x4) == 4) {
      i += CodedOutputStream.computeUInt64Size(4, this.startTimestamp_);
    }
    if ((this.bitField0_ & 0x8) == 8) {
      i += CodedOutputStream.computeUInt64Size(5, this.endTimestamp_);
    }
    if ((this.bitField0_ & 0x10) == 16) {
      i += CodedOutputStream.computeInt32Size(6, this.type_);
    }
    if ((this.bitField0_ & 0x20) == 32) {
      i += CodedOutputStream.computeInt32Size(7, this.value1_);
    }
    if ((this.bitField0_ & 0x40) == 64) {
      i += CodedOutputStream.computeInt32Size(8, this.value2_);
    }
    if ((this.bitField0_ & 0x80) == 128) {
      i += CodedOutputStream.computeInt32Size(9, this.value3_);
    }
    if ((this.bitField0_ & 0x100) == 256) {
      i += CodedOutputStream.computeInt32Size(10, this.distance_);
    }
    if ((this.bitField0_ & 0x200) == 512) {
      i += CodedOutputStream.computeInt32Size(11, this.calories_);
    }
    for (int j = 0; j < this.location_.size(); j++)
    {
      i += CodedOutputStream.computeMessageSize(12, this.location_.get(j));
    }
    if ((this.bitField0_ & 0x400) == 1024) {
      i += CodedOutputStream.computeUInt64Size(13, this.serialNumber_);
    }
    if ((this.bitField0_ & 0x800) == 2048) {
      // The tag for field 999 is 7992, which needs two varint bytes, so this adds 2 plus the
      // varint length of tailKey_.
      i += CodedOutputStream.computeUInt32Size(999, this.tailKey_);
    }
    i += this.unknownFields.getSerializedSize();
    // Cached so that later calls skip recomputation.
    this.memoizedSerializedSize = i;
    return i;
  }
}
