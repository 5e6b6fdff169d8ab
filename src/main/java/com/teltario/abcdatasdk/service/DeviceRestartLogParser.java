/*
 * Decodes raw bytes into an SMDeviceRestartLogMsg with its generated parseFrom and returns it
 * typed only as MessageLite. Corrupt or truncated input propagates as
 * InvalidProtocolBufferException to the caller.
 */
package com.teltario.abcdatasdk.service;

import com.teltario.abcdatasdk.facade.protobuf.SMDeviceRestartLogMsgOuterClass$SMDeviceRestartLogMsg;
import com.google.protobuf.InvalidProtocolBufferException;

final class DeviceRestartLogParser implements LogMsgParser {
	final MessageRegistry owner;
	
	DeviceRestartLogParser(MessageRegistry ref){
		owner = ref;
	}
	
	@Override
	public final com.google.protobuf.MessageLite parse(byte[] bytes) throws InvalidProtocolBufferException {
		return SMDeviceRestartLogMsgOuterClass$SMDeviceRestartLogMsg.parseFrom(bytes);
	}
	
}
