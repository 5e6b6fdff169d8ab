/*
 * Builds four lookup tables once, in the constructor, and routes each call to the handler stored
 * under its key. String keys "1" to "6" reach handlers that write onto an ABCLogMsgBuilder. String
 * keys "18" to "49" reach transforms that set values on a DIMsgBuilder. Integer message types
 * select a parser that turns bytes into a protobuf message and a writer that places that message
 * on the outer log builder. Every handler is constructed with a reference to this registry, and no
 * method raises an error for an unknown key.
 */
package com.teltario.abcdatasdk.service;

import com.teltario.abcdatasdk.facade.protobuf.ABCLogMsgBuilder;
import com.teltario.abcdatasdk.facade.protobuf.DIMsgBuilder;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.HashMap;
import java.util.Map;

// Looks up the handler registered for a field or message type key and applies it.
public final class MessageRegistry {
    /**
     * Keys "18" to "49", each mapped to a handler that sets one DIMsgBuilder value; only
     * applyTransform reads this table.
     */
    private Map<String, StringAppender2> stringTransforms;
    /**
     * Keys "1" to "6", each mapped to a handler called with the outer log builder and a string;
     * read by writeField.
     */
    private Map<String, StringWriter> stringWriters;
    /**
     * Message type to writer, with 23 entries: one more than the parser table, because type 14 has
     * a writer but no parser.
     */
    private Map<Integer, MessageWriter> messageWriters;
    /**
     * Message type to parser, read by parseMessage; its key set matches messageWriters except for
     * type 14.
     */
    private Map<Integer, LogMsgParser> messageParsers;

    public MessageRegistry() {
        stringWriters = new HashMap<>();
        stringWriters.put("1", new StringFieldWriter1(this));
        stringWriters.put("2", new TagStringWriter(this));
        stringWriters.put("3", new StringFieldWriter3(this));
        stringWriters.put("4", new KeyStringWriter(this));
        stringWriters.put("5", new ValueStringWriter(this));
        stringWriters.put("6", new StringDispatcher(this));
        // Each transform writes into the n-th DIMsg string field, where n is the key minus 17. For
        // example, "18" goes to deviceID and "48" goes to deviceCountry. Keys "24", "26" and "49" map to appender
        // classes instead.
        stringTransforms = new HashMap<>();
        stringTransforms.put("18", new StringTransform18(this));
        stringTransforms.put("19", new StringTransform19(this));
        stringTransforms.put("20", new StringTransform20(this));
        stringTransforms.put("21", new StringTransform21(this));
        stringTransforms.put("22", new StringTransform22(this));
        stringTransforms.put("23", new StringTransform23(this));
        stringTransforms.put("24", new StringAppender(this));
        stringTransforms.put("25", new StringTransform25(this));
        stringTransforms.put("26", new ValueStringAppender(this));
        stringTransforms.put("27", new StringTransform27(this));
        stringTransforms.put("28", new StringTransform28(this));
        stringTransforms.put("29", new StringTransform29(this));
        stringTransforms.put("30", new StringTransform30(this));
        stringTransforms.put("31", new StringTransform31(this));
        stringTransforms.put("32", new StringTransform32(this));
        stringTransforms.put("33", new StringTransform33(this));
        stringTransforms.put("34", new StringTransform34(this));
        stringTransforms.put("35", new StringTransform35(this));
        stringTransforms.put("36", new StringTransform36(this));
        stringTransforms.put("37", new StringTransform37(this));
        stringTransforms.put("38", new StringTransform38(this));
        stringTransforms.put("39", new StringTransform39(this));
        stringTransforms.put("40", new StringTransform40(this));
        stringTransforms.put("41", new StringTransform41(this));
        stringTransforms.put("42", new StringTransform42(this));
        stringTransforms.put("43", new StringTransform43(this));
        stringTransforms.put("44", new StringTransform44(this));
        stringTransforms.put("45", new StringTransform45(this));
        stringTransforms.put("46", new StringTransform46(this));
        stringTransforms.put("47", new StringTransform47(this));
        stringTransforms.put("48", new StringTransform48(this));
        stringTransforms.put("49", new LongStringAppender(this));
        messageWriters = new HashMap<>();
        // Keys are inserted out of numeric order, which has no effect because HashMap lookup
        // depends only on the key.
        messageWriters.put(6, new CallLogWriter(this));
        messageWriters.put(7, new EventAnalyticsWriter(this));
        messageWriters.put(10, new LauncherLogWriter(this));
        messageWriters.put(8, new AccountListDispatcher(this));
        messageWriters.put(9, new AccountLogDispatcher(this));
        // Type 14 is the one writer without a matching parser, so parseMessage(14, ...) returns
        // null.
        messageWriters.put(14, new DiMsgWriter(this));
        messageWriters.put(16, new DvpLogWriter(this));
        messageWriters.put(13, new ExtraColumnWriter(this));
        messageWriters.put(20, new MonetizationLogWriter(this));
        messageWriters.put(21, new LocationWriter(this));
        messageWriters.put(23, new SmAppActivityWriter(this));
        messageWriters.put(26, new SmAutoStartWriter(this));
        messageWriters.put(25, new SmBatteryHealthWriter(this));
        messageWriters.put(27, new SmDeviceRestartWriter(this));
        messageWriters.put(24, new PowerSaverLogWriter(this));
        messageWriters.put(28, new ZfRecordType1Writer(this));
        messageWriters.put(32, new ZfRecordType2Encoder(this));
        messageWriters.put(30, new ZfRecordType2Writer(this));
        messageWriters.put(33, new ZfRecordType3Writer(this));
        messageWriters.put(31, new ZfRecordType2Builder(this));
        messageWriters.put(29, new ZfRecordType1Builder(this));
        messageWriters.put(34, new ImeLogWriter(this));
        messageWriters.put(35, new IChannelLogWriter(this));
        messageParsers = new HashMap<>();
        messageParsers.put(6, new CallLogParser(this));
        messageParsers.put(7, new EventAnalyticsParser(this));
        messageParsers.put(8, new AccountListParser(this));
        messageParsers.put(9, new AccountLogParser(this));
        messageParsers.put(10, new LauncherLogParser(this));
        messageParsers.put(16, new DvpLogParser(this));
        messageParsers.put(13, new ExtraColumnParser(this));
        messageParsers.put(20, new MonetizationLogParser(this));
        messageParsers.put(21, new LocationParser(this));
        messageParsers.put(23, new AppActivityLogParser(this));
        messageParsers.put(26, new AutoStartMangerLogParser(this));
        messageParsers.put(25, new BatteryHealthLogParser(this));
        messageParsers.put(27, new DeviceRestartLogParser(this));
        messageParsers.put(24, new PowerSaverModeLogParser(this));
        messageParsers.put(28, new ZfRecordType1Parser(this));
        messageParsers.put(32, new ZfRecordType2Parser(this));
        messageParsers.put(30, new ZfRecordType2ParserB(this));
        messageParsers.put(33, new ZfRecordType3Parser(this));
        messageParsers.put(31, new ZfRecordType2ParserC(this));
        messageParsers.put(29, new ZfRecordType1ParserB(this));
        messageParsers.put(34, new ImeLogParser(this));
        messageParsers.put(35, new ChannelLogParser(this));
    }

