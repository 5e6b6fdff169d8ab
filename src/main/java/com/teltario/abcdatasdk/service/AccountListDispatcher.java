/*
 * Puts an already parsed AccountMsg$AccountListMsg into an ABCLogMsgBuilder through
 * setAccountList. The cast in write throws ClassCastException if any other message type is passed.
 */
package com.teltario.abcdatasdk.service;

import com.teltario.abcdatasdk.facade.protobuf.ABCLogMsgBuilder;
import com.teltario.abcdatasdk.facade.protobuf.AccountMsg$AccountListMsg;

final class  AccountListDispatcher implements MessageWriter {
	final MessageRegistry owner;
	
	AccountListDispatcher(MessageRegistry ref){
		owner = ref;
	}
	
	@Override
	public final void write(ABCLogMsgBuilder builder, com.google.protobuf.MessageLite msg) {
		builder.setAccountList((AccountMsg$AccountListMsg)msg);
	}
	
}
