/*
 * Decodes raw bytes into a ZFRecordType2LogMsg with the generated parseFrom and returns it as a
 * MessageLite. Malformed or truncated input throws InvalidProtocolBufferException to the caller.
 */
package com.teltario.abcdatasdk.service;

import com.teltario.abcdatasdk.facade.protobuf.ZFRecordType2LogMsgOuterClass$ZFRecordType2LogMsg;
import com.google.protobuf.InvalidProtocolBufferException;

final class ZfRecordType2Parser implements LogMsgParser {
	final MessageRegistry owner;
	
	ZfRecordType2Parser(MessageRegistry ref) {
		owner = ref;
	}

	@Override
	public final com.google.protobuf.MessageLite parse(byte[] bytes) throws InvalidProtocolBufferException {
		return ZFRecordType2LogMsgOuterClass$ZFRecordType2LogMsg.parseFrom(bytes);
	}
	
}
