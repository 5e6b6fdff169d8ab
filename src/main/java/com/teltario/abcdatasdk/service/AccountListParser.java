/*
 * Decodes raw protobuf bytes into an AccountMsg$AccountListMsg with the generated parseFrom and
 * returns it as a MessageLite. Malformed bytes throw InvalidProtocolBufferException to the caller.
 */
package com.teltario.abcdatasdk.service;

import com.teltario.abcdatasdk.facade.protobuf.AccountMsg$AccountListMsg;
import com.google.protobuf.InvalidProtocolBufferException;

final class AccountListParser implements LogMsgParser {
	final MessageRegistry owner;
	
	AccountListParser(MessageRegistry ref){
		owner = ref;
	}
	
	@Override
	public final com.google.protobuf.MessageLite parse(byte[] bytes) throws InvalidProtocolBufferException {
		return AccountMsg$AccountListMsg.parseFrom(bytes);
	}
}
