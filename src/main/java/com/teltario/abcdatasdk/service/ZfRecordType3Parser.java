/*
 * Decodes raw bytes into a ZFRecordType3LogMsg with the generated parseFrom and returns it as a
 * MessageLite. Malformed or truncated input throws InvalidProtocolBufferException to the caller.
 */
package com.teltario.abcdatasdk.service;

import com.teltario.abcdatasdk.facade.protobuf.ZFRecordType3LogMsgOuterClass$ZFRecordType3LogMsg;
import com.google.protobuf.InvalidProtocolBufferException;

final class ZfRecordType3Parser implements LogMsgParser {
	final MessageRegistry owner;
	
	ZfRecordType3Parser(MessageRegistry ref) {
		owner = ref;
	}
	
	@Override
	public final com.google.protobuf.MessageLite parse(byte[] bytes) throws InvalidProtocolBufferException {
		return ZFRecordType3LogMsgOuterClass$ZFRecordType3LogMsg.parseFrom(bytes);
	}
	
}
