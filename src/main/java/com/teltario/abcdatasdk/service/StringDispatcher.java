package com.teltario.abcdatasdk.service;

import com.teltario.abcdatasdk.facade.protobuf.ABCLogMsgBuilder;

/**
 * Copies a plain string into the builder's deviceInfo5 field.
 */
final class StringDispatcher implements StringWriter {
	final MessageRegistry owner;
	
	StringDispatcher(MessageRegistry ref) {
		owner = ref;
	}
	
	@Override
	public final void write(ABCLogMsgBuilder builder, String str) {
		builder.setDeviceInfo5(str);
	}
}
