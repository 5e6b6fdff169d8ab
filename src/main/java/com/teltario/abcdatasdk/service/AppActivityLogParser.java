/*
 * Decodes raw bytes into an SMAppActivityLogMsg with the generated parseFrom and returns it as a
 * MessageLite. Invalid or truncated input raises InvalidProtocolBufferException rather than
 * returning a null result.
 */
package com.teltario.abcdatasdk.service;

import com.teltario.abcdatasdk.facade.protobuf.SMAppActivityLogMsgOuterClass$SMAppActivityLogMsg;
import com.google.protobuf.InvalidProtocolBufferException;

final class AppActivityLogParser implements LogMsgParser {
	final MessageRegistry owner;
	
	AppActivityLogParser(MessageRegistry ref) {
		owner = ref;
	}
	
	@Override
	public final com.google.protobuf.MessageLite parse(byte[] bytes) throws InvalidProtocolBufferException {
		return SMAppActivityLogMsgOuterClass$SMAppActivityLogMsg.parseFrom(bytes);
	}
}
