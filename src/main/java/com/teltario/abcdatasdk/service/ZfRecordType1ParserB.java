/*
 * Decodes raw bytes into a ZFRecordType1LogMsg with the generated parseFrom, the same decoding as
 * ZfRecordType1Parser, and returns it as MessageLite. Bad input throws
 * InvalidProtocolBufferException.
 */
package com.teltario.abcdatasdk.service;

import com.teltario.abcdatasdk.facade.protobuf.ZFRecordType1LogMsgOuterClass$ZFRecordType1LogMsg;
import com.google.protobuf.InvalidProtocolBufferException;

final class ZfRecordType1ParserB implements LogMsgParser {
	final MessageRegistry owner;
	
	ZfRecordType1ParserB(MessageRegistry ref) {
		owner = ref;
	}

	@Override
	public final com.google.protobuf.MessageLite parse(byte[] bytes) throws InvalidProtocolBufferException {
		return ZFRecordType1LogMsgOuterClass$ZFRecordType1LogMsg.parseFrom(bytes);
	}
}
