/*
 * Decodes raw bytes into a ZFRecordType2LogMsg with the generated parseFrom, the same decoding as
 * ZfRecordType2Parser, and returns it as MessageLite. Bad input throws
 * InvalidProtocolBufferException.
 */
package com.teltario.abcdatasdk.service;

import com.teltario.abcdatasdk.facade.protobuf.ZFRecordType2LogMsgOuterClass$ZFRecordType2LogMsg;
import com.google.protobuf.InvalidProtocolBufferException;

final class ZfRecordType2ParserC implements LogMsgParser {
	final MessageRegistry owner;
	
	ZfRecordType2ParserC(MessageRegistry ref) {
		owner = ref;
	}

	@Override
	public final com.google.protobuf.MessageLite parse(byte[] bytes) throws InvalidProtocolBufferException {
		return ZFRecordType2LogMsgOuterClass$ZFRecordType2LogMsg.parseFrom(bytes);
	}
	
}
