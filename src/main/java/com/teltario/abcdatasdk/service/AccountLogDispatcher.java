/*
 * Puts a parsed AccountMsg$AccountLogMsg into an ABCLogMsgBuilder through setAccountLog. The
 * unchecked cast in write throws ClassCastException when given a different message type.
 */
package com.teltario.abcdatasdk.service;

import com.teltario.abcdatasdk.facade.protobuf.ABCLogMsgBuilder;
import com.teltario.abcdatasdk.facade.protobuf.AccountMsg$AccountLogMsg;

final class AccountLogDispatcher implements MessageWriter {
	final MessageRegistry owner;
	
	AccountLogDispatcher(MessageRegistry ref) {
		owner = ref;
	}
	
	@Override
	public final void write(ABCLogMsgBuilder builder, com.google.protobuf.MessageLite msg) {
		builder.setAccountLog((AccountMsg$AccountLogMsg)msg);
	}
}
