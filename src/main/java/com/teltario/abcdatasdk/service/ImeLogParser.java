/*
 * Decodes raw bytes into an IMELogMsg with the generated parseFrom and returns it as a
 * MessageLite. Malformed input throws InvalidProtocolBufferException.
 */
package com.teltario.abcdatasdk.service;

import com.teltario.abcdatasdk.facade.protobuf.IMELogMsgOuterClass$IMELogMsg;
import com.google.protobuf.InvalidProtocolBufferException;

final class ImeLogParser implements LogMsgParser {
	final MessageRegistry owner;
	
	ImeLogParser(MessageRegistry ref) {
		owner = ref;
	}

	@Override
	public final com.google.protobuf.MessageLite parse(byte[] bytes) throws InvalidProtocolBufferException {
		return IMELogMsgOuterClass$IMELogMsg.parseFrom(bytes);
	}
}
