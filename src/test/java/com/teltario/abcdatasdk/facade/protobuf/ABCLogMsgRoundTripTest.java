package com.teltario.abcdatasdk.facade.protobuf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

public class ABCLogMsgRoundTripTest {

    private static byte[] encode(Writer writer) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        writer.write(out);
        out.flush();
        return bytes.toByteArray();
    }

    private interface Writer {
        void write(CodedOutputStream out) throws Exception;
    }

    /** A call log with two extra columns (repeated field 1), role MO (enum field 12) and a duration. */
    private static CallLogMsgOuterClass$CallLogMsg callLog() throws Exception {
        AppExtraColumnMsgOuterClass$AppExtraColumnMsg column = AppExtraColumnMsgOuterClass$AppExtraColumnMsg
                .parserForType().parseFrom(encode(out -> {
                    out.writeString(1, "contact");
                    out.writeString(3, "a");
                    out.writeString(3, "b");
                }));
        CallLogMsgOuterClass$CallLogMsg parsed = CallLogMsgOuterClass$CallLogMsg.parseFrom(encode(out -> {
            out.writeMessage(1, column);
            out.writeMessage(1, column);
            out.writeUInt32(5, 42);
            out.writeEnum(12, CallLogMsgOuterClass$CallLogMsg$RoleEnum.MO.getNumber());
        }));
        return parsed.toBuilder().setCallType(0).build();
    }

    private static ABCProtos$ABCLogMsg parseLog(byte[] bytes) throws InvalidProtocolBufferException {
        return ABCProtos$ABCLogMsg.newBuilder().build().getParserForType().parseFrom(bytes);
    }

    @Test
    public void builtLogSerializesAndParsesBackEqual() throws Exception {
        LocationMsgOuterClass$LocationMsg location = LocationMsgOuterClass$LocationMsg.newBuilder()
                .setLatitude(25.0330).setLongitude(121.5654).setAltitude(10.5)
                .setAccuracy(3.5f).setSpeed(1.25f)
                .setProvider(LocationMsgOuterClass$LocationMsg$ProviderEnum.GPS)
                .setProviderName("com.teltario.weathertime").setTimestamp(1700000000000L)
                .build();
        CallLogMsgOuterClass$CallLogMsg call = callLog();
        ABCProtos$ABCLogMsg log = ABCProtos$ABCLogMsg.newBuilder()
                .setLocation(location)
                .setCallLog(call)
                .setCallLog(call)
                .setIsInspireASUSOn(ABCProtos$ABCLogMsg$IsValueEnum.TRUE)
                .setTimeZone("Asia/Taipei")
                .setDeviceInfo1("device-1")
                .build();
        byte[] bytes = log.toByteArray();
        assertEquals(log.getSerializedSize(), bytes.length);

        ABCProtos$ABCLogMsg parsed = parseLog(bytes);
        assertEquals(1, parsed.getLocationCount());
        assertEquals(2, parsed.getCallLogsCount());
        assertEquals("Asia/Taipei", parsed.getTimeZone());
        assertEquals("device-1", parsed.getDeviceInfo1());
        assertArrayEquals(bytes, parsed.toByteArray());

        LocationMsgOuterClass$LocationMsg parsedLocation = LocationMsgOuterClass$LocationMsg.parseFrom(location.toByteArray());
        assertEquals(25.0330, parsedLocation.getLatitude(), 0);
        assertEquals(121.5654, parsedLocation.getLongitude(), 0);
        assertEquals(10.5, parsedLocation.getAltitude(), 0);
        assertEquals(3.5f, parsedLocation.getAccuracy(), 0);
        assertEquals(1.25f, parsedLocation.getSpeed(), 0);
        assertEquals(LocationMsgOuterClass$LocationMsg$ProviderEnum.GPS, parsedLocation.getProvider());
        assertEquals("com.teltario.weathertime", parsedLocation.getFromPackageId());

        assertArrayEquals(call.toByteArray(), CallLogMsgOuterClass$CallLogMsg.parseFrom(call.toByteArray()).toByteArray());
    }

    @Test
    public void unknownEnumNumberIsKeptForReserialization() throws Exception {
        byte[] bytes = encode(out -> out.writeEnum(7, 99));
        LocationMsgOuterClass$LocationMsg parsed = LocationMsgOuterClass$LocationMsg.parseFrom(bytes);
        assertEquals(LocationMsgOuterClass$LocationMsg$ProviderEnum.NULL_Provider, parsed.getProvider());
        assertArrayEquals(bytes, parsed.toByteArray());
    }

    @Test
    public void truncatedBytesThrow() throws Exception {
        byte[] bytes = ABCProtos$ABCLogMsg.newBuilder().setCallLog(callLog()).setTimeZone("Europe/Paris").build().toByteArray();
        try {
            parseLog(Arrays.copyOf(bytes, bytes.length - 3));
            fail("truncated message parsed");
        } catch (InvalidProtocolBufferException expected) {
            // the parser reports the cut-off input
        }
    }
}
