/*
 * Decodes raw bytes into an SMBatteryHealthLogMsg with its generated parseFrom and returns it
 * typed only as MessageLite. Corrupt or truncated input propagates as
 * InvalidProtocolBufferException to the caller.
 */
package com.teltario.abcdatasdk.service;

import com.teltario.abcdatasdk.facade.protobuf.SMBatteryHealthLogMsgOuterClass$SMBatteryHealthLogMsg;
import com.google.protobuf.InvalidProtocolBufferException;

final class BatteryHealthLogParser implements LogMsgParser {
	final MessageRegistry owner;
	
	BatteryHealthLogParser(MessageRegistry ref){
		owner = ref;
	}
	
	@Override
	public final com.google.protobuf.MessageLite parse(byte[] bytes) throws InvalidProtocolBufferException {
		return SMBatteryHealthLogMsgOuterClass$SMBatteryHealthLogMsg.parseFrom(bytes);
	}
	
}
