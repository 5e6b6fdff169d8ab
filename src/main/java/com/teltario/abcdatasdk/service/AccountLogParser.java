/*
 * Turns raw bytes into an AccountMsg$AccountLogMsg with the generated parseFrom and returns it as
 * a MessageLite. Bytes that are not a valid encoding throw InvalidProtocolBufferException.
 */
package com.teltario.abcdatasdk.service;

import com.teltario.abcdatasdk.facade.protobuf.AccountMsg$AccountLogMsg;
import com.google.protobuf.InvalidProtocolBufferException;

final class AccountLogParser implements LogMsgParser {
	final MessageRegistry owner;
	
	AccountLogParser(MessageRegistry ref) {
		owner = ref;
	}

	@Override
	public final com.google.protobuf.MessageLite parse(byte[] bytes) throws InvalidProtocolBufferException {
		return AccountMsg$AccountLogMsg.parseFrom(bytes);
	}
	
}
