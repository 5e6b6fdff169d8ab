/*
 * Decodes raw bytes into a ZFRecordType1LogMsg with the generated parseFrom and returns it as a
 * MessageLite. Malformed or truncated input throws InvalidProtocolBufferException to the caller.
 */
package com.teltario.abcdatasdk.service;

import com.teltario.abcdatasdk.facade.protobuf.ZFRecordType1LogMsgOuterClass$ZFRecordType1LogMsg;
import com.google.protobuf.InvalidProtocolBufferException;

final class ZfRecordType1Parser implements LogMsgParser {
	final MessageRegistry owner;
	
	ZfRecordType1Parser(MessageRegistry ref) {
		owner = ref;
	}
	
	@Override
	public final com.google.protobuf.MessageLite parse(byte[] bytes) throws InvalidProtocolBufferException {
		return ZFRecordType1LogMsgOuterClass$ZFRecordType1LogMsg.parseFrom(bytes);
	}
}
