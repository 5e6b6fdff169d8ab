/*
 * Decodes raw bytes into an ExtraColumnMsg with the generated parseFrom and returns it as a
 * MessageLite. Input that is not a valid encoding propagates InvalidProtocolBufferException.
 */
package com.teltario.abcdatasdk.service;

import com.teltario.abcdatasdk.facade.protobuf.ExtraColumnMsgOuterClass$ExtraColumnMsg;
import com.google.protobuf.InvalidProtocolBufferException;

final class ExtraColumnParser implements LogMsgParser {
	final MessageRegistry owner;
	
	ExtraColumnParser(MessageRegistry ref) {
		owner = ref;
	}
	
	@Override
	public final com.google.protobuf.MessageLite parse(byte[] bytes) throws InvalidProtocolBufferException {
		return ExtraColumnMsgOuterClass$ExtraColumnMsg.parseFrom(bytes);
	}
}
