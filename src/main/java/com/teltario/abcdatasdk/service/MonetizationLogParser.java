/*
 * Decodes raw bytes into a MonetizationLogMsg with its generated parseFrom and returns it as a
 * MessageLite. Invalid or truncated input raises InvalidProtocolBufferException rather than
 * returning null.
 */
package com.teltario.abcdatasdk.service;

import com.teltario.abcdatasdk.facade.protobuf.MonetizationLogMsgOuterClass$MonetizationLogMsg;
import com.google.protobuf.InvalidProtocolBufferException;

final class MonetizationLogParser implements LogMsgParser {
	final MessageRegistry owner;
	
	MonetizationLogParser(MessageRegistry ref) {
		owner = ref;
	}
	
	@Override
	public final com.google.protobuf.MessageLite parse(byte[] bytes) throws InvalidProtocolBufferException {
		return MonetizationLogMsgOuterClass$MonetizationLogMsg.parseFrom(bytes);
	}
}