    /**
     * Returns whatever the matched transform returns. For example, key "20" with value "x" sets
     * androidVersion to "x" through StringTransform20. The lookup uses exact string equality, so a
     * key such as "018" or " 18" finds nothing and the same builder comes back untouched.
     */
    public final DIMsgBuilder applyTransform(String key, DIMsgBuilder builder, String value) {
        StringAppender2 transform = this.stringTransforms.get(key);
        if (transform != null) {
            return transform.append(builder, value);
        }

        return builder;
    }

    /**
     * Decodes data with the parser registered for type. Malformed bytes surface as
     * InvalidProtocolBufferException from the protobuf parser, while an unregistered type yields
     * null instead of an exception.
     */
    public final com.google.protobuf.MessageLite parseMessage(int type, byte[] data) throws InvalidProtocolBufferException {
        com.google.protobuf.MessageLite message;
        LogMsgParser parser = this.messageParsers.get(type);
        if (parser != null) {
            message = parser.parse(data);
        } else {
            message = null;
        }

        return message;
    }

    /**
     * Passes message to the writer for type without checking its class. Each writer casts to one
     * message class, so a message parsed under one type and written under another fails with
     * ClassCastException. An unregistered type does nothing.
     */
    public final void writeMessage(int type, ABCLogMsgBuilder builder, com.google.protobuf.MessageLite message) {
        MessageWriter writer = this.messageWriters.get(type);
        if (writer != null) {
            writer.write(builder, message);
        }
    }

    /**
     * Routes a string to the writer under key, for example "3" to StringFieldWriter3; an unknown
     * key leaves builder unchanged and reports nothing.
     */
    public final void writeField(String key, ABCLogMsgBuilder builder, String value) {
        StringWriter writer = this.stringWriters.get(key);
        if (writer != null) {
            writer.write(builder, value);
        }
    }
}
