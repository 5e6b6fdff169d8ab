/*
 * Decodes raw bytes into an SMAutoStartMangerLogMsg with its generated parseFrom and returns it
 * typed only as MessageLite. Corrupt or truncated input propagates as
 * InvalidProtocolBufferException to the caller.
 */
package com.teltario.abcdatasdk.service;

import com.teltario.abcdatasdk.facade.protobuf.SMAutoStartMangerLogMsgOuterClass$SMAutoStartMangerLogMsg;
import com.google.protobuf.InvalidProtocolBufferException;

final class AutoStartMangerLogParser implements LogMsgParser {
	final MessageRegistry owner;
	
	AutoStartMangerLogParser(MessageRegistry ref) {
		owner = ref;
	}

	@Override
	public final com.google.protobuf.MessageLite parse(byte[] bytes) throws InvalidProtocolBufferException {
		return SMAutoStartMangerLogMsgOuterClass$SMAutoStartMangerLogMsg.parseFrom(bytes);
	}
}
